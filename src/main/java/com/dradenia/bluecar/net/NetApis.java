/*
 * Declares an empty interface with no request methods of its own.
 */
package com.dradenia.bluecar.net;

public interface NetApis {
}
