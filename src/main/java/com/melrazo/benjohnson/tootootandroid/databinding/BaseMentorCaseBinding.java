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
  public final CaseTitleEditText etCaseTitle;

  public final MelrazoEditText etMessage;

  public final MelrazoTextView etTitleSize;

  public final ImageButton ibClose;

  public final CircularImageView ivMessageType;

  public final ImageView ivEditTitle;

  public final ImageView ivSaveTitle;

  public final ImageButton ibSendMessage;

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

  public final MelrazoTextView tvIdentity;

  public final MelrazoTextView tvMainAction;

  public final MelrazoEditText etTitle;

  public final LinearLayout viewCaseActions;

  public final RelativeLayout viewOverlay;

  public final RelativeLayout viewTab;

  @Bindable
  protected MentorCaseViewModel mViewModel;

  protected BaseMentorCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaseTitleEditText etCaseTitle,
      MelrazoEditText etMessage,
      MelrazoTextView etTitleSize,
      ImageButton ibClose,
      CircularImageView ivMessageType,
      ImageView ivEditTitle,
      ImageView ivSaveTitle,
      ImageButton ibSendMessage,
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
      MelrazoTextView tvIdentity,
      MelrazoTextView tvMainAction,
      MelrazoEditText etTitle,
      LinearLayout viewCaseActions,
      RelativeLayout viewOverlay,
      RelativeLayout viewTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCaseTitle = etCaseTitle;
    this.etMessage = etMessage;
    this.etTitleSize = etTitleSize;
    this.ibClose = ibClose;
    this.ivMessageType = ivMessageType;
    this.ivEditTitle = ivEditTitle;
    this.ivSaveTitle = ivSaveTitle;
    this.ibSendMessage = ibSendMessage;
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
    this.tvIdentity = tvIdentity;
    this.tvMainAction = tvMainAction;
    this.etTitle = etTitle;
    this.viewCaseActions = viewCaseActions;
    this.viewOverlay = viewOverlay;
    this.viewTab = viewTab;
  }

  public abstract void setViewModel(@Nullable MentorCaseViewModel viewModel);

  public MentorCaseViewModel getViewModel() {
    return mViewModel;
  }

  public MentorCaseViewModel getCase() {
    return mViewModel;
  }

  public void setCase(@Nullable MentorCaseViewModel viewModel) {
    setViewModel(viewModel);
  }

  public MelrazoEditText getEtMessageInput() {
    return etMessage;
  }

  public CaseTitleEditText getEtEditText() {
    return etCaseTitle;
  }

  public CircularImageView getIvCaseAttachment() {
    return ivMessageType;
  }

  public ImageButton getIvSend() {
    return ibSendMessage;
  }

  public MelrazoTextView getTvContent() {
    return tvIdentity;
  }

  public LinearLayout getConstain() {
    return viewCaseActions;
  }
}
