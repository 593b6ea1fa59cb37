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

/**
 * Abstract binding for the specific case screen. The concrete binding supplies the views and
 * implements setViewModel.
 */
public abstract class SpecificCaseBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. It is marked non-null, so
   * callers may use it without checks.
   */
  @NonNull
  public final CaseTitleEditText caseTitleEditText;

  @NonNull
  public final MelrazoEditText descriptionEditText;

  @NonNull
  public final MelrazoTextView titleTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ImageView profileImageCircle;

  @NonNull
  public final ImageView profileImageRecatngle;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MelrazoTextView titleEditText;

  @Bindable
  protected SpecificCaseViewModel mViewModel;

  /**
   * The order of the view parameters must match the order used by the concrete binding. Views of
   * the same type, such as the two ImageViews, would otherwise be silently swapped.
   */
  protected SpecificCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaseTitleEditText caseTitleEditText, MelrazoEditText descriptionEditText,
      MelrazoTextView titleTextView, ImageButton closeButton, CircularImageView profileImage,
      ImageView profileImageCircle, ImageView profileImageRecatngle, ImageButton sendButton, LinearLayout headerLayout,
      LinearLayout footerLayout, RelativeLayout containerLayout, RecyclerView recyclerView,
      MelrazoTextView titleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseTitleEditText = caseTitleEditText;
    this.descriptionEditText = descriptionEditText;
    this.titleTextView = titleTextView;
    this.closeButton = closeButton;
    this.profileImage = profileImage;
    this.profileImageCircle = profileImageCircle;
    this.profileImageRecatngle = profileImageRecatngle;
    this.sendButton = sendButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.titleEditText = titleEditText;
  }

  /**
   * Null clears the view model. What the screen then shows is decided by the implementing class.
   */
  public abstract void setViewModel(@Nullable SpecificCaseViewModel mViewModel);

  public RecyclerView getRvMessages() {
    return recyclerView;
  }

  public CircularImageView getIvCaseAttachment() {
    return profileImage;
  }

  public ImageButton getIvSend() {
    return sendButton;
  }

  public CaseTitleEditText getEtCaseTitle() {
    return caseTitleEditText;
  }

  public LinearLayout getLlEditTitleOverlay() {
    return headerLayout;
  }

  public MelrazoTextView getEtTitleSize() {
    return titleTextView;
  }

  public SpecificCaseViewModel getViewModel() {
    return mViewModel;
  }
}
