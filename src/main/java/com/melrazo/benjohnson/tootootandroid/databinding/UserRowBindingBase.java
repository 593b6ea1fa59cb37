/*
 * Declares the binding type for the user-selection row layout. It holds the name view and a
 * bindable SimpleUser, and leaves setUser to a subclass. Its inflate method returns whatever
 * binding DataBindingUtil creates for that layout.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Base for a row of the user picker: the user's name, and a mark when the user is selected.
 */
public abstract class UserRowBindingBase extends ViewDataBinding {
  public final MelrazoTextView nameView;

  @Bindable
  protected SimpleUser mUser;

  protected UserRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setUser(@Nullable SimpleUser user);

  public SimpleUser getUser() {
    return mUser;
  }

  @NonNull
  public static UserRowBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding made for rv_item_user_selection. This method's return
    // type casts it to this class, which fails if that binding does not extend it.
    return DataBindingUtil.inflate(inflater, R.layout.rv_item_user_selection, root, attachToRoot);
  }
}
