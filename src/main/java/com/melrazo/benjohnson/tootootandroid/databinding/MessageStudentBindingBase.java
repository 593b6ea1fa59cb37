/*
 * Holds three MelrazoTextViews of a message-student layout as public final fields, together with
 * the MessageStudentViewModel they bind against. A concrete subclass supplies the views and
 * implements setViewModel, and getViewModel returns mViewModel.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageStudentViewModel;

public abstract class MessageStudentBindingBase extends ViewDataBinding {

    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvMessageStudent;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSelectedMentor;
    public final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSeverity;
    /**
     * Null until subclass code assigns it, so getViewModel returns null before then.
     */
    @Bindable
    protected MessageStudentViewModel mViewModel;

    /**
     * All three views are MelrazoTextViews set by position, so a subclass must pass them as
     * tvMessageStudent, tvSelectedMentor, tvSeverity.
     */
    protected MessageStudentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvMessageStudent, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSelectedMentor, com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView tvSeverity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessageStudent = tvMessageStudent;
        this.tvSelectedMentor = tvSelectedMentor;
        this.tvSeverity = tvSeverity;
    }

    /**
     * Accepts null, letting a caller detach the model.
     */
    public abstract void setViewModel(@Nullable MessageStudentViewModel mViewModel);

    public MessageStudentViewModel getViewModel() {
        return mViewModel;
    }
}
