/*
 * Connects the tenant-selection screen's search field and selected-tenant text to a
 * SelectTenantViewModel through two listener objects made once in the constructor. invalidateAll
 * sets bit 0x2, and the first executeBindings that sees it attaches the text watcher to the search
 * input and the click listener to the selected-tenant text. After that, typing calls textChanged
 * and a tap calls createNewSchoolClicked, each reading the current view model when the event
 * fires. Bit 0x1 from setViewModel keeps hasPendingBindings true until the next pass clears it.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Wires the tenant search input and the selected-tenant text to a SelectTenantViewModel. No view
 * value is set from the view model.
 */
public class SelectTenantBindingImpl extends SelectTenantBinding implements ClickListener.ClickCallback, TextChangeListener.TextChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 have ids but no bindings and are found by id. Slots 1 and 2 come from
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_tenant_title, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.rv_tenant_list, 5);
        sViewsWithIds.put(R.id.tv_selected_tenant, 6);
    }

    // views
    private final RelativeLayout rootLayout;
    private final MelrazoTextView selectedTenantText;
    // listeners
    private final android.view.View.OnClickListener createSchoolListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The -1 start is replaced by
     * invalidateAll in the constructor, leaving exactly 0x2 for the first pass.
     */
    private long dirtyFlags = -1L;

    public SelectTenantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots, 0 to 6, where slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectTenantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass receives the search input and the four id-found views; slots 0 and 2 stay
        // in this class.
        super(bindingComponent, root, 0,
                (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.gms.maps.MapView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
        );
        this.searchInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedTenantText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2];
        this.selectedTenantText.setTag(null);
        setRootTag(root);
        // listeners
        createSchoolListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        textWatcher = new com.melrazo.benjohnson.tootootandroid.listeners.TextChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped. 0x2 alone is enough, because
            // executeBindings reattaches both listeners on it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setViewModel until
            // the next pass clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id but 9 is refused with false and leaves the view model as it was.
        if (9 == variableId) {
            setViewModel((SelectTenantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference and schedules a pass, but executeBindings acts only on bit 0x2. The
     * callbacks read this field when an event fires, so a new view model takes effect without
     * rebinding.
     */
    @Override
    public void setViewModel(@Nullable SelectTenantViewModel viewModel) {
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
    public final void handleTextChanged(int callbackId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Only the changed text is passed on; the start, before and count arguments are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.textChanged(callbackArg_0);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.SelectTenantViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Taps on the selected-tenant text, the only view given this listener, end here.
            viewModel.createNewSchoolClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set during the pass wait for the next
            // one. A pass with only 0x1 set does nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the watcher and the click listener. Until the first
        // pass runs, neither view reports anything.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    textWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.selectedTenantText.setOnClickListener(createSchoolListener);
        }
    }
}
