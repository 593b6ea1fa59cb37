/*
 * Holds the category row, the status line and the done button, which a subclass constructor passes
 * in. It also holds the @Bindable view model. setViewModel is left to subclasses, and getViewModel
 * returns the field directly.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base for the second step of a new incident: the category row, the case status line and the done
 * button.
 */
public abstract class IncidentDetailsBinding extends ViewDataBinding {
  public final RelativeLayout rlCategory;

  public final MelrazoTextView tvCaseStatus;

  public final MelrazoTextView doneTextView;

  /**
   * IncidentDetailsBindingImpl writes this in setViewModel and reads it both in executeBindings
   * and when a click arrives.
   */
  @Bindable
  protected IncidentDetailsViewModel viewModel;

  /**
   * The subclass passes bindings slots 21, 24 and 23 here, in that order.
   */
  protected IncidentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCategory, MelrazoTextView tvCaseStatus, MelrazoTextView doneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCategory = rlCategory;
    this.tvCaseStatus = tvCaseStatus;
    this.doneTextView = doneTextView;
  }

  public abstract void setViewModel(@Nullable IncidentDetailsViewModel viewModel);

  public IncidentDetailsViewModel getViewModel() {
    return viewModel;
  }
}
