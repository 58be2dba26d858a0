/*
 * Empty model that satisfies the details screen's contract.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.yuYueDetails;

public class YuYueDetailsModel implements YuYueDetailsContract.Model {
}
