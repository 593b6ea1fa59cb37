/*
 * Binds one MentorRepliesItem to a reply row: executeBindings reads whether the item is a sent
 * message, a note or a received message and whether it has an attachment, turns each into a
 * visibility value, and writes the message text into three text views. Which of those views
 * actually shows depends on the visibilities, so one layout serves every kind of reply. Dirty bit
 * 0x2 marks a full invalidation and 0x1 a replaced item; either one triggers the whole pass.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem;
import com.melrazo.educationtwo.R;

public class MentorRepliesItemBinding extends MentorReplyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_timestamp is looked up by resource id, landing in slot 14; it goes to the superclass
     * and is not otherwise bound here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_timestamp, 14);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout attachmentLayout;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView noteText;

    private final android.view.View attachmentDivider;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView messageText2;

    private final LinearLayout receivedLayout;
    private final View receivedDivider;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView sentText;
    private final LinearLayout sentLayout;
    private final View sentDivider;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView bodyText;
    private final LinearLayout bottomLayout;

    // bindings
    private long dirtyFlags = -1L;

    public MentorRepliesItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fifteen slots, indices 0 to 14: slots 1, 5 and 14 feed the superclass constructor and
        // the rest become local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MentorRepliesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[14]
        );
        // llMessageSent and llNote are the inherited views from slots 1 and 5, assigned by the
        // super call.
        this.llMessageSent.setTag(null);
        this.llNote.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.attachmentLayout = (android.widget.LinearLayout) bindings[10];
        this.attachmentLayout.setTag(null);
        this.noteText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[11];
        this.noteText.setTag(null);
        this.attachmentDivider = (android.view.View) bindings[12];
        this.attachmentDivider.setTag(null);
        this.messageText2 = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[13];
        this.messageText2.setTag(null);
        this.receivedLayout = (android.widget.LinearLayout) bindings[2];
        this.receivedLayout.setTag(null);
        this.receivedDivider = (android.view.View) bindings[3];
        this.receivedDivider.setTag(null);
        this.sentText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4];
        this.sentText.setTag(null);
        this.sentLayout = (android.widget.LinearLayout) bindings[6];
        this.sentLayout.setTag(null);
        this.sentDivider = (android.view.View) bindings[7];
        this.sentDivider.setTag(null);
        this.bodyText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[8];
        this.bodyText.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the item
        // untouched.
        if (3 == variableId) {
            setItem((MentorRepliesItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MentorRepliesItem Item) {
        // A null item is allowed and yields the all-false visibilities set up in executeBindings.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so only setItem or invalidateAll cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int leftLayoutVisible = 0;
        int rightLayoutVisible = 0;
        boolean isNote = false;
        boolean isSentMessage = false;
        int recievedVisible = 0;
        java.lang.String bodyTextString = null;
        boolean isReceivedMessage = false;
        int attachmentVisibility = 0;
        boolean isAttachment = false;
        com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four flags stay false and the message stays null, so the sent
            // views and the attachment and received groups become GONE, llNote INVISIBLE, and all
            // three text views get null text.
            if (item != null) {
                isSentMessage = item.isSentMessage();
                isNote = item.isNote();
                isAttachment = item.getAttachment();
                bodyTextString = item.getMessage();
                isReceivedMessage = item.isReceivedMessage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSentMessage) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNote) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAttachment) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isReceivedMessage) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Zero is View.VISIBLE, so a sent message shows llMessageSent and sentText; otherwise
            // they are removed from the layout.
            leftLayoutVisible = ((isSentMessage) ? (0) : (android.view.View.GONE));
            // A non-note leaves llNote INVISIBLE rather than GONE, so it still takes up its space.
            rightLayoutVisible = ((isNote) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            if (isAttachment) {
                attachmentVisibility = android.view.View.VISIBLE;
            } else {
                attachmentVisibility = android.view.View.GONE;
            }
            recievedVisible = ((isReceivedMessage) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // recievedVisible drives noteText, messageText2 and bottomLayout; attachmentVisibility
        // drives attachmentLayout, attachmentDivider, receivedLayout, receivedDivider, sentLayout
        // and sentDivider. Example: a sent message with no attachment that is neither note nor
        // received shows llMessageSent and sentText, makes llNote INVISIBLE, and sets the six
        // attachment views and the three received views to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llMessageSent.setVisibility(leftLayoutVisible);
            this.llNote.setVisibility(rightLayoutVisible);
            this.attachmentLayout.setVisibility(attachmentVisibility);
            this.noteText.setVisibility(recievedVisible);
            this.attachmentDivider.setVisibility(attachmentVisibility);
            // The same message string goes to messageText2, sentText and bodyText; visibility
            // decides which copy is seen, and bodyText's own visibility is never changed here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText2, bodyTextString);
            this.messageText2.setVisibility(recievedVisible);
            this.receivedLayout.setVisibility(attachmentVisibility);
            this.receivedDivider.setVisibility(attachmentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentText, bodyTextString);
            this.sentText.setVisibility(leftLayoutVisible);
            this.sentLayout.setVisibility(attachmentVisibility);
            this.sentDivider.setVisibility(attachmentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, bodyTextString);
            this.bottomLayout.setVisibility(recievedVisible);
        }
    }
}
