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

/**
 * Binding for the user picker screen: a search box, two user lists, a done button and a subtitle,
 * all driven by a ChooseUsersViewModel.
 */
public abstract class ChooseUsersBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoEditText searchInput;

  @NonNull
  public final RecyclerView allUsersList;

  @NonNull
  public final RecyclerView selectedUsersList;

  @NonNull
  public final MelrazoTextView doneButton;

  @NonNull
  public final MelrazoTextView selectedUsersSubtitle;

  @Bindable
  protected ChooseUsersViewModel chooseUsersViewModel;

  protected ChooseUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoEditText searchInput, RecyclerView allUsersList, RecyclerView selectedUsersList,
      MelrazoTextView doneButton, MelrazoTextView selectedUsersSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.allUsersList = allUsersList;
    this.selectedUsersList = selectedUsersList;
    this.doneButton = doneButton;
    this.selectedUsersSubtitle = selectedUsersSubtitle;
  }

  /**
   * Null is allowed. In ChooseUsersBindingImpl every text and click callback then does nothing.
   */
  public abstract void setViewModel(@Nullable ChooseUsersViewModel viewModel);

  public RecyclerView getRvAllUsers() {
    return allUsersList;
  }

  public RecyclerView getRvSelectedUsers() {
    return selectedUsersList;
  }

  public MelrazoTextView getTvSelectedUsersTitle() {
    return selectedUsersSubtitle;
  }

  public ChooseUsersViewModel getViewModel() {
    return chooseUsersViewModel;
  }
}
