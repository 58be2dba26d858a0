/*
 * Holds the server base URL returned by MyApp.getBaseUrl, plus string keys; SWITCH_MAIN_BAR names
 * the event MainActivity listens for.
 */
package com.dradenia.bluecar.constant;

public class Constant {
    public static final String SERVER_URL = "https://203.0.113.10/index.php/";//服务器地址

    public static final String SWITCH_MAIN_BAR="switch_main_bar";
    public static final String TR_ID="tr_id";
    public static final String CHANGE_THE_NAME="change_the_name";

}
