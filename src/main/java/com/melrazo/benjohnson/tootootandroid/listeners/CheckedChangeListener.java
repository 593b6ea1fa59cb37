/*
 * Adapts Android's checked-change callback to one that also carries a position fixed at
 * construction. One handler can then serve many compound buttons, such as one per list row, and
 * still tell which one fired.
 */
package com.melrazo.benjohnson.tootootandroid.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedChangeCallback {
        void handleCheckedChanged(int position, CompoundButton buttonView, boolean isChecked);
    }

    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.handleCheckedChanged(position, buttonView, isChecked);
    }
}
