package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.settings.SettingsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Settings row group: four icons, five row containers, a divider, a title and a subtitle. All are
 * final and set once in the constructor.
 */
public abstract class MultiRowBinding extends ViewDataBinding {
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final LinearLayout contentLayout;

  public final View divider;

  public final RelativeLayout row1;

  public final RelativeLayout row2;

  public final RelativeLayout row3;

  public final RelativeLayout row4;

  public final RelativeLayout row5;

  public final MelrazoTextView titleText;

  public final MelrazoTextView subtitleText;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Arguments are stored by position. Swapping two of the same type, such as row1 and row2 or
   * icon1 and icon4, still compiles but binds the wrong view.
   */
  protected MultiRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, LinearLayout contentLayout,
      View divider, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3,
      RelativeLayout row4, RelativeLayout row5, MelrazoTextView titleText,
      MelrazoTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The subclass decides how a new SettingsViewModel reaches these views.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  public ImageView getIvFingerprint() {
    return icon1;
  }

  public ImageView getIvHiddenText() {
    return icon2;
  }

  public ImageView getIvNotifications() {
    return icon4;
  }

  public MelrazoTextView getTvLinkAccount() {
    return titleText;
  }

  public RelativeLayout getRlLinkAccount() {
    return row2;
  }

  public RelativeLayout getRlMessageUs() {
    return row3;
  }

  public SettingsViewModel getViewModel() {
    return mViewModel;
  }
}
