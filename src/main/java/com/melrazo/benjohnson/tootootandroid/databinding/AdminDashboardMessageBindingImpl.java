/*
 * Binds an admin dashboard message layout to an AdminDashboardViewModel. The model's
 * studentMessage is shown in searchInput, and edits flow back through setStudentMessage. Clicks on
 * mboundView1 and fifthText reach onCancelPressed and onUpdateStudentMessageClicked. Setting the
 * model or calling invalidateAll sets bits in mDirtyFlags and requests a rebind; executeBindings
 * then uses those bits to decide whether to read the model, attach listeners, or both. Callbacks
 * read mViewModel when they fire, so they act on the current model and do nothing while it is
 * null.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.educationtwo.R;

public class AdminDashboardMessageBindingImpl extends AdminDashboardMessageBinding implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression are placed at bindings slots 4 to 8 by
     * mapBindings, and the constructor passes those slots to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_template_overlay, 4);
        sViewsWithIds.put(R.id.tv_case_template_1, 5);
        sViewsWithIds.put(R.id.tv_case_template_2, 6);
        sViewsWithIds.put(R.id.tv_case_template_3, 7);
        sViewsWithIds.put(R.id.tv_create_case, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView mboundView1;
    /**
     * Each ClickListener carries a callback id that onItemClick switches on: mCallback4 (id 1)
     * serves mboundView1 and mCallback5 (id 2) serves fifthText.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener messageandroidTextAttrChanged = new InverseBindingListener() {
        // This is the view-to-model half of the searchInput binding: it takes the view's current
        // text and hands it to setStudentMessage, and with no model set the edit stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.studentMessage
            //         is viewModel.setStudentMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setStudentMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    /**
     * Bit 0x1 means the model reference changed; bit 0x2 means a full rebind that also attaches
     * listeners. The -1L start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AdminDashboardMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8: slots 0 to 3 hold the views bound by expressions, and slots 4 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdminDashboardMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[8]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.fifthText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        mCallback4 = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        // This runs last because the rebind it requests uses every view and listener field
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because 0x2
                // alone also passes the 0x3 mask in executeBindings, so the model is reread.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 belongs to this layout; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a count of 0, so there
        // is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStudentMessage = null;
        com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel viewModel = mViewModel;

        // Example: the constructor leaves 0x2, then setViewModel ORs in 0x1 for 0x3, so this read
        // and the listener block both run. A later setViewModel on its own gives 0x1, so the
        // message is reread but listeners are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.studentMessage
                    viewModelStudentMessage = viewModel.getStudentMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.fifthText.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, messageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves viewModelStudentMessage null, and that null is still passed to
            // the view.
            TextViewBindingAdapter.setText(this.searchInput, viewModelStudentMessage);
        }
    }
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateStudentMessageClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
