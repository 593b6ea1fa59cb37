/*
 * Abstract base for a binding whose layout exposes one FrameLayout as container. The subclass
 * passes in the FrameLayout it mapped, and the remaining arguments go straight to ViewDataBinding.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no bound variable, so a subclass only maps views and tracks dirty flags.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
