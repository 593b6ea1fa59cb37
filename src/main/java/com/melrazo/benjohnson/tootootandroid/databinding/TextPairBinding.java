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
    public final MelrazoTextView subtitleText;
    public final MelrazoTextView titleText;
    @Bindable
    protected AssignMentorViewModel viewModel;

    public abstract void setViewModel(AssignMentorViewModel viewModel);

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, MelrazoTextView titleText, MelrazoTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public MelrazoTextView getTvSelectedMentor() {
        return subtitleText;
    }

    public MelrazoTextView getTvReassignUser() {
        return titleText;
    }

    public AssignMentorViewModel getViewModel() {
        return viewModel;
    }
}
