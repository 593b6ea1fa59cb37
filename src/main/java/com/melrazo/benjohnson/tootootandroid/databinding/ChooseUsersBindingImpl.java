/*
 * Connects a ChooseUsersViewModel to the user-picking layout in both directions. Data flows out in
 * executeBindings, which fills in the title, the two sub-headings, the search text and the done
 * button's visibility from the view model. Data flows in through three routes: an inverse listener
 * that writes typed text back to filterText, a text-changed callback that forwards to textChanged,
 * and click callbacks that are routed by source id to onCancelPressed or onDoneClicked. The
 * filterText LiveData is observed as local field 0, so a change to it sets dirty bit 0x1 and
 * rebinds only the search text. The dirty bits are shared by the setter, the observer and the
 * rebind, and are guarded by synchronized(this).
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class ChooseUsersBindingImpl extends ChooseUsersBinding implements com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener.TextChangeCallback, com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two RecyclerViews have ids without expressions. They take slots 7 and 8, after
        // the seven expression-bound views in slots 0 to 6, which makes nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_selected_users, 7);
        sViewsWithIds.put(R.id.rv_all_users, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 shows the title, mboundView2 is the cancel target, and mboundView5 shows the
     * all-users sub-heading. All three are set in executeBindings.
     */
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView1;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView2;
    @NonNull
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView5;
    // listeners
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged filterTextEditorActionListener;
    /**
     * mCallback11 carries source id 3 (done) and mCallback10 carries source id 1 (cancel).
     * onItemClick switches on these same ids, so the numbers must stay in step with the
     * constructor.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener filterTextListener = new androidx.databinding.InverseBindingListener() {
        // Registered on searchInput through setTextWatcher, this runs on each text change and
        // pushes the typed text into filterText. If the view model or its LiveData is null, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.filterText.getValue()
            //         is viewModel.filterText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel viewModel = chooseUsersViewModel;
            // viewModel.filterText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilterText = viewModel.getFilterText();

                boolean viewModelFilterTextJavaLangObjectNull = false;
                viewModelFilterTextJavaLangObjectNull = (viewModelFilterText) != (null);
                if (viewModelFilterTextJavaLangObjectNull) {




                    // The new value comes back through the LiveData observer as dirty bit 0x1, and
                    // executeBindings writes it to searchInput again.
                    // TextViewBindingAdapter.setText skips the write when the text is unchanged,
                    // which stops the round trip from looping.
                    viewModelFilterText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false without touching state.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel ViewModel) {
        this.chooseUsersViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the view-model bit. It falls inside both the 0x7 and 0x6 masks, so a new view
            // model rereads every derived value and moves the filterText observation to the new
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ChooseUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the seven expression-bound views plus the two RecyclerViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }
    private ChooseUsersBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the filterText LiveData. Slots 3,
        // 8, 7, 6 and 4 become searchInput, the two lists, doneButton and tvSelectedUsersTitle.
        super(bindingComponent, root, 1
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
            );
        this.searchInput.setTag(null);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        mboundView2.setTag(null);
        mboundView5 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5];
        mboundView5.setTag(null);
        this.doneButton.setTag(null);
        this.tvSelectedUsersTitle.setTag(null);
        setRootTag(root);
        // listeners
        filterTextEditorActionListener = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 2);
        mCallback11 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 3);
        mCallback10 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // The first pass must run with bit 0x4, because the watcher and the click listeners are
        // attached only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it lies within both 0x7 and 0x6, so this pass also rebinds
                // every text and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. executeBindings registers it through
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeChooseUsersViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseUsersViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ChooseUsersViewModelFilterText, int fieldId) {
        // For fieldId 0, bit 0x1 is set and true is returned, which lets the base class schedule a
        // rebind. Any other fieldId returns false and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes made during this pass
            // set new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel chooseUsersViewModel = this.chooseUsersViewModel;
        int chooseUsersViewModelMultipleViewVISIBLEViewGONE = 0;
        java.lang.String chooseUsersViewModelTitleText = null;
        java.lang.String chooseUsersViewModelFilterTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> chooseUsersViewModelFilterText = null;
        java.lang.String chooseUsersViewModelSelectedUsersSubHeadingString = null;
        java.lang.String chooseUsersViewModelAllUserSubHeadingString = null;

        // 0x7 combines filterText, the view model and invalidate-all. Any one of them causes
        // filterText to be fetched and registered again.
        if ((dirtyFlags & 0x7L) != 0) {


                // Example: a change to filterText alone (0x1) fails the 0x6 test, so the titles
                // and visibility keep their last values and only the search text is rewritten.
                if ((dirtyFlags & 0x6L) != 0) {
                    boolean chooseUsersViewModelMultipleDerived = false;

                    if (chooseUsersViewModel != null) {
                        // read chooseUsersViewModel.titleText()
                        chooseUsersViewModelTitleText = chooseUsersViewModel.titleText();
                        // read chooseUsersViewModel.allUserSubHeading()
                        chooseUsersViewModelAllUserSubHeadingString = chooseUsersViewModel.allUserSubHeading();
                        // read chooseUsersViewModel.selectedUsersSubHeading()
                        chooseUsersViewModelSelectedUsersSubHeadingString = chooseUsersViewModel.selectedUsersSubHeading();
                        // read chooseUsersViewModel.multiple
                        chooseUsersViewModelMultipleDerived = chooseUsersViewModel.getMultiple();
                    }
                    // This sets 0x10 when multiple is true and 0x8 when it is false, in the local
                    // snapshot only. A null view model leaves multiple false, which makes
                    // doneButton GONE.
                    dirtyFlags |= chooseUsersViewModelMultipleDerived ? 0x10L : 0x8L;

                    // read chooseUsersViewModel.multiple ? View.VISIBLE : View.GONE
                    chooseUsersViewModelMultipleViewVISIBLEViewGONE = ((chooseUsersViewModelMultipleDerived) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // read chooseUsersViewModel.filterText
            if (chooseUsersViewModel != null) {
                // updateLiveDataRegistration moves observation to the current view model's
                // LiveData, or drops it when that is null. After that, a replaced view model's
                // filterText no longer marks this binding dirty.
                chooseUsersViewModelFilterText = chooseUsersViewModel.getFilterText();
            }
            updateLiveDataRegistration(0, chooseUsersViewModelFilterText);


            // A null view model or null LiveData leaves the search text null.
            if (chooseUsersViewModelFilterText != null) {
                // read chooseUsersViewModel.filterText.getValue()
                chooseUsersViewModelFilterTextGetValue = chooseUsersViewModelFilterText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three low bits, including the 0x1 raised by the observer
            // when filterText changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, chooseUsersViewModelFilterTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This is attached only on invalidate-all. A new view model reuses the same listeners,
            // which read chooseUsersViewModel when the event fires rather than when they are
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)filterTextEditorActionListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, filterTextListener);
            this.mboundView2.setOnClickListener(mCallback10);
            this.doneButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chooseUsersViewModelTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chooseUsersViewModelAllUserSubHeadingString);
            // doneButton is VISIBLE only when multiple is true, and GONE otherwise.
            this.doneButton.setVisibility(chooseUsersViewModelMultipleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedUsersTitle, chooseUsersViewModelSelectedUsersSubHeadingString);
        }
    }
    // callback impls
    @Override
    public final void handleTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel viewModel = chooseUsersViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // This forwards the raw CharSequence to textChanged. The source id and the three int
        // arguments are not used. It runs for the same edit as filterTextListener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.textChanged(callbackArg_0);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 3 come from mCallback10 on mboundView2 and mCallback11 on doneButton. Id 2
        // belongs to the text watcher and has no case here. A null view model ignores the click.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel viewModel = chooseUsersViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelPressed();
                }
                break;
            }
            case 3: {
                // viewModel
                com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel viewModel = chooseUsersViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clicked view is passed through to the view model.
                    viewModel.onDoneClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseUsersViewModel.filterText
        flag 1 (0x2L): chooseUsersViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): chooseUsersViewModel.multiple is false
        flag 4 (0x10L): chooseUsersViewModel.multiple is true
    flag mapping end*/
}
