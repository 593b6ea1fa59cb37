/*
 * Abstract binding base for a create-case screen. It keeps the attachment image, the root layout,
 * the header text and a divider view as final fields, each assigned once in the constructor. It
 * also holds a bindable CreateCaseViewModel that subclasses fill through setViewModel and that
 * getViewModel returns as stored.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.createcase.CreateCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.view.CircularImageView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class CreateCaseBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView ivCaseAttachment;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MelrazoTextView headerText;

  @NonNull
  public final View divider;

  /**
   * This is null until something stores a view model, so getViewModel can return null.
   */
  @Bindable
  protected CreateCaseViewModel mViewModel;

  protected CreateCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivCaseAttachment, RelativeLayout rootLayout, MelrazoTextView headerText,
      View divider) {
    // The local field count is passed through to ViewDataBinding unchanged, and the concrete
    // subclass chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCaseAttachment = ivCaseAttachment;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.divider = divider;
  }

  /**
   * Accepts null. The bindable field it backs is mViewModel, though the setter is named
   * setViewModel.
   */
  public abstract void setViewModel(@Nullable CreateCaseViewModel viewModel);

  /**
   * Returns the stored view model without copying or checking it.
   */
  public CreateCaseViewModel getViewModel() {
    return mViewModel;
  }
}
