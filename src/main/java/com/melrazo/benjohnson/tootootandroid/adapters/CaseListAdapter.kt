/*
 * Shows a list of cases in a RecyclerView, one data-bound row per case, and passes taps and long
 * presses to a CaseClickListener. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * the case at that position and the current hideBodies flag to bind, which sets the row's look.
 * replaceCases swaps the backing list and setHideBodies swaps the flag; both then ask for the rows
 * to be rebound so the new state shows.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.Case
import com.melrazo.benjohnson.tootootandroid.dashboard.CaseClickListener
import com.melrazo.benjohnson.tootootandroid.databinding.CaseItemBinding

class CaseListAdapter(
    private var hideBodies:Boolean,
    private var cases: List<Case>,
    private val listener: CaseClickListener) :
    RecyclerView.Adapter<CaseListAdapter.CaseViewHolder>() {

    private var selectedPosition: Int? = null

    class CaseViewHolder(var binding: CaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A tap opens the case by its id turned into a string, so an id of 42 is passed as "42".
         */
        private class OpenCaseClickListener(
            private val listener: CaseClickListener,
            private val item: Case
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                listener.openCase(item.id.toString())
            }
        }

        /**
         * Each check below sets both of its outcomes, so a recycled row never keeps the alpha,
         * body visibility or title of the case it showed before.
         */
        fun bind(
            data: Case,
            listener: CaseClickListener,
            hideBodies:Boolean) {
            binding.case = data
            binding.root.setOnClickListener(OpenCaseClickListener(listener, data))
            // The long press returns whatever onCaseClick returns, which tells Android whether the
            // press was consumed.
            binding.root.setOnLongClickListener(object: View.OnLongClickListener{
                override fun onLongClick(view: View): Boolean {
                    return(listener.onCaseClick(data,binding.root))
                }
            })
            // Cases awaiting a reply are drawn fully opaque; all others are faded to 60%.
            if (data.awaitingReply)
                binding.llCaseItem.alpha = 1.0f
            else
                binding.llCaseItem.alpha = 0.6f
            // GONE takes the body out of the layout entirely, and the hidden-text image takes its
            // place.
            if(hideBodies)
            {
                binding.tvCaseBody.visibility = View.GONE
                binding.ivHiddenText.visibility = View.VISIBLE
            }
            else{
                binding.tvCaseBody.visibility = View.VISIBLE
                binding.ivHiddenText.visibility = View.GONE
            }
            // A null or empty title falls back to fixed text.
            if(!data.title.isNullOrEmpty())
                binding.tvCaseTitle.text = data.title
            else
                binding.tvCaseTitle.text = "View your message"

            // Applies the binding changes now rather than at the next frame, so the row is
            // complete before it is drawn.
            binding.executePendingBindings()
        }

    }

    override fun onBindViewHolder(holder: CaseViewHolder, position: Int) {
        holder.bind(cases[position], listener,hideBodies)
    }

    override fun getItemCount(): Int {
        return cases.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CaseViewHolder {
        val binding = CaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CaseViewHolder(binding)
    }

    fun replaceCases(newCases: List<Case>) {
        selectedPosition = null
        cases = newCases
        this.notifyDataSetChanged()
    }

    fun setHideBodies(hide:Boolean){
        hideBodies = hide;
        refresh()
    }

    /**
     * Marks the whole data set as changed, then each row from the last index down to 0, so every
     * shown row is rebound with the current hideBodies.
     */
    fun refresh(){
        super.notifyDataSetChanged()
        for(i in itemCount-1 downTo 0)
            notifyItemChanged(i)
    }
}
