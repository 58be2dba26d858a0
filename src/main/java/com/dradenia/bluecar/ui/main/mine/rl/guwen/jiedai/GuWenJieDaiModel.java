/*
 * Empty model for the screen above; it declares no methods.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiedai;

public class GuWenJieDaiModel implements GuWenJieDaiContract.Model {
}
