/*
 * Hosts a note-editing form whose layout is bound to an IncidentViewModel, and registers itself as
 * that model's ProfileListener so the model can call back into it. As the text changes, the model
 * asks showDoneButton to slide the message view in or out. A done click returns through
 * openIncidentDetails, which hides the keyboard and hands note and title to the dashboard
 * activity. Binding and model are lateinit, so the listener methods work only after onCreateView
 * has run.
 */
package com.melrazo.benjohnson.tootootandroid.incident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.NoteEditBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.educationtwo.R

class CreateIncidentFragment : BaseFragment(), ProfileListener {
    private lateinit var binding : NoteEditBinding
    private lateinit var viewModel : IncidentViewModel

    override fun showDoneButton(show : Boolean) {
        // Slide the message in from the bottom edge, or slide it out and hide it afterwards
        if (show && binding.tvMessageStudent.visibility != View.VISIBLE) {
            // Setting y to the root's height puts the view's top at the bottom edge, just
            // off-screen. Translating up by its own height then brings it fully into view.
            binding.tvMessageStudent.y = binding.root.height.toFloat()
            binding.tvMessageStudent.visibility = View.VISIBLE
            binding.tvMessageStudent.postDelayed({
                binding.tvMessageStudent.animate().translationYBy(-1f * binding.tvMessageStudent.height).setDuration(300).start()
            }, 50)
        } else if (!show && binding.tvMessageStudent.visibility == View.VISIBLE) {
            binding.tvMessageStudent.animate().translationYBy(binding.tvMessageStudent.height.toFloat()).setDuration(300).start()
            binding.tvMessageStudent.postDelayed({
                // The 300 ms delay matches the slide-out duration, so the view hides only after it
                // has left the screen.
                binding.tvMessageStudent.visibility = View.INVISIBLE
            }, 300)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_incident, container, false)
        // Scoping the model to this fragment keeps it across configuration changes, so the view
        // reference is reassigned on every onCreateView.
        this.viewModel = ViewModelProviders.of(this).get(IncidentViewModel::class.java)
        this.viewModel.run {
            view = this@CreateIncidentFragment
        }

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openIncidentDetails(note : String, title : String) {
        // view is the fragment's root and is non-null only between onCreateView and onDestroyView.
        AppUtils.hideKeyboard(view!!)
        dashBoardActivity.openIncidentDetails(note, title)
    }
}
