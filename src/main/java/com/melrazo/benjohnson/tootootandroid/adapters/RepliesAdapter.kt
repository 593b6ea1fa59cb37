/*
 * Displays chat replies as rows whose message can be dragged sideways to reveal a timestamp,
 * springing back when released. updateReplies swaps the list and rebinds every row, and a flag it
 * sets decides whether the last row slides in from the right edge. Each view holder is the touch
 * listener for its own message view and keeps the grip offset between a press and the moves that
 * follow.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.RepliesItem
import com.melrazo.benjohnson.tootootandroid.databinding.ReplyItemBinding

class RepliesAdapter(private var replies: List<RepliesItem>?) :
    RecyclerView.Adapter<RepliesAdapter.RepliesViewHolder>() {

    /**
     * True when the latest updateReplies list had the same length as the list before it; false
     * until the first update.
     */
    private var sizeUnchanged = false

    override fun onBindViewHolder(holder: RepliesViewHolder, position: Int) {
        holder.bind(replies!![position], sizeUnchanged && position == replies!!.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepliesViewHolder {
        val binding = ReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepliesViewHolder(binding)
    }

    fun updateReplies(newReplies: List<RepliesItem>) {
        sizeUnchanged = newReplies.size == this.itemCount
        this.replies = newReplies
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (replies == null) 0 else replies!!.size
    }

    class RepliesViewHolder(val binding: ReplyItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnTouchListener {

        private var dragOffset: Float? = null
        private var startX: Float? = null

        fun bind(data: RepliesItem, isLast: Boolean) {
            if (data.author == "you") {
                data.sent = true
            }
            binding.repliesItem = data
            binding.llMessageSent.setOnTouchListener(this)
            binding.executePendingBindings()
            startX = binding.llMessageSent.x
            // The row is invisible but still laid out; after 100 ms it is placed at the parent's
            // right edge and moved left by its own width, e.g. parent 1000 and message 400 go from
            // x 1000 to 600.
            if (isLast) {
                // Slide the last message in from the right edge
                binding.llMessageSent.visibility = View.INVISIBLE
                binding.llMessageSent.postDelayed(object : Runnable {
                    override fun run() {
                        binding.llMessageSent.x = binding.root.width.toFloat()
                        binding.llMessageSent.visibility = View.VISIBLE
                        binding.llMessageSent.animate()
                            .translationXBy(-binding.llMessageSent.width.toFloat())
                            .setDuration(200)
                            .start()
                    }
                }, 100)
            }
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // View x minus finger x keeps the finger on the same point of the message: x
                    // 300 and finger 350 give -50, so a finger at 250 puts the view at 200.
                    dragOffset = view.x - motionEvent.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    view.animate()
                        .x(motionEvent.rawX + dragOffset!!)
                        .setDuration(0)
                        .start()

                    // Fade the timestamp in as the message is dragged away from the right edge
                    val newAlpha = ((1f / binding.tvTimestamp.width) *
                            (binding.root.width - view.x - view.width))
                    // Alpha is the gap between the message's right edge and the parent's right
                    // edge divided by the timestamp width: width 100 and gap 50 give 0.5.
                    binding.tvTimestamp.alpha = newAlpha
                }
                else -> {
                    // Lifting, cancelling or any other action snaps the message back to
                    // right-aligned and hides the timestamp.
                    view.animate()
                        .x(binding.root.width.toFloat() - view.width)
                        .setDuration(100)
                        .start()
                    binding.tvTimestamp.alpha = 0f
                }
            }
            // Returning true consumes the press so the following MOVE events reach this listener,
            // which relies on ACTION_DOWN having set dragOffset.
            return true
        }
    }
}
