package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel;

/**
 * Tenant picker binding: search input, map, list container and results list. The host has to
 * forward its lifecycle events to the MapView.
 */
public abstract class SelectTenantBinding extends ViewDataBinding {
  @NonNull
  public final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText searchInput;

  @NonNull
  public final android.widget.LinearLayout listContainer;

  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView titleText;

  @Bindable
  protected com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel viewModel;

  protected SelectTenantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText searchInput,
      android.widget.LinearLayout listContainer, com.google.android.gms.maps.MapView mapView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.listContainer = listContainer;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Null is accepted, and callers set it before expecting bound values.
   */
  public abstract void setViewModel(@Nullable SelectTenantViewModel viewModel);

  public androidx.recyclerview.widget.RecyclerView getRvTenantList() {
    return recyclerView;
  }

  public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvSelectedTenant() {
    return titleText;
  }

  public SelectTenantViewModel getViewModel() {
    return viewModel;
  }
}
