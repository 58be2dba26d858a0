/*
 * Empty model for this screen; it adds nothing to the contract.
 */
package com.dradenia.bluecar.ui.main.mine.rl.guwen.dingdan;

public class GuWenDingDanModel implements GuWenDingDanContract.Model {
}
