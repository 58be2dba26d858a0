/*
 * Empty model for the details screen.
 */
package com.dradenia.bluecar.ui.main.home.tab.schedu.details.jiedaiDetails;

public class JieDaiDetailsModel implements JieDaiDetailsContract.Model {
}
