/*
 * Model for the search screen, declaring no methods of its own.
 */
package com.dradenia.bluecar.ui.main.mine.app.search;

public class ApplySearchModel implements ApplySearchContract.Model {


}
