/*
 * An abstract data-binding base that holds thirteen view references, from title and description
 * editors to a send button and a RecyclerView of messages, and one bindable SpecificCaseViewModel.
 * A subclass constructor passes the views in a fixed order and implements setViewModel, and
 * getViewModel reads back whatever that setter stored. The base itself binds no values and
 * attaches no listeners.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.specificcase.SpecificCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.view.CaseTitleEditText;
import com.melrazo.benjohnson.tootootandroid.view.CircularImageView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class SpecificCaseBinding extends ViewDataBinding {
  @NonNull
  public final CaseTitleEditText etCaseTitle;

  @NonNull
  public final MelrazoEditText descriptionEditText;

  @NonNull
  public final MelrazoTextView etTitleSize;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CircularImageView ivCaseAttachment;

  @NonNull
  public final ImageView profileImageCircle;

  @NonNull
  public final ImageView profileImageRecatngle;

  @NonNull
  public final ImageButton ivSend;

  @NonNull
  public final LinearLayout llEditTitleOverlay;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final MelrazoTextView titleEditText;

  /**
   * Null until the concrete setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected SpecificCaseViewModel mViewModel;

  /**
   * Several parameters share a type (two ImageButtons, two ImageViews, two LinearLayouts, two
   * MelrazoTextViews), so a subclass that passes them in the wrong order still compiles and wires
   * the wrong views.
   */
  protected SpecificCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaseTitleEditText etCaseTitle, MelrazoEditText descriptionEditText,
      MelrazoTextView etTitleSize, ImageButton closeButton, CircularImageView ivCaseAttachment,
      ImageView profileImageCircle, ImageView profileImageRecatngle, ImageButton ivSend, LinearLayout llEditTitleOverlay,
      LinearLayout footerLayout, RelativeLayout containerLayout, RecyclerView rvMessages,
      MelrazoTextView titleEditText) {
    // The local field count passes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaseTitle = etCaseTitle;
    this.descriptionEditText = descriptionEditText;
    this.etTitleSize = etTitleSize;
    this.closeButton = closeButton;
    this.ivCaseAttachment = ivCaseAttachment;
    this.profileImageCircle = profileImageCircle;
    this.profileImageRecatngle = profileImageRecatngle;
    this.ivSend = ivSend;
    this.llEditTitleOverlay = llEditTitleOverlay;
    this.footerLayout = footerLayout;
    this.containerLayout = containerLayout;
    this.rvMessages = rvMessages;
    this.titleEditText = titleEditText;
  }

  /**
   * This is implemented by the concrete binding. getViewModel only reads mViewModel, so it
   * reflects just what that implementation stored.
   */
  public abstract void setViewModel(@Nullable SpecificCaseViewModel mViewModel);

  public SpecificCaseViewModel getViewModel() {
    return mViewModel;
  }
}
