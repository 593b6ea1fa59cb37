/*
 * The resolve-case view: it lets the user pick a category, shows that the case is resolved, and
 * toggles its done button.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

public interface ResolutionListener extends BaseView {
    void pickCategory();

    void showCaseResolved();

    void showDoneButton(boolean resolving);
}
