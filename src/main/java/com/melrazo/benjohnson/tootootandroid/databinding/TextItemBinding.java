/*
 * An abstract binding for a layout with a single text view: it exposes textView and keeps an
 * EscalateCaseViewModel in mViewModel, which a subclass sets through setViewModel and getViewModel
 * returns.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.escalate.EscalateCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class TextItemBinding extends ViewDataBinding {
  public final MelrazoTextView textView;

  @Bindable
  protected EscalateCaseViewModel mViewModel;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(EscalateCaseViewModel viewModel);

  public EscalateCaseViewModel getViewModel() {
    return mViewModel;
  }
}
