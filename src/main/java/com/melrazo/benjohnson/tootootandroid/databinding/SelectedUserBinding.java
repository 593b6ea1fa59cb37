/*
 * Shows one user row: the user's name goes into the inherited nameView, and a check image is
 * visible only while the user is selected. setUser, or setVariable with id 7, stores the
 * SimpleUser, marks it dirty and requests a rebind. Later, executeBindings reads the name and
 * selected state and writes them to the two views. mDirtyFlags carries the pending state between
 * these calls and is read and written only under the instance lock.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public class SelectedUserBinding extends UserRowBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds this layout's views only through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView checkImage;
    @NonNull
    private final RelativeLayout rootLayout;

    public SelectedUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 is the name text view passed to the base
        // class, and 2 is the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private SelectedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MelrazoTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkImage = (ImageView) bindings[2];
        this.checkImage.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setUser that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field user.name
        String userName = null;
            // field user
        SimpleUser user = mUser;
            // field user.selected
        boolean userSelected = false;

        int userSelectedViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers both a new user (0x1) and invalidateAll (0x2). With a null user the
        // name stays null and selected stays false, so the text is cleared and the check image
        // becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                        // read user.name
                        userName = user.getName();
                        // read user.selected
                        userSelected = user.getSelected();
                }

                // The selected state chooses the visibility: true gives View.VISIBLE (0) and false
                // gives View.GONE (8). The 0x8 or 0x4 bit is recorded only on the local copy and
                // is not read again in this method.
                if (userSelected) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }


                // read user.selected ? View.VISIBLE : View.GONE
                userSelectedViewVISIBLEViewGONE = ((userSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkImage.setVisibility(userSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameView, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): user.selected? View.VISIBLE : View.GONE
        flag 3 (0x8L): user.selected? View.VISIBLE : View.GONE
    flag mapping end*/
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
        // 7 is the variable id for user; any other id is refused with false so the caller can tell
        // it was not handled here.
        if (7 == variableId) {
            setUser((SimpleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable SimpleUser User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled executeBindings sees the
            // new user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; 0x2 alone is enough, because
                // executeBindings rebinds when either of the two low bits is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
