/*
 * Binds one value, the case's latest message, into the body text view; the other views are only
 * looked up by id. setCase stores the case, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock, then sets the body text whenever either bit was set. The bindings array from mapBindings
 * fixes which view each superclass field gets.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrazo.educationtwo.R;

/**
 * Data binding that shows a case's latest message in the gesture overlay layout.
 */
public class GestureOverlayBindingImpl  extends GestureOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The second number in each entry is the view's index in the bindings array; indexes 0 and
        // 1 (rootLayout and tvCaseBody) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.ll_group, 3);
        sViewsWithIds.put(R.id.ll_case_item, 4);
        sViewsWithIds.put(R.id.tv_case_title, 5);
        sViewsWithIds.put(R.id.iv_hidden_text, 6);
        sViewsWithIds.put(R.id.rl_change_title, 7);
    }

    public GestureOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GestureOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // The two bound views had tags so mapBindings could place them; clearing them afterwards
        // leaves no binding tag on the views.
        this.rootLayout.setTag(null);
        this.tvCaseBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending case bit is dropped, but 0x2 alone still
                // makes executeBindings set the text.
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
        boolean variableSet = true;
        // 1 is the id of the case variable
        if (1 == variableId) {
            setCase((com.melrazo.benjohnson.tootootandroid.api.Case) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCase(@Nullable com.melrazo.benjohnson.tootootandroid.api.Case Case) {
        this.mCase = Case;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setCase during a pass sets a fresh
            // bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrazo.benjohnson.tootootandroid.api.Case case1 = mCase;
        java.lang.String caseLatestMessage = null;
        // 0x3 means the case bit or the full-rebind bit is set. A null case gives null text, which
        // clears tvCaseBody.
        if ((dirtyFlags & 0x3L) != 0) {

            if (case1 != null) {
                // read case.getLatestMessage()
                caseLatestMessage = case1.getLatestMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseBody, caseLatestMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
