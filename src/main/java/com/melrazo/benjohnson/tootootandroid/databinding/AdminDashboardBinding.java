/*
 * Holds the admin dashboard layout's frame layout, content list and title, plus one bindable
 * AdminDashboardViewModel. Subclasses supply setViewModel, which must store into mViewModel for
 * getViewModel to return it.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class AdminDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llAdminDashboardContents;

  @NonNull
  public final MelrazoTextView titleTextView;

  @Bindable
  protected AdminDashboardViewModel mViewModel;

  /**
   * The three views arrive already located by the concrete subclass and are kept in final fields,
   * so they never change after construction.
   */
  protected AdminDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout llAdminDashboardContents, MelrazoTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.llAdminDashboardContents = llAdminDashboardContents;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable AdminDashboardViewModel mViewModel);

  /**
   * Returns null until a view model has been stored.
   */
  public AdminDashboardViewModel getViewModel() {
    return mViewModel;
  }
}
