/*
 * Binds one RepliesItem to a reply row that has a sent branch and a received branch. getSent
 * chooses which branch's views are visible, and getAttachment sets the four attachment views on
 * both sides. The same message is written to both sentMessageText and receivedMessageText, and
 * visibility decides which one shows; tvTimestamp gets formatTimeStamp(). setRepliesItem sets
 * dirty bit 0x1 and requests a rebind, and executeBindings snapshots and clears the flags, derives
 * four visibility values, then applies them all in one pass. There are no click listeners or
 * observed fields.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.api.RepliesItem;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;

public class RepliesItemBinding extends ReplyItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; mapBindings fills every slot from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 repliesItem, 0x2 initial bind
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout2;
    private final MelrazoTextView receivedMessageText;
    private final LinearLayout sentAttachmentLayout;
    private final View sentAttachmentView;
    private final MelrazoTextView sentMessageText;
    private final LinearLayout receivedLayout;
    private final LinearLayout receivedAttachmentLayout;
    private final MelrazoTextView receivedLabel;
    private final View receivedAttachmentView;

    @android.annotation.SuppressLint("RestrictedApi")
    public RepliesItemBinding(DataBindingComponent bindingComponent, View root) {
        // The eleven slots are indexed 0 to 10; slots 1 and 2 go to the superclass, the rest to
        // fields here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RepliesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (MelrazoTextView) bindings[1]
            );
        // llMessageSent is the superclass's LinearLayout from slot 2; the layout root is rootLayout2
        // from slot 0.
        this.llMessageSent.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.receivedMessageText = (MelrazoTextView) bindings[10];
        this.receivedMessageText.setTag(null);
        this.sentAttachmentLayout = (LinearLayout) bindings[3];
        this.sentAttachmentLayout.setTag(null);
        this.sentAttachmentView = (View) bindings[4];
        this.sentAttachmentView.setTag(null);
        this.sentMessageText = (MelrazoTextView) bindings[5];
        this.sentMessageText.setTag(null);
        this.receivedLayout = (LinearLayout) bindings[6];
        this.receivedLayout.setTag(null);
        this.receivedAttachmentLayout = (LinearLayout) bindings[7];
        this.receivedAttachmentLayout.setTag(null);
        this.receivedLabel = (MelrazoTextView) bindings[8];
        this.receivedLabel.setTag(null);
        this.receivedAttachmentView = (View) bindings[9];
        this.receivedAttachmentView.setTag(null);
        this.tvTimestamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RepliesItem repliesItem = this.repliesItem;
        String repliesItemMessage = null;
        String repliesItemFormatTimeStamp;
        int repliesItemSentViewVISIBLEViewINVISIBLE = 0;
        int repliesItemSentViewVISIBLEViewGONE;
        int repliesItemSentViewGONEViewVISIBLE;
        int repliesItemAttachmentViewVISIBLEViewGONE;
        // Mask 0x3 covers the item bit and the initial-bind bit, so both a new item and the first
        // pass recompute everything.
        if ((dirtyFlags & 0x3L) != 0L) {
            boolean repliesItemSent;
            boolean repliesItemAttachment;
            // A null item reads as not sent and no attachment. The received branch then shows, all
            // attachment views are GONE, and the message and timestamp texts are null.
            if (repliesItem != null) {
                repliesItemFormatTimeStamp = repliesItem.formatTimeStamp();
                repliesItemSent = repliesItem.getSent();
                repliesItemAttachment = repliesItem.getAttachment();
                repliesItemMessage = repliesItem.getMessage();
            } else {
                repliesItemFormatTimeStamp = null;
                repliesItemSent = false;
                repliesItemAttachment = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (repliesItemSent) {
                    dirtyFlags |= 0x8L | 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (repliesItemAttachment) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Unsent items make llMessageSent INVISIBLE rather than GONE, so it keeps its space.
            repliesItemSentViewVISIBLEViewINVISIBLE = repliesItemSent ? View.VISIBLE : View.INVISIBLE;
            // Example: when sent is true, llMessageSent and sentMessageText are VISIBLE and
            // receivedMessageText, receivedLayout and receivedLabel are GONE. When sent is false,
            // llMessageSent is INVISIBLE, sentMessageText is GONE and the received views are
            // VISIBLE.
            repliesItemSentViewVISIBLEViewGONE = repliesItemSent ? View.VISIBLE : View.GONE;
            repliesItemSentViewGONEViewVISIBLE = repliesItemSent ? View.GONE : View.VISIBLE;
            // The same attachment value goes to the attachment layouts and views on both sides,
            // whatever sent is.
            repliesItemAttachmentViewVISIBLEViewGONE = repliesItemAttachment ? View.VISIBLE : View.GONE;
        } else {
            repliesItemFormatTimeStamp = null;
            repliesItemAttachmentViewVISIBLEViewGONE = 0;
            repliesItemSentViewGONEViewVISIBLE = 0;
            repliesItemSentViewVISIBLEViewGONE = 0;
        }
        // All eleven view updates run together under one mask, so the row never mixes values from
        // two items.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.llMessageSent.setVisibility(repliesItemSentViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.receivedMessageText, repliesItemMessage);
            this.receivedMessageText.setVisibility(repliesItemSentViewGONEViewVISIBLE);
            this.sentAttachmentLayout.setVisibility(repliesItemAttachmentViewVISIBLEViewGONE);
            this.sentAttachmentView.setVisibility(repliesItemAttachmentViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sentMessageText, repliesItemMessage);
            this.sentMessageText.setVisibility(repliesItemSentViewVISIBLEViewGONE);
            this.receivedLayout.setVisibility(repliesItemSentViewGONEViewVISIBLE);
            this.receivedAttachmentLayout.setVisibility(repliesItemAttachmentViewVISIBLEViewGONE);
            this.receivedLabel.setVisibility(repliesItemSentViewGONEViewVISIBLE);
            this.receivedAttachmentView.setVisibility(repliesItemAttachmentViewVISIBLEViewGONE);
            // tvTimestamp shows the formatted timestamp, not the message.
            TextViewBindingAdapter.setText(this.tvTimestamp, repliesItemFormatTimeStamp);
        }
    }

    @Override
    public void setRepliesItem(RepliesItem repliesItem) {
        this.repliesItem = repliesItem;
        synchronized (this) {
            // Bit 0x1 is inside mask 0x3, so the next executeBindings refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 also falls inside mask 0x3, so invalidation forces a full refresh of the row.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken; any other id returns false.
        if (3 == variableId) {
            setRepliesItem((RepliesItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
