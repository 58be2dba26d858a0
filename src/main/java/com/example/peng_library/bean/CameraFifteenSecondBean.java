/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.peng_library.bean;

public class CameraFifteenSecondBean {
}
