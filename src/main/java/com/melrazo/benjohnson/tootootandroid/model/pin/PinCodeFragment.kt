/*
 * Shows a pin keypad with four entry indicators and displays what PinViewModel decides. The
 * fragment sets itself as the view model's view and binds the model to the layout. From then on,
 * the model drives it through the DetailsListener methods. markKey lights one indicator per
 * entered key, and askToConfirmPin resets them and slides the keypad out and back for a second
 * entry. clearPin resets after a mismatch, while savePin, openDashboard, logOut and closeScreen
 * end the flow through appSetupActivity, AppSetupActivity or the back stack. The cancel button
 * appears only when a pin is already stored under "userPin".
 */
package com.melrazo.benjohnson.tootootandroid.model.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.BaseActivity
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.databinding.PinKeypadBinding
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R

class PinCodeFragment : BaseFragment(), DetailsListener {

    private lateinit var binding: PinKeypadBinding
    private lateinit var viewModel: PinViewModel

    override fun openDashboard(body: CheckDetailsResponse) {
        appSetupActivity.navigateToDashboard(body)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pincode, container, false)
        viewModel = ViewModelProviders.of(this).get(PinViewModel::class.java)
        // The listener is set before the model is handed to the layout, so any callback the model
        // makes already has a fragment to reach.
        viewModel.view = this
        binding.viewModel = viewModel

        (activity as BaseActivity).applyStatusBarColor(R.color.bg_pincode)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context
        // A stored "userPin" means a pin already exists, so cancelling is offered. Otherwise the
        // button keeps the visibility set in the layout.
        if (StorageUtils.hasKey(context,  "userPin")) {
            binding.tvPinCancelBtn.visibility = View.VISIBLE
        }

    }

    override fun logOut() {
        appSetupActivity.logoutToSplash()
    }

    /**
     * keyNumber is the 1-based indicator position, and values outside 1 to 4 change nothing.
     * Indicator 1 is found by id in the fragment's view, while indicators 2 to 4 come from the
     * binding.
     */
    override fun markKey(selected: Boolean, keyNumber: Int) {

        if (keyNumber == 1) {
            view!!.findViewById<View>(R.id.view_key1).isSelected = selected
        }
        if (keyNumber == 2) {
            binding.viewKey2.isSelected = selected
        }
        if (keyNumber == 3) {
            binding.viewKey3.isSelected = selected
        }
        if (keyNumber == 4) {
            binding.viewKey4.isSelected = selected
        }
    }

    override fun savePin(pin: String) {


            // When pinAlreadyExists is true, the pin is stored under "userPin" and the fragment
            // closes via popBackStack(). Otherwise fingerprint use is switched off and the pin goes to
            // logUserIn.
            if (viewModel.pinAlreadyExists(context)){

                StorageUtils.putStringPref(pin, "userPin",binding.root.context)


                fragmentManager?.popBackStack()
            }
            else{


                (activity as AppSetupActivity).setUseFingerprint(false)
                viewModel.logUserIn(binding.root.context,pin)
                }





    }

    /**
     * Clears all four indicators and the stage-1 selection. When pinsDiffered is true, it also shows
     * the pins-different error dialog.
     */
    override fun clearPin(pinsDiffered: Boolean) {
        markKey(false, 1)
        markKey(false, 2)
        markKey(false, 3)
        markKey(false, 4)
        binding.tvPincodeStage1.isSelected = false

        if (pinsDiffered) {
            DialogUtils.showNegativeDialog(binding.root.context,
                getString(R.string.dialog_pins_different), null)
        }
    }

    override fun askToConfirmPin() {
        markKey(false, 1)
        markKey(false, 2)
        markKey(false, 3)
        markKey(false, 4)
        // Selecting the stage-1 label marks the confirming entry, and clearPin deselects it again.
        binding.tvPincodeStage1.isSelected = true

        // The two animations run in sequence. The slide-out's end listener moves the keypad and
        // starts the slide-in, so the second animation cannot begin before the first has finished.
        val anim = AnimationUtils.loadAnimation(context, R.anim.pincode_move_out)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Setting x to the root's width places the keypad's left edge at the root's right
                // edge, just out of view, where the slide-in starts.
                binding.llKeys.x =
                    binding.root.width.toFloat()

                val anim = AnimationUtils.loadAnimation(context, R.anim.pincode_move_in)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Centres the keypad horizontally. For example, a 1080-pixel root and a
                        // 600-pixel keypad give x = 540 - 300 = 240.
                        binding.llKeys.x =
                            binding.root.width / 2f - binding.llKeys.width / 2
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })

                binding.llKeys.startAnimation(anim)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        binding.llKeys.startAnimation(anim)
    }

    override fun showPinCreated() {
        val message = "Great! Just enter your new pin one more time"
        val title = "Pin created"
        DialogUtils.showPositiveDialog(message, title,binding.root.context,null)
    }

    /**
     * Closes the fragment via popBackStack() without showing any message.
     */
    override fun closeScreen() {
        fragmentManager!!.popBackStack()
    }

    override fun showPinTooSimple(pin: String) {
        // The rejected pin is included in the message, so the user sees which value was turned
        // down.
        DialogUtils.showNegativeDialog(binding.root.context,
            "Sorry but the pincode $pin is too simple \n please try another pin", null)
    }

    override fun requestFailed(message: String?) {
        // Unlike the other error dialogs here, this call passes a fourth argument, true. The
        // message may be null.
        DialogUtils.showNegativeDialog(binding.root.context,message,null,true)
    }
}
