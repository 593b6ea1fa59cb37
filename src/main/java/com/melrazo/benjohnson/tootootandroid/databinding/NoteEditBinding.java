/*
 * Abstract binding for a note editor backed by an IncidentViewModel. It exposes the note and title
 * inputs and the message-student view. The subclass stores the model in setViewModel and keeps
 * both inputs in step with it in both directions.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.incident.IncidentViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public abstract class NoteEditBinding extends ViewDataBinding {
  @NonNull
  public final MelrazoEditText noteInput;

  @NonNull
  public final MelrazoTextView tvMessageStudent;

  @NonNull
  public final MelrazoEditText titleInput;

  /**
   * The subclass's callbacks read this field when each event fires, not when it is bound.
   */
  @Bindable
  protected IncidentViewModel mViewModel;

  protected NoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MelrazoEditText noteInput, MelrazoTextView tvMessageStudent, MelrazoEditText titleInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteInput = noteInput;
    this.tvMessageStudent = tvMessageStudent;
    this.titleInput = titleInput;
  }

  /**
   * The subclass stores the model and requests a rebind. A null model makes every callback a
   * no-op.
   */
  public abstract void setViewModel(@Nullable IncidentViewModel viewModel);

  public IncidentViewModel getViewModel() {
    return mViewModel;
  }
}
