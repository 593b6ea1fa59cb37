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
  public final RecyclerView selectedUsersList;

  @NonNull
  public final RecyclerView allUsersList;

  @NonNull
  public final MelrazoTextView doneButton;

  @NonNull
  public final MelrazoTextView selectedUsersSubtitle;

  @Bindable
  protected ChooseUsersViewModel chooseUsersViewModel;

  protected ChooseUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoEditText searchInput, RecyclerView selectedUsersList, RecyclerView allUsersList,
      MelrazoTextView doneButton, MelrazoTextView selectedUsersSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.selectedUsersList = selectedUsersList;
    this.allUsersList = allUsersList;
    this.doneButton = doneButton;
    this.selectedUsersSubtitle = selectedUsersSubtitle;
  }

  /**
   * Null is allowed. In ChooseUsersBindingImpl every text and click callback then does nothing.
   */
  public abstract void setViewModel(@Nullable ChooseUsersViewModel viewModel);

  public RecyclerView getRvAllUsers() {
    return selectedUsersList;
  }

  public RecyclerView getRvSelectedUsers() {
    return allUsersList;
  }

  public MelrazoTextView getTvSelectedUsersTitle() {
    return selectedUsersSubtitle;
  }

  public ChooseUsersViewModel getViewModel() {
    return chooseUsersViewModel;
  }
}
