/*
 * Abstract binding for tenant selection. It exposes the search input, the list container, a Google
 * Maps MapView, the tenant RecyclerView and the selected-tenant text, and it holds a
 * SelectTenantViewModel. A subclass implements setViewModel. Callers drive the map and the list
 * through these public view fields.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel;

public abstract class SelectTenantBinding extends ViewDataBinding {
  @NonNull
  public final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText searchInput;

  @NonNull
  public final android.widget.LinearLayout listContainer;

  /**
   * A MapView also needs the hosting screen to forward its lifecycle calls, such as onCreate,
   * onResume and onPause, before it draws. The binding only holds the reference.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTenantList;

  @NonNull
  public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSelectedTenant;

  /**
   * Unlike the sibling bindings, this field has no m prefix. getViewModel returns it directly.
   */
  @Bindable
  protected com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel viewModel;

  /**
   * Each view argument is stored unchanged in the matching public final field. The rest go to
   * ViewDataBinding.
   */
  protected SelectTenantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText searchInput,
      android.widget.LinearLayout listContainer, com.google.android.gms.maps.MapView mapView,
      androidx.recyclerview.widget.RecyclerView rvTenantList,
      com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSelectedTenant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.listContainer = listContainer;
    this.mapView = mapView;
    this.rvTenantList = rvTenantList;
    this.tvSelectedTenant = tvSelectedTenant;
  }

  /**
   * The subclass is responsible for storing the model and scheduling the rebind.
   */
  public abstract void setViewModel(@Nullable SelectTenantViewModel viewModel);

  public SelectTenantViewModel getViewModel() {
    return viewModel;
  }
}
