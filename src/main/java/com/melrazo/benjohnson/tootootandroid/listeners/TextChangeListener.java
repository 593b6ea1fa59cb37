/*
 * Adapts the data-binding text-changed callback to one that also receives a position fixed at
 * construction, so one handler can tell which of several text fields changed. The start, before
 * and count values pass through unchanged.
 */
package com.melrazo.benjohnson.tootootandroid.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
    public interface TextChangeCallback {
        void handleTextChanged(int position, CharSequence s, int start, int before, int count);
    }

    final TextChangeCallback callback;
    final int position;

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.handleTextChanged(position, s, start, before, count);
    }
}
