/*
 * Shows the escalation form for one case: the case id from the fragment arguments goes to a
 * fragment-scoped EscalateCaseViewModel, and the inflated layout binds to that view model for its
 * note and buttons.
 */
package com.melrazo.benjohnson.tootootandroid.escalate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.TextItemBinding
import com.melrazo.educationtwo.R

class EscalateCaseFragment : BaseFragment() {

    private lateinit var viewModel: EscalateCaseViewModel
    private lateinit var binding: TextItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_escalate_case, container, false)
        viewModel = ViewModelProviders.of(this).get(EscalateCaseViewModel::class.java)
        // The arguments bundle must exist. A missing "case" key reads as 0 from Bundle.getLong,
        // and the id is passed on as its decimal string, so 42 becomes "42".
        val id = arguments!!.getLong("case")
        viewModel.init(this, id.toString())

        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
