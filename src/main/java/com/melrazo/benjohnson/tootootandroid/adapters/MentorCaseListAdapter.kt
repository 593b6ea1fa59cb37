/*
 * Lists the mentor cases of one dashboard section, where the section number fixed at construction
 * picks which block of each row is shown and how read and closed states are drawn.
 * onBindViewHolder hands the case at a position, the section and the listener to the holder's
 * bind. A tap reports the case to onCaseClick; a long press reports it with the row view and the
 * section to onCaseLongClick, whose result decides whether the press is consumed. The list is a
 * read-only val with no setter, so showing other cases takes a new adapter.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.databinding.MentorCaseItemBinding
import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.CaseListListener
import com.melrazo.educationtwo.R

/**
 * Sections 0, 1 and 2 are handled in bind; any other value shows none of the three blocks.
 */
class MentorCaseListAdapter(
    private val caseList: List<MentorCase>,
    private val section: Int,
    private val listener: CaseListListener
    ) :
    RecyclerView.Adapter<MentorCaseListAdapter.MentorCaseViewHolder>() {

    /**
     * Made anew on each bind and holding the case, so a tap reports the case the row shows at that
     * moment.
     */
    private class MentorCaseClickListener(
        private val listener: CaseListListener,
        private val item: MentorCase
    ): View.OnClickListener {
        override fun onClick(view: View) {
            listener.onCaseClick(item)
        }
    }

    class MentorCaseViewHolder(var binding: MentorCaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MentorCase, section:Int,listener:CaseListListener) {
            binding.mentorCase = data
            binding.tvMentorCaseTitle.text = data.caseTitle
            // Section 0 shows the priority block, 1 the unassigned block and 2 the assigned block.
            // This only ever sets a block VISIBLE and never hides the others, so they keep
            // whatever visibility they already had.
            when(section) {
                0 -> binding.llPriority.visibility = View.VISIBLE
                1 -> {
                    binding.llUnassigned.visibility = View.VISIBLE
                    // A case not awaiting a reply counts as read: the icon switches to the read
                    // image and the left indicator is marked selected. Otherwise a recycled row
                    // gets the unread look back.
                    if(!data.awaitingReply) {
                        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.img_read))
                        binding.viewUnassignedLeft.isSelected = true
                    } else {
                        binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_placeholder))
                        binding.viewUnassignedLeft.isSelected = false
                    }
                }
                // Mirrors section 1, but uses the left icon and the assigned indicator.
                2 -> {
                    binding.llAssigned.visibility = View.VISIBLE
                    if(!data.awaitingReply) {
                        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.img_read))
                        binding.viewAssignedLeft.isSelected = true
                    } else {
                        binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_placeholder))
                        binding.viewAssignedLeft.isSelected = false
                    }
                }
            }
            // Only an explicit false counts as closed; a null active is treated like an open case.
            // The tint goes on the shown section's indicator, and a recycled row's tint is cleared.
            val indicator = if (section == 1) binding.viewUnassignedLeft else binding.viewAssignedLeft
            // For sections 0 and 2 alike, the indicator here is viewAssignedLeft; only section 1
            // uses viewUnassignedLeft.
            indicator.backgroundTintList = null
            if(data.active == false) {
                // On devices older than Lollipop no tint is set, so a closed case keeps the
                // untinted indicator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    indicator.backgroundTintList = MelrazoApplication.instance.resources.getColorStateList(R.color.closed_case_indicator)
                // Writes into the MentorCase object itself, so the closed case keeps its
                // resolvedMessage as latestMessage in caseList for later binds too. With a null
                // resolvedMessage, latestMessage is left as it was.
                data.resolvedMessage?.run{
                    data.latestMessage = this
                }
            }
            // Both listeners are set again on every bind, so a recycled row reports its current
            // case and section.
            binding.root.setOnClickListener(MentorCaseClickListener(listener,data))
            binding.root.setOnLongClickListener(object:View.OnLongClickListener{
                override fun onLongClick(view: View): Boolean {
                    return listener.onCaseLongClick(data,binding.root,section)
                }
            })
            // Applies the binding changes now, so the row is complete before it is drawn.
            binding.executePendingBindings()
        }


    }

    override fun getItemCount(): Int {
        return caseList.size
    }

    override fun onBindViewHolder(
        holder: MentorCaseViewHolder,
        position: Int
    ) {
        // The same section and listener go to every row.
        holder.bind(caseList[position],section,listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MentorCaseViewHolder {
        val binding = MentorCaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MentorCaseViewHolder(binding)
    }

}
