/*
 * Empty model; adds nothing beyond the contract's Model.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.jiaoche;

public class GuWenJiaoCheModel implements GuWenJiaoCheContract.Model {
}
