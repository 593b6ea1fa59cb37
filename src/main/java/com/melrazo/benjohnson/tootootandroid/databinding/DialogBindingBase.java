/*
 * Holds the message, cancel and confirm text views of the dialog layout. A subclass constructor
 * hands them in, and they stay fixed for the binding's life. It adds no variables or binding
 * logic.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base for the confirmation dialog: its message and its two answers.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
  public final MelrazoTextView messageText;

  public final MelrazoTextView cancelText;

  public final MelrazoTextView confirmText;

  /**
   * The three views must be passed in message, cancel, confirm order.
   */
  protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView messageText, MelrazoTextView cancelText, MelrazoTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
