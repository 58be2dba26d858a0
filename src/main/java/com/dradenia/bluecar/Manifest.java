/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.dradenia.bluecar;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dradenia.bluecar.permission.JPUSH_MESSAGE";
  }
}
