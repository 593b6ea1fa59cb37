package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.assignmentor.AssignMentorViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base binding for a title and subtitle pair. Note that the constructor's first view argument
 * becomes titleText and the second becomes subtitleText.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final MelrazoTextView subtitleText;
    public final MelrazoTextView titleText;
    @Bindable
    protected AssignMentorViewModel viewModel;

    public abstract void setViewModel(AssignMentorViewModel assignMentorViewModel);

    protected TextPairBinding(Object obj, View view, int i, MelrazoTextView melrazoTextView, MelrazoTextView melrazoTextView2) {
        super(obj, view, i);
        this.titleText = melrazoTextView;
        this.subtitleText = melrazoTextView2;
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
