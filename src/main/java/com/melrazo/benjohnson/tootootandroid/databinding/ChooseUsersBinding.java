/*
 * Abstract binding base for the user-picking screen. It holds the search box, the two user lists,
 * the done button and the selected-users heading as final fields, each assigned once in the
 * constructor. It also holds a bindable ChooseUsersViewModel, which subclasses store through
 * setViewModel and getViewModel returns unchanged.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class ChooseUsersBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoEditText searchInput;

  @NonNull
  public final RecyclerView rvAllUsers;

  @NonNull
  public final RecyclerView rvSelectedUsers;

  @NonNull
  public final MelrazoTextView doneButton;

  @NonNull
  public final MelrazoTextView tvSelectedUsersTitle;

  /**
   * This is null until a view model is stored. A subclass's setViewModel writes it, and the
   * binding's listeners read it when events fire.
   */
  @Bindable
  protected ChooseUsersViewModel chooseUsersViewModel;

  protected ChooseUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoEditText searchInput, RecyclerView rvAllUsers, RecyclerView rvSelectedUsers,
      MelrazoTextView doneButton, MelrazoTextView tvSelectedUsersTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
    // The concrete class passes 1, for filterText.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.rvAllUsers = rvAllUsers;
    this.rvSelectedUsers = rvSelectedUsers;
    this.doneButton = doneButton;
    this.tvSelectedUsersTitle = tvSelectedUsersTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind of every view that depends on it.
   */
  public abstract void setViewModel(@Nullable ChooseUsersViewModel viewModel);

  public ChooseUsersViewModel getViewModel() {
    return chooseUsersViewModel;
  }
}
