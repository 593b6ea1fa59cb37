/*
 * Shows the four-dot PIN keypad and carries out the view side of the PIN change. It implements
 * NavigationListener, so ChangePincodeViewModel can mark or clear dots, change the title and show
 * the dialog for each stage. The stages are: old PIN wrong, new PIN too simple, first entry
 * accepted, and the two entries differing. The view model is given this fragment in onCreateView
 * before any key can be pressed.
 */
package com.melrazo.benjohnson.tootootandroid.changepin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.FragmentChangePincodeBinding
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R

class ChangePincodeFragment : BaseFragment(), NavigationListener {
    override fun showPinTooSimple(pin: String?) {
        DialogUtils.showNegativeDialog(
            binding.root.context,
            "Sorry but the pincode $pin is too simple \n please try another pin",
            null
        )
    }

    private lateinit var viewModel: ChangePincodeViewModel
    private lateinit var binding: FragmentChangePincodeBinding

    /**
     * Changes the title so the same four dots now collect the new PIN.
     */
    override fun askForNewPin() {
        binding.title.text = "Enter your new Pin"
        DialogUtils.showPositiveDialog(
            "Great! Enter your new pin",
            "Pin correct",
            binding.root.context,
            null
        )
    }

    override fun showPinIncorrect() {
        DialogUtils.showNegativeDialog(binding.root.context, "Pincode incorrect, Please try again", null)
    }

    /**
     * Clears dots 1 to 4, whatever the current PIN length is.
     */
    override fun clearKeys() {

        markKey(false, 1)
        markKey(false, 2)
        markKey(false, 3)
        markKey(false, 4)

    }

    override fun showPinsDiffer() {
        DialogUtils.showNegativeDialog(binding.root.context,"Pin codes do not match, Please try again",null)
    }

    override fun goBack() {
        dashBoardActivity.navigateBack()
    }

    /**
     * Indices 1 to 4 map to the four key views. Any other index, such as the 0 sent by a backspace
     * on an empty PIN, changes nothing.
     */
    override fun markKey(selected: Boolean, keyIndex: Int) {
        if (keyIndex == 1) {
            binding.viewKey1.isSelected = selected
        }
        if (keyIndex == 2) {
            binding.viewKey2.isSelected = selected
        }
        if (keyIndex == 3) {
            binding.viewKey3.isSelected = selected
        }
        if (keyIndex == 4) {
            binding.viewKey4.isSelected = selected
        }
    }

    override fun showPinCreated() {
            DialogUtils.showPositiveDialog("Great! Just enter your new pin one more time","Pin created",binding.root.context, null )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is bound to the layout, which lets the layout call keyPressed and the
        // other handlers directly.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_change_pincode, container, false)
        viewModel = ViewModelProviders.of(this).get(ChangePincodeViewModel::class.java)

        binding.viewModel = viewModel
        viewModel.onCreate(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
