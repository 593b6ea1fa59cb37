/*
 * Connects the mentor case list screen to a MentorCaseListViewModel, which only receives taps on
 * the dashboard action view, through onMessageStudentClicked. The lists, their headings and an
 * overlay frame are located by id and handed to the base class for other code to fill. No
 * view-model value is shown, so nothing is observed. Setting the view model raises a dirty bit
 * that executeBindings ignores, because the click handler reads mViewModel at click time.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListViewModel;
import com.melrazo.educationtwo.R;

public class MentorCaseListBinding extends MentorCaseListBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot in the bindings array. Slots 0 and 1 are not listed, so they
        // come from the views the layout marks for binding, with the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_priority, 2);
        sViewsWithIds.put(R.id.rv_priority, 3);
        sViewsWithIds.put(R.id.tv_assigned, 4);
        sViewsWithIds.put(R.id.rv_assigned, 5);
        sViewsWithIds.put(R.id.tv_linked, 6);
        sViewsWithIds.put(R.id.rv_linked, 7);
        sViewsWithIds.put(R.id.tv_unasigned, 8);
        sViewsWithIds.put(R.id.rv_unasigned, 9);
        sViewsWithIds.put(R.id.tv_assigned_to_others, 10);
        sViewsWithIds.put(R.id.rv_assigned_to_others, 11);
        sViewsWithIds.put(R.id.tv_inactive, 12);
        sViewsWithIds.put(R.id.rv_inactive, 13);
        sViewsWithIds.put(R.id.fl_mentor_case_fragment_overlay, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // callbacks
    private final android.view.View.OnClickListener mCallback1;

    public MentorCaseListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, 0 to 14, matching the highest id-mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MentorCaseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Many views share a type, so a reordered argument would compile but land
        // in the wrong base field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[10]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[12]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[6]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tag that mapBindings used to find this view.
        this.tvDashboardAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-rebind flag, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending view-model bit, which executeBindings never tests
                // anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is applied; other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((MentorCaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MentorCaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit forces a pass, but that pass changes no view, since only 0x2 is tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attached once per full rebind and then reused; the listener fetches the current model on
        // each click, so a new model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvDashboardAction.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MentorCaseListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every source id reaches this call; mCallback1, with id 1, is the only callback created,
        // and with no model the tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onMessageStudentClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    */
}
