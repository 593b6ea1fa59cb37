/*
 * An abstract binding for the rv_tem_message layout that exposes a message container and a
 * timestamp view and keeps a bindable RepliesItem. A concrete subclass implements setRepliesItem,
 * and getRepliesItem reads the stored field back.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.RepliesItem;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public abstract class ReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMessageSent;

  @NonNull
  public final MelrazoTextView tvTimestamp;

  @Bindable
  protected RepliesItem repliesItem;

  protected ReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMessageSent, MelrazoTextView tvTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessageSent = llMessageSent;
    this.tvTimestamp = tvTimestamp;
  }

  public abstract void setRepliesItem(@Nullable RepliesItem repliesItem);

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates rv_tem_message under root and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ReplyItemBinding>inflateInternal(inflater, R.layout.rv_tem_message, root, attachToRoot, component);
  }

  public RepliesItem getRepliesItem() {
    return repliesItem;
  }
}
