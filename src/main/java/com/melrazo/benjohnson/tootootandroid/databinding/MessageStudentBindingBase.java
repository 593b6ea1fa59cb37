package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentViewModel;

/**
 * Holds the three text views of the message-student layout and the bindable
 * MessageStudentViewModel.
 */
public abstract class MessageStudentBindingBase extends ViewDataBinding {

    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView titleText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView subjectText;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView messageText;
    @Bindable
    protected MessageStudentViewModel mViewModel;

    /**
     * All three views are MelrazoTextViews set by position, so a subclass must pass them as
     * titleText, subjectText, messageText.
     */
    protected MessageStudentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView titleText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView subjectText, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subjectText = subjectText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable MessageStudentViewModel mViewModel);

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvMessageStudent() {
        return titleText;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvSeverity() {
        return messageText;
    }

    public com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView getTvSelectedMentor() {
        return subjectText;
    }

    public MessageStudentViewModel getViewModel() {
        return mViewModel;
    }
}
