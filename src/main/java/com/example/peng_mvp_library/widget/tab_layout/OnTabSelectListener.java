/*
 * Callback interface with two hooks, each given an int tab position: one for selecting a tab and
 * one for reselecting it.
 */
package com.example.peng_mvp_library.widget.tab_layout;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
