/*
 * Binds the edit-profile form to a CreateSchoolViewModel in both directions: executeBindings
 * copies the view model's full name, email, age, school and city into five edit texts, and a text
 * watcher on each edit text writes typed text back through the matching setter. Two click
 * listeners route the close button and the inherited textView to onItemClick, which calls
 * onCloseClicked or onRegisterClicked. A long of dirty bits, guarded by this object's lock,
 * decides how much each binding pass redoes: bit 0x2 means a full rebind including listener setup,
 * bit 0x1 means the view model was replaced.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel;

public class EditProfileBinding extends SingleTextBinding implements ClickListener.ClickCallback {

    /**
     * Both null: the layout has no included layouts, and no view is looked up by resource id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView closeButton;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText fullNameInput;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText emailInput;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText ageInput;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText schoolInput;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText cityInput;

    // listeners
    private final android.view.View.OnClickListener registerListener;
    private final android.view.View.OnClickListener closeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fullNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName
            //         is viewModel.setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullNameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = EditProfileBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFullName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = EditProfileBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Age is handed over as raw text, so an empty or non-numeric entry reaches setAge unchanged;
     * any parsing is left to the view model.
     */
    private androidx.databinding.InverseBindingListener ageListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.age
            //         is viewModel.setAge((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ageInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = EditProfileBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAge(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener schoolListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.school
            //         is viewModel.setSchool((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(schoolInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = EditProfileBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSchool(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            //         is viewModel.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = EditProfileBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * -1L marks every bit dirty, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;

    public EditProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates eight slots for the views: indices 0 to 6 are kept here and index 7 is passed
        // up as the superclass's textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 7 goes to the superclass constructor, which must run first; the other slots are
        // cast to the concrete view types this layout expects, and a mismatched view would throw
        // ClassCastException during inflation.
        super(bindingComponent, root, 0
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.closeButton.setTag(null);
        this.fullNameInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2];
        this.fullNameInput.setTag(null);
        this.emailInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3];
        this.emailInput.setTag(null);
        this.ageInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[4];
        this.ageInput.setTag(null);
        this.schoolInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[5];
        this.schoolInput.setTag(null);
        this.cityInput = (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[6];
        this.cityInput.setTag(null);
        // textView is inherited from SingleTextBinding and was assigned by the super call, so its
        // tag is cleared here along with the local views.
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        registerListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        closeListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // Requested last so every field and listener exists before the first binding pass reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 0x2 alone already brings both the listener setup and
            // the text refresh, since the text block tests mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 belongs to this binding; for any other id the false return tells the
        // caller the variable was not consumed. A non-null object of another type throws
        // ClassCastException at the cast, while null passes.
        if (9 == variableId) {
            setViewModel((CreateSchoolViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateSchoolViewModel viewModel) {
        // A null view model is accepted: the next pass leaves all five strings null and clears the
        // fields, and the inverse listeners and click handlers then do nothing.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRegisterClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change made during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelSchool = null;
        java.lang.String viewModelFullName = null;
        com.melrazo.benjohnson.tootootandroid.school.CreateSchoolViewModel viewModel = this.viewModel;
        java.lang.String viewModelAge = null;
        java.lang.String viewModelCity = null;
        // Getters are called only when the view model or the whole binding is dirty; with a null
        // view model every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.school
                viewModelSchool = viewModel.getSchool();
                // read viewModel.age
                viewModelAge = viewModel.getAge();
                // read viewModel.city
                viewModelCity = viewModel.getCity();
                // read viewModel.fullName
                viewModelFullName = viewModel.getFullName();
            }
        }
        // Listener and text-watcher setup happens only on a full invalidation, which here is the
        // constructor's; replacing the view model sets just 0x1 and reuses the existing watchers,
        // whose listeners read the current viewModel field at each change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(closeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fullNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, ageListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, schoolListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cityListener);
            this.textView.setOnClickListener(registerListener);
        }
        // Example: setViewModel right after construction leaves 0x2|0x1 = 0x3, so one pass
        // attaches listeners and fills the texts; a later setViewModel leaves 0x1, and since 0x1 &
        // 0x3 is nonzero only the five texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameInput, viewModelFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageInput, viewModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolInput, viewModelSchool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, viewModelCity);
        }
    }
}
