/*
 * An abstract binding for a settings layout made of several rows. It keeps thirteen views as
 * public final fields and a SettingsViewModel in mViewModel, and leaves setViewModel to a
 * subclass. Views are handed to the constructor by position and stored once, so each field always
 * refers to the view given at creation.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.settings.SettingsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class MultiRowBinding extends ViewDataBinding {
  public final ImageView ivFingerprint;

  public final ImageView ivHiddenText;

  public final ImageView icon3;

  public final ImageView ivNotifications;

  public final LinearLayout contentLayout;

  public final View divider;

  public final RelativeLayout row1;

  public final RelativeLayout rlLinkAccount;

  public final RelativeLayout rlMessageUs;

  public final RelativeLayout row4;

  public final RelativeLayout row5;

  public final MelrazoTextView tvLinkAccount;

  public final MelrazoTextView subtitleText;

  /**
   * It is protected so a subclass can assign it directly in setViewModel; getViewModel returns it
   * unchanged, and it is null until a model is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Arguments are stored by position. Swapping two of the same type, such as row1 and rlLinkAccount or
   * ivFingerprint and ivNotifications, still compiles but binds the wrong view.
   */
  protected MultiRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFingerprint, ImageView ivHiddenText, ImageView icon3, ImageView ivNotifications, LinearLayout contentLayout,
      View divider, RelativeLayout row1, RelativeLayout rlLinkAccount, RelativeLayout rlMessageUs,
      RelativeLayout row4, RelativeLayout row5, MelrazoTextView tvLinkAccount,
      MelrazoTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFingerprint = ivFingerprint;
    this.ivHiddenText = ivHiddenText;
    this.icon3 = icon3;
    this.ivNotifications = ivNotifications;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.row1 = row1;
    this.rlLinkAccount = rlLinkAccount;
    this.rlMessageUs = rlMessageUs;
    this.row4 = row4;
    this.row5 = row5;
    this.tvLinkAccount = tvLinkAccount;
    this.subtitleText = subtitleText;
  }

  /**
   * An implementation is expected to store the model in mViewModel so that getViewModel returns
   * it.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return mViewModel;
  }
}
