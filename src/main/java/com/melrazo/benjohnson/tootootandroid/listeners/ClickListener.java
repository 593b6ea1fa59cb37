/*
 * Adapts a view click to a callback that also receives the position given at construction. One
 * handler can then serve many rows and still know which was clicked.
 */
package com.melrazo.benjohnson.tootootandroid.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
