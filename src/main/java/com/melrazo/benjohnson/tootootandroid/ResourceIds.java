package com.melrazo.benjohnson.tootootandroid;

import com.melrazo.educationtwo.R;

/**
 * The ids of the confirmation dialog's message and its two actions.
 */
public final class ResourceIds {
  public static final int tvMessage = R.id.tv_msg;

  public static final int tvCancel = R.id.tv_neg_action;

  public static final int tvConfirm = R.id.tv_pos_action;
}
