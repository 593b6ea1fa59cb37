/*
 * An abstract binding for the tenant list item layout. It holds the selection icon, the container
 * and two text views, keeps a Tenant in mTenant, and inflates rv_item_tenant through the
 * data-binding runtime so callers get the binding and its views in one step.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.Tenant;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public abstract class TenantItemBinding extends ViewDataBinding {
  public final ImageView ivUserSelection;

  public final RelativeLayout container;

  public final MelrazoTextView nameText;

  public final MelrazoTextView tvDistance;

  @Bindable
  protected Tenant mTenant;

  protected TenantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserSelection, RelativeLayout container, MelrazoTextView nameText,
      MelrazoTextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserSelection = ivUserSelection;
    this.container = container;
    this.nameText = nameText;
    this.tvDistance = tvDistance;
  }

  public abstract void setTenant(Tenant tenant);

  public static TenantItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TenantItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal picks the binding class from the layout, so this cast holds only while
    // rv_item_tenant is bound through a TenantItemBinding subclass; attachToRoot decides whether
    // the new view is added to root.
    return (TenantItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_tenant, root, attachToRoot, component);
  }

  public Tenant getTenant() {
    return mTenant;
  }
}
