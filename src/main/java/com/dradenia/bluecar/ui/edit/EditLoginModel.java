/*
 * Implements the edit contract's model, which declares no methods to supply.
 */
package com.dradenia.bluecar.ui.edit;

public class EditLoginModel implements EditLoginContract.Model {
}
