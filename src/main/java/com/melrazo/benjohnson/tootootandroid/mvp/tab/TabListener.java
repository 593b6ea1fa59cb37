/*
 * Single callback for a tab being selected, given its position.
 */
package com.melrazo.benjohnson.tootootandroid.mvp.tab;

public interface TabListener {
    void onTabSelected(int position);
}
