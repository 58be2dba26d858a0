/*
 * Customer-data Model with no members of its own.
 */
package com.dradenia.bluecar.ui.main.course.tab.defeat.customer;

public class DefeatCustomerDataModel implements DefeatCustomerDataContract.Model{
}
