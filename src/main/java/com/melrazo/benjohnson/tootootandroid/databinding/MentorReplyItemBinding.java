/*
 * Abstract binding for one mentor message row inflated from rv_item_mentor_message. It exposes the
 * sent-message layout, the note layout and the timestamp view, and it holds the bound
 * MentorRepliesItem. A subclass writes the item through setItem. getMessage and setMessage are a
 * second name for the same item, and both inflate overloads go through
 * ViewDataBinding.inflateInternal.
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

import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public abstract class MentorReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMessageSent;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final MelrazoTextView tvTimestamp;

  /**
   * Read by getItem and getMessage. Only the subclass's setItem is expected to assign it.
   */
  @Bindable
  protected MentorRepliesItem item;

  protected MentorReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMessageSent, LinearLayout llNote, MelrazoTextView tvTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessageSent = llMessageSent;
    this.llNote = llNote;
    this.tvTimestamp = tvTimestamp;
  }

  public abstract void setItem(@Nullable MentorRepliesItem item);

  @Nullable
  public MentorRepliesItem getItem() {
    return item;
  }

  public static MentorReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have no DataBindingComponent can
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MentorReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so this inflates only rv_item_mentor_message, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MentorReplyItemBinding>inflateInternal(inflater, R.layout.rv_item_mentor_message, root, attachToRoot, component);
  }

  public MentorRepliesItem getMessage() {
    return item;
  }

  public void setMessage(@Nullable MentorRepliesItem message) {
    // Delegates to setItem, so both names store the same field and trigger the same rebind.
    setItem(message);
  }
}
