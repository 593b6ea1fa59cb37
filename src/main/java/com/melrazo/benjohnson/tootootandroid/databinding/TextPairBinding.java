/*
 * Abstract base for a binding that holds two text views, tvSelectedMentor and tvReassignUser, and
 * a bindable AssignMentorViewModel. The constructor stores the views and leaves setViewModel to
 * subclasses; getViewModel returns whatever a subclass last stored.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base binding for a title and subtitle pair.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final MelrazoTextView tvSelectedMentor;
    public final MelrazoTextView tvReassignUser;
    @Bindable
    protected AssignMentorViewModel viewModel;

    public abstract void setViewModel(AssignMentorViewModel viewModel);

    /**
     * The arguments come in the order reassign-user, then selected-mentor, which is the reverse of
     * the field order, so callers must pass them in that order.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, MelrazoTextView tvReassignUser, MelrazoTextView tvSelectedMentor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReassignUser = tvReassignUser;
        this.tvSelectedMentor = tvSelectedMentor;
    }

    public AssignMentorViewModel getViewModel() {
        return viewModel;
    }
}
