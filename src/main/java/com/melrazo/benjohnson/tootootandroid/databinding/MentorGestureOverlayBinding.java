/*
 * Holds the views of the mentor's long-press overlay and passes the bound MentorCase down to an
 * included case-row binding. The constructor maps six view slots once and keeps the included row's
 * binding as a contained child. From then on setMentorCase, invalidateAll, hasPendingBindings and
 * executeBindings each forward to that row when it exists. This binding's own views take no value
 * from the case, so every visible update happens inside the included row.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.MentorCase;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binds the mentor's long-press overlay: a copy of the case row (the included rv_item_mentor_case)
 * with the re-assign and change-title actions under it.
 */
public class MentorGestureOverlayBinding extends ViewDataBinding {
    /**
     * Six slots: 0 is the root, 1 the group that holds the include, 2 the included row's binding,
     * and 3 to 5 the views found by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include inside slot 1 fills slot 2 with the binding made from rv_item_mentor_case,
        // which is why the constructor casts bindings[2] to MentorCaseItemBinding.
        sIncludes.setIncludes(1, new String[] {"rv_item_mentor_case"}, new int[] {2},
                new int[] {R.layout.rv_item_mentor_case});
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.tv_re_assign, 4);
        sViewsWithIds.put(R.id.tv_change_title, 5);
    }

    public final LinearLayout llGroup;
    @Nullable
    public final MentorCaseItemBinding llCaseItem;
    public final View viewBg;
    public final MelrazoTextView tvReAssign;
    public final MelrazoTextView tvChangeTitle;

    @Bindable
    protected MentorCase mMentorCase;

    public MentorGestureOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MentorGestureOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.llGroup = (LinearLayout) bindings[1];
        this.llGroup.setTag(null);
        this.llCaseItem = (MentorCaseItemBinding) bindings[2];
        // Links the row to this binding as its container; executeBindings later pushes the row's
        // pending updates through executeBindingsOn.
        setContainedBinding(this.llCaseItem);
        this.viewBg = (View) bindings[3];
        this.tvReAssign = (MelrazoTextView) bindings[4];
        this.tvChangeTitle = (MelrazoTextView) bindings[5];
        setRootTag(root);
    }

    @NonNull
    public static MentorGestureOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mentor_gesture_overlay, root, attachToRoot);
    }

    public MentorCase getMentorCase() {
        return mMentorCase;
    }

    /**
     * With no included row the case is only stored and announced; the notify lets observers of
     * this binding see the new value.
     */
    public void setMentorCase(@Nullable MentorCase mentorCase) {
        this.mMentorCase = mentorCase;
        if (llCaseItem != null) {
            llCaseItem.setMentorCase(mentorCase);
        }
        // 2 is the case's variable id
        notifyPropertyChanged(2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setMentorCase((MentorCase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Nothing of this binding's own needs rebinding, so a full invalidation only reaches the
        // included row.
        if (llCaseItem != null) {
            llCaseItem.invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // False when the row is absent; otherwise pending work exists only if the row has some.
        return llCaseItem != null && llCaseItem.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes 0, so no change is
        // ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        if (llCaseItem != null) {
            executeBindingsOn(llCaseItem);
        }
    }
}
