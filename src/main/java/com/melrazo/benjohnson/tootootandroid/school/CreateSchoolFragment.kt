/*
 * Shows a school registration form bound to a CreateSchoolViewModel, and acts as its
 * LoginListener, turning the model's outcomes into dialogs and back-stack pops. After a successful
 * request, a positive dialog appears and the fragment is popped only when that dialog is
 * cancelled. A close without success pops at once. A failure shows a generic error dialog and
 * leaves the form open for another try.
 */
package com.melrazo.benjohnson.tootootandroid.school

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.SingleTextBinding
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class CreateSchoolFragment : BaseFragment(), LoginListener {
    override fun closeSchoolRequest(requested: Boolean) {
        if (requested) {
            DialogUtils.showPositiveDialog(getString(R.string.school_creaated),
                getString(R.string.positive_dialog_title), context, DialogInterface.OnCancelListener {
                    fragmentManager!!.popBackStack()
                })
        } else {
            fragmentManager!!.popBackStack()
        }
    }

    override fun showGenericError() {
        DialogUtils.showNegativeDialog(context!!, getString(R.string.generic_error), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<SingleTextBinding>(inflater, R.layout.fragment_create_school, container, false)
        val viewModel = ViewModelProviders.of(this).get(CreateSchoolViewModel::class.java)

        // init must run before any click or callback reaches the model, because its view and
        // context are lateinit.
        viewModel.init(this, context!!)

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
