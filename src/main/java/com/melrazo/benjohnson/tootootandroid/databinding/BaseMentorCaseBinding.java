/*
 * Keeps the case screen's views as final public fields, assigned once from constructor arguments
 * that a subclass supplies in parameter order. It also holds the bindable view model that the
 * abstract setViewModel is left to implement. getCase and setCase reach the same model as
 * getViewModel and setViewModel, and getConstain returns viewCaseActions, so callers can use
 * either name.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen.MentorCaseViewModel;
import com.melrazo.benjohnson.tootootandroid.view.CaseTitleEditText;
import com.melrazo.benjohnson.tootootandroid.view.CircularImageView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoEditText;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

/**
 * Base for the mentor's case screen: the views MentorCaseFragment and CaseActionsTouchListener work
 * with, and the case screen's view model.
 */
public abstract class BaseMentorCaseBinding extends ViewDataBinding {
  /**
   * A CaseTitleEditText, unlike etTitle further down, which is a MelrazoEditText; the two are
   * separate views.
   */
  public final CaseTitleEditText etEditText;

  public final MelrazoEditText etMessageInput;

  public final MelrazoTextView etTitleSize;

  public final ImageButton ibClose;

  public final CircularImageView ivCaseAttachment;

  public final ImageView ivEditTitle;

  public final ImageView ivSaveTitle;

  /**
   * Despite its prefix this is an ImageButton, as ibClose is.
   */
  public final ImageButton ivSend;

  public final LinearLayout llAddStudentsToCase;

  public final LinearLayout llAssignMentor;

  public final LinearLayout llCaseActionsTutorial;

  public final LinearLayout llCaseHeader;

  public final LinearLayout llEditTitleOverlay;

  public final LinearLayout llEscalate;

  public final LinearLayout llMessageInput;

  public final LinearLayout llEditOptions;

  public final RelativeLayout rlMessageViewTitle;

  public final RelativeLayout rlProgressSpinner;

  public final RelativeLayout rlRevealIdentity;

  public final RecyclerView rvMessages;

  public final MelrazoTextView tvContent;

  public final MelrazoTextView tvMainAction;

  public final MelrazoEditText etTitle;

  public final LinearLayout viewCaseActions;

  public final RelativeLayout viewOverlay;

  public final RelativeLayout viewTab;

  @Bindable
  protected MentorCaseViewModel mViewModel;

  protected BaseMentorCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaseTitleEditText etEditText,
      MelrazoEditText etMessageInput,
      MelrazoTextView etTitleSize,
      ImageButton ibClose,
      CircularImageView ivCaseAttachment,
      ImageView ivEditTitle,
      ImageView ivSaveTitle,
      ImageButton ivSend,
      LinearLayout llAddStudentsToCase,
      LinearLayout llAssignMentor,
      LinearLayout llCaseActionsTutorial,
      LinearLayout llCaseHeader,
      LinearLayout llEditTitleOverlay,
      LinearLayout llEscalate,
      LinearLayout llMessageInput,
      LinearLayout llEditOptions,
      RelativeLayout rlMessageViewTitle,
      RelativeLayout rlProgressSpinner,
      RelativeLayout rlRevealIdentity,
      RecyclerView rvMessages,
      MelrazoTextView tvContent,
      MelrazoTextView tvMainAction,
      MelrazoEditText etTitle,
      LinearLayout viewCaseActions,
      RelativeLayout viewOverlay,
      RelativeLayout viewTab) {
    // Every view reference is assigned once here, in parameter order. With nine LinearLayout
    // parameters and several RelativeLayout ones, a subclass that swaps two of the same type still
    // compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditText = etEditText;
    this.etMessageInput = etMessageInput;
    this.etTitleSize = etTitleSize;
    this.ibClose = ibClose;
    this.ivCaseAttachment = ivCaseAttachment;
    this.ivEditTitle = ivEditTitle;
    this.ivSaveTitle = ivSaveTitle;
    this.ivSend = ivSend;
    this.llAddStudentsToCase = llAddStudentsToCase;
    this.llAssignMentor = llAssignMentor;
    this.llCaseActionsTutorial = llCaseActionsTutorial;
    this.llCaseHeader = llCaseHeader;
    this.llEditTitleOverlay = llEditTitleOverlay;
    this.llEscalate = llEscalate;
    this.llMessageInput = llMessageInput;
    this.llEditOptions = llEditOptions;
    this.rlMessageViewTitle = rlMessageViewTitle;
    this.rlProgressSpinner = rlProgressSpinner;
    this.rlRevealIdentity = rlRevealIdentity;
    this.rvMessages = rvMessages;
    this.tvContent = tvContent;
    this.tvMainAction = tvMainAction;
    this.etTitle = etTitle;
    this.viewCaseActions = viewCaseActions;
    this.viewOverlay = viewOverlay;
    this.viewTab = viewTab;
  }

  /**
   * Both setViewModel and setCase arrive here, so the subclass's implementation alone decides how
   * the model is kept.
   */
  public abstract void setViewModel(@Nullable MentorCaseViewModel viewModel);

  public MentorCaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Another name for getViewModel; it returns the same field.
   */
  public MentorCaseViewModel getCase() {
    return mViewModel;
  }

  /**
   * Forwards to setViewModel, so both setters behave the same.
   */
  public void setCase(@Nullable MentorCaseViewModel viewModel) {
    setViewModel(viewModel);
  }

  /**
   * Returns viewCaseActions under another name.
   */
  public LinearLayout getConstain() {
    return viewCaseActions;
  }
}
