/*
 * Lets an admin write a message to students, optionally starting from one of three string-resource
 * templates shown in an overlay. onCreateView takes the AdminDashboardViewModel scoped to the
 * dashboard fragment, so both screens share the message text. applyTemplate writes a chosen
 * template into that view model and the text field, then onClick hides the overlay.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.AdminDashboardMessageBinding
import com.melrazo.educationtwo.R

class EditStudentMessageFragment : BaseFragment(), View.OnClickListener   {

    private lateinit var binding: AdminDashboardMessageBinding

    override fun onClick(v: View?) {
        // The template ids and the create-case id all hide the overlay afterwards, and the
        // create-case id does nothing else. Any other id returns with the overlay still shown.
        when(v?.id){
            R.id.tv_case_template_1 -> {applyTemplate(R.string.tv_site_message_template_1)}
            R.id.tv_case_template_2 -> {applyTemplate(R.string.tv_site_message_template_2)}
            R.id.tv_case_template_3 -> {applyTemplate(R.string.tv_site_message_template_3)}
            R.id.tv_create_case -> {}
            else -> return
        }
        binding.llTemplateOverlay.visibility = View.GONE
    }

    private fun applyTemplate(id: Int){
        val data = getString(id)
        // Nothing is stored if no view model is bound, but onCreateView binds one before any
        // listener is set.
        binding.viewModel?.studentMessage = data
        binding.searchInput.setText(getString(id))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_student_message, container, false)
        val fragmentManager = fragmentManager!!
        // The first fragment in the manager must be an AdminDashboardFragment, or the cast throws
        // ClassCastException. Scoping to it hands both screens the same view model instance.
        val dashFrag = fragmentManager.fragments.first() as AdminDashboardFragment
        binding.viewModel = ViewModelProviders.of(dashFrag).get(AdminDashboardViewModel::class.java)
        // Templates are only offered while no message has been written yet
        if (binding.viewModel!!.studentMessage.isEmpty()) {
            binding.fourthText.setOnClickListener(this)
            binding.thirdText.setOnClickListener(this)
            binding.secondText.setOnClickListener(this)
            binding.firstText.setOnClickListener(this)
        } else {
            binding.llTemplateOverlay.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
