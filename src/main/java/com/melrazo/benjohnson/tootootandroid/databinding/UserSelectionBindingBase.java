/*
 * Holds the five views of a user selection layout as public final fields, assigned once in the
 * constructor from the values a subclass passes.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class UserSelectionBindingBase extends ViewDataBinding {

    public final LinearLayout selectUserLayout;
    public final LinearLayout titleLayout;
    public final RelativeLayout rootLayout;
    public final android.widget.HorizontalScrollView userSelectionScroll;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView selectedUserText;

    /**
     * Views are assigned by position. The first two parameters are both LinearLayouts, so a
     * subclass that swaps them compiles but gets the select-user and title layouts the wrong way
     * round.
     */
    protected UserSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout selectUserLayout, LinearLayout titleLayout, RelativeLayout rootLayout, android.widget.HorizontalScrollView userSelectionScroll, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView selectedUserText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectUserLayout = selectUserLayout;
        this.titleLayout = titleLayout;
        this.rootLayout = rootLayout;
        this.userSelectionScroll = userSelectionScroll;
        this.selectedUserText = selectedUserText;
    }

}
