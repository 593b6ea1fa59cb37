/*
 * Binds a Case to a list row. setCase stores the case, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies the case's latest message into tvCaseBody. The dirty bits record
 * what changed between a setter call and the rebind; they are read and written only under
 * synchronized(this), and executeBindings takes a snapshot of them and clears them in one step.
 * The views are found once by mapBindings into a four-slot array, and the constructor passes those
 * slots to the superclass.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class CaseItemBindingImpl extends CaseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views that have ids but no binding expression get fixed slots: the title at 2 and
        // the hidden-text image at 3. The constructor reads them back from bindings[2] and
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_case_title, 2);
        sViewsWithIds.put(R.id.iv_hidden_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false and changes nothing, so a
        // caller can tell that this binding has no such variable.
        if (1 == variableId) {
            setCase((com.melrazo.benjohnson.tootootandroid.api.Case) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCase(@Nullable com.melrazo.benjohnson.tootootandroid.api.Case Case) {
        this.caseItem = Case;
        synchronized(this) {
            // This uses OR rather than assignment so other pending bits are kept. For example, the
            // 0x2 set by the constructor's invalidateAll stays set, so the first pass is still a
            // full one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // This only schedules the rebind. tvCaseBody does not change until executeBindings runs.
        super.requestRebind();
    }

    public CaseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }
    private CaseItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Local field count is 0 because nothing in this layout is observed. Slot 0 is the root
        // LinearLayout and slot 1 the tvCaseBody text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[2]
            );
        // The bound views' tags are reset to null once they are mapped, and setRootTag links the
        // root view back to this binding.
        this.llCaseItem.setTag(null);
        this.tvCaseBody.setTag(null);
        setRootTag(root);
        // Because the invalidate-all bit is set here, the first executeBindings writes tvCaseBody
        // even if setCase is never called. In that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value with 0x2 alone. That bit falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change from outside can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setCase that arrives during the
            // pass therefore sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseItemLatestMessage = null;
        // The field is read once into a local, so the whole pass uses one case even if setCase
        // replaces it meanwhile.
        com.melrazo.benjohnson.tootootandroid.api.Case caseItem = this.caseItem;

        // 0x3 is caseItem (0x1) or invalidate-all (0x2), and either one rereads tvCaseBody. A
        // null case yields null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (caseItem != null) {
                    caseItemLatestMessage = caseItem.getLatestMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setCase(c), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
            // becomes c.getLatestMessage().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseBody, caseItemLatestMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caseItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
