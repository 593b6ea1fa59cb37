/*
 * Binds a ParentRegistrationViewModel to the registration form in both directions. executeBindings
 * copies eight string properties into eight TextInputEditTexts: full name, username, child's name,
 * teacher, email and its confirmation, and password and its confirmation. Eight inverse listeners
 * send each edit back through the matching setter. Two click callbacks are routed by source id to
 * onCloseClicked and onRegisterClicked. Nothing is observed, so changes inside the view model
 * reach the form only when setViewModel or invalidateAll marks the binding dirty. Those dirty bits
 * are guarded by synchronized(this).
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RegistrationBindingImpl extends RegistrationBinding implements
  com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no views that have ids but no expressions, every slot comes from an expression-bound
   * view: 0 is the root, 1 the close text, 2 to 9 the inputs and 10 the register button, eleven
   * slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView1;
  /**
   * Slots 3 to 9 hold the inputs after full name, in the order username, child's name, teacher,
   * email, confirm email, password, confirm password. The watchers below read them in that order.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView3;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView4;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView5;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView6;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView7;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView8;
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView9;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback12;
  /**
   * onItemClick switches on these source ids: 1 for this callback on mboundView1, and 2 for
   * mCallback12 on registerButton.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback11;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener fullNameWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This fires on each text change in fullNameInput. It reads the current text as a String and
      // calls setFullName. If the view model is null, the edit is dropped.
      @Override
      public void onChange() {
        // Inverse of viewModel.fullName
        //         is viewModel.setFullName((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullNameInput);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // The binding registers no observer on the view model, so this setter never causes a
          // rebind. Only setViewModel or invalidateAll do.
          viewModel.setFullName(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener usernameWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the username input in slot 3, calling setUsername.
      @Override
      public void onChange() {
        // Inverse of viewModel.username
        //         is viewModel.setUsername((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setUsername(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener childsNameWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the child's name in slot 4, calling setChildsName.
      @Override
      public void onChange() {
        // Inverse of viewModel.childsName
        //         is viewModel.setChildsName((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setChildsName(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener childsTeacherWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the teacher input in slot 5, calling setChildsTeacher.
      @Override
      public void onChange() {
        // Inverse of viewModel.childsTeacher
        //         is viewModel.setChildsTeacher((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setChildsTeacher(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener emailWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the email input in slot 6, calling setEmail.
      @Override
      public void onChange() {
        // Inverse of viewModel.email
        //         is viewModel.setEmail((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setEmail(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener confirmEmailWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the email confirmation in slot 7, calling
      // setConfirmEmail. It is kept separate from email so the view model receives both values.
      @Override
      public void onChange() {
        // Inverse of viewModel.confirmEmail
        //         is viewModel.setConfirmEmail((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setConfirmEmail(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener passwordWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the password input in slot 8, calling setPassword.
      @Override
      public void onChange() {
        // Inverse of viewModel.password
        //         is viewModel.setPassword((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setPassword(((java.lang.String) callbackArg_0));
        }
      }
    };
  private androidx.databinding.InverseBindingListener confirmPasswordWatcher =
    new androidx.databinding.InverseBindingListener() {
      // This follows the same pattern for the password confirmation in slot 9. The null flag is
      // declared before the view model is read, which makes no difference to the result.
      @Override
      public void onChange() {
        // Inverse of viewModel.confirmPassword
        //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 =
          androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel =
          RegistrationBindingImpl.this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.setConfirmPassword(((java.lang.String) callbackArg_0));
        }
      }
    };

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Any other id returns false and changes nothing.
    if (9 == variableId) {
      setViewModel((com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
    @Nullable com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 lies inside the 0x3 mask, so all eight fields are rewritten. It is outside 0x2, so
      // the watchers and click listeners are not attached again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public RegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
    // Eleven slots: the root, the close text, eight inputs and the register button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
      bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RegistrationBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root, final Object[] bindings) {
    // bindings[2] becomes fullNameInput and bindings[10] becomes registerButton. The local field
    // count of 0 means onFieldChange can never mark the binding dirty.
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[10]
    );
    this.fullNameInput.setTag(null);
    mboundView0 = (android.widget.RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
    mboundView1.setTag(null);
    mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
    mboundView3.setTag(null);
    mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
    mboundView4.setTag(null);
    mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
    mboundView5.setTag(null);
    mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
    mboundView6.setTag(null);
    mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
    mboundView7.setTag(null);
    mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
    mboundView8.setTag(null);
    mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
    mboundView9.setTag(null);
    this.registerButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
    mCallback11 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
    // The first pass needs bit 0x2, because the watchers and click listeners are attached only
    // under that bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces the all-ones starting value with 0x2 alone. That bit passes both
      // the 0x3 and 0x2 tests, so the pass is a full one.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the all-ones value a new instance starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking a snapshot and clearing under the lock keeps a setViewModel made during the pass
      // from being lost, because it sets a new bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUsername = null;
    java.lang.String viewModelFullName = null;
    com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel = this.viewModel;
    java.lang.String viewModelPassword = null;
    java.lang.String viewModelChildsName = null;
    java.lang.String viewModelChildsTeacher = null;
    java.lang.String viewModelEmail = null;
    java.lang.String viewModelConfirmPassword = null;
    java.lang.String viewModelConfirmEmail = null;

    // Example: after setViewModel(vm), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all eight
    // getters are read. With a null view model, all eight texts become null.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewModel != null) {
        // read viewModel.childsTeacher
        viewModelChildsTeacher = viewModel.getChildsTeacher();
        // read viewModel.confirmPassword
        viewModelConfirmPassword = viewModel.getConfirmPassword();
        // read viewModel.fullName
        viewModelFullName = viewModel.getFullName();
        // read viewModel.username
        viewModelUsername = viewModel.getUsername();
        // read viewModel.confirmEmail
        viewModelConfirmEmail = viewModel.getConfirmEmail();
        // read viewModel.email
        viewModelEmail = viewModel.getEmail();
        // read viewModel.childsName
        viewModelChildsName = viewModel.getChildsName();
        // read viewModel.password
        viewModelPassword = viewModel.getPassword();
      }


    }
    if ((dirtyFlags & 0x3L) != 0) {

      // On the first pass the texts are set before the watchers are attached, so that write does
      // not echo back. On later passes, a changed value fires the matching watcher, which calls
      // the setter with the value just read.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameInput, viewModelFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsername);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelChildsName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChildsTeacher);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelConfirmEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPassword);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelConfirmPassword);
    }
    // The watchers and click listeners are attached once, on the invalidate-all pass. They read
    // the viewModel field only when an event fires.
    if ((dirtyFlags & 0x2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fullNameWatcher);
      // Clicking mboundView1 reaches onItemClick with source id 1, which calls onCloseClicked.
      this.mboundView1.setOnClickListener(mCallback11);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, usernameWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, childsNameWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, childsTeacherWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmEmailWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordWatcher);
      // Clicking registerButton reaches onItemClick with source id 2, which calls
      // onRegisterClicked.
      this.registerButton.setOnClickListener(mCallback12);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // If the view model is null, the click is ignored. An id other than 1 or 2 falls through with
    // no action.
    switch (sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onCloseClicked();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onRegisterClicked();
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
