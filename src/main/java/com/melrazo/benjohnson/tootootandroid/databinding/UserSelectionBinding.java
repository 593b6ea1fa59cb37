/*
 * Binds a user selection layout that has no variables or expressions. The constructor takes five
 * views from the array filled by mapBindings and hands them to UserSelectionBindingBase. Slots 1
 * to 4 are found by id and slot 0 is the root RelativeLayout. executeBindings only clears the
 * dirty flag.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.educationtwo.R;

public class UserSelectionBinding extends UserSelectionBindingBase {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.ll_user_selection_title, 1);
    viewsWithIds.put(R.id.sv_user_selection, 2);
    viewsWithIds.put(R.id.ll_select_user, 3);
    viewsWithIds.put(R.id.tv_user_selected, 4);
  }

  public UserSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 5 covers slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private UserSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
    // The order follows the base parameters, not slot numbers: the select-user layout (slot 3)
    // comes before the title layout (slot 1). Both are LinearLayouts, so a swap would compile.
    super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]
    );
    // Only the root, slot 0, has its tag cleared; the other four views are found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all this pass does, and it makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
