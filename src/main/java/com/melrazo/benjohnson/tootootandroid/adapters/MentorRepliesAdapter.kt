/*
 * Shows a conversation of mentor replies and notes, one data-bound row each, sliding in the last
 * row once after a list update and offering delete on the current user's unread replies.
 * setMessages swaps the list and sets animateLast; onBindViewHolder then animates the last
 * position once and clears the flag. The holder is its own click listener: a tap on the timestamp
 * of an unread own reply passes the bound message to MessageCallback.deleteMessage, and a tap on a
 * sent bubble or note toggles the timestamp. A null message list shows as empty.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.MentorRepliesItem
import com.melrazo.benjohnson.tootootandroid.databinding.MentorReplyItemBinding
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView

/**
 * messages may be null; getItemCount then returns 0, so no row is bound.
 */
class MentorRepliesAdapter(private var messages: List<MentorRepliesItem>?,
        private var callback: MessageCallback
    ) : RecyclerView.Adapter<MentorRepliesAdapter.MentorReplyViewHolder>() {
    /**
     * Set by setMessages and cleared once the last position has been bound with animation.
     */
    private var animateLast = false
    interface MessageCallback{
        fun deleteMessage(message: MentorRepliesItem)
    }

    class MentorReplyViewHolder(
        var binding: MentorReplyItemBinding,
        private var callback:MessageCallback)
        :View.OnClickListener,RecyclerView.ViewHolder(binding.root)  {
        
        /**
         * Marks an item written by "you" as sent; this changes the item itself and never sets sent
         * back to false.
         */
        fun bind(data: MentorRepliesItem,animate:Boolean) {
            if(data.author.name == "you")
                data.sent = true
            binding.message = data
            // For a deleted message, the text shown is replaced inside the message object with who
            // deleted it and when. bindSenderInfo runs later and makes the timestamp visible again
            // for the user's own messages.
            if(data.deletedAt != null) {
                binding.message?.

                message = "This message has been deleted by ${data.deletedBy} " +
                        "at ${data.deletedAt}"
                binding.tvTimestamp.visibility = View.GONE
            }
            binding.llMessageSent.setOnClickListener(this)
            binding.llNote.setOnClickListener(this)
            // Applies the binding now, so the row's views hold the new data before the slide is
            // set up.
            binding.executePendingBindings()

           // The bubble is hidden, then after 100 ms it is put with its left edge at the row's
           // right edge and slid left by its own width over 200 ms. For a 1080 px row and a 600 px
           // bubble, it starts at x 1080 and ends at x 480, flush right. The widths are read when
           // the runnable runs, not at bind time.
           if(animate){
               if(data.isSentMessage){
                   binding.llMessageSent.visibility = View.INVISIBLE
                   binding.llMessageSent.postDelayed(object:Runnable{
                       override fun run() {
                           binding.llMessageSent.x = binding.root.width.toFloat()
                           binding.llMessageSent.visibility = View.VISIBLE
                           binding.llMessageSent.animate().translationXBy(-binding.llMessageSent.width.toFloat()).setDuration(200).start()
                       }
                   },100)
               }
               // Notes slide in the same way as sent messages.
               if(data.isNote){
                   binding.llNote.visibility = View.INVISIBLE
                   binding.llNote.postDelayed(object:Runnable{
                       override fun run() {
                           binding.llNote.x = binding.root.width.toFloat()
                           binding.llNote.visibility = View.VISIBLE
                           binding.llNote.animate().translationXBy(-binding.llNote.width.toFloat()).setDuration(200).start()
                       }
                   },100)
               }
           }
            bindSenderInfo(data)
            }

        private fun bindSenderInfo(item:MentorRepliesItem){
            // Only the current user's replies get sender info. Notes and replies the user has read
            // just show sideText. Only an unread reply's timestamp deletes, so a recycled row's
            // delete listener is dropped first.
            binding.tvTimestamp.setOnClickListener(null)
            if(item.author.name == "you") {
                binding.tvTimestamp.visibility = View.VISIBLE
                if ((item.isNote || item.readByUser)) {
                    binding.tvTimestamp.text = item.sideText
                } else {
                    // Builds "Reply sent by you at", the formatted time, then "\nNot seen yet."
                    // and " Delete this unread reply"; no space is added between "at" and the
                    // time.
                    val spannableText = SpannableStringBuilder()
                    spannableText.append("Reply sent by ")
                    spannableText.append(item.author.name).append(" at")
                        .append(item.formatTimeStamp()).append("\nNot seen yet.")
                    val red = Color.RED
                    val clickText = " Delete this unread reply"
                    spannableText.append(clickText)
                    // The first, case-sensitive match of clickText starts the red span, which runs
                    // to the end of the text, leading space included.
                    spannableText.setSpan(
                        ForegroundColorSpan(red),spannableText.
                        indexOf(clickText, 0, false),
                        spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTimestamp.setText(spannableText, TextView.BufferType.SPANNABLE)
                    // Only in this case does a timestamp tap reach onClick and delete the message.
                    binding.tvTimestamp.setOnClickListener(this)
                }

            }
       }
        fun toggleTimestamp(timeStamp: MelrazoTextView) {
            if (timeStamp.visibility == View.GONE) {
                timeStamp.visibility = View.VISIBLE
            } else {
                timeStamp.visibility = View.GONE
            }
        }

        /**
         * binding.message is set in bind, so it is non-null once a row has been bound.
         */
        override fun onClick(view: View) {
            if(view == binding.tvTimestamp){
                callback.deleteMessage(binding.message!!)
            }
            else
                toggleTimestamp(binding.tvTimestamp)

        }

    }

    override fun onBindViewHolder(holder: MentorReplyViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so this is only reached with a list present.
        val message = messages!![position]
        // With 5 messages and animateLast set, only position 4 animates; clearing the flag after
        // keeps later rebinds of that row still.
        val animate = animateLast  && position == (messages?.count()!! - 1)
        holder.bind(message,animate)
        if(animate) animateLast = false
    }

    override fun getItemCount(): Int {
        return if(messages == null) 0 else messages!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MentorReplyViewHolder {
        val binding = MentorReplyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MentorReplyViewHolder(binding,callback)
    }

    fun setMessages(newMessages:List<MentorRepliesItem>){
        // the last message is animated only when the count stays the same
        animateLast = newMessages.size == itemCount
        // Assigned after the comparison above, since itemCount still reads the old list there:
        // going from 3 items to 3 animates, from 3 to 4 does not.
        messages = newMessages
        notifyDataSetChanged()
    }
}
