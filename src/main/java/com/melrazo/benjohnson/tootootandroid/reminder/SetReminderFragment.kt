/*
 * Hosts the set-reminder screen and carries out SetReminderViewModel's view requests through the
 * DatePickerListener interface. onCreateView inflates the bound layout, fetches the view model and
 * passes it this fragment plus the case id from the arguments. The view model then calls back to
 * redraw the bound text, open the date picker and slide the Done button in or out.
 */
package com.melrazo.benjohnson.tootootandroid.reminder

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.databinding.TextPairItemBinding
import com.melrazo.educationtwo.R
import java.util.Calendar

class SetReminderFragment : BaseFragment(), DatePickerListener {

    private lateinit var viewModel: SetReminderViewModel
    private lateinit var binding: TextPairItemBinding

    override fun refreshReminder() {
        binding.invalidateAll()
    }

    override fun showDoneButton(enable: Boolean) {
        when {
            enable && binding.tvSetReminder.visibility != View.VISIBLE -> {
                // Setting y to the root's height puts the button's top at the bottom edge. The
                // delayed block then moves it up by its own height, so it ends flush with the
                // bottom. That height is read inside the block, after the view has been made
                // visible.
                binding.tvSetReminder.y = binding.root.height.toFloat()
                binding.tvSetReminder.visibility = View.VISIBLE
                binding.tvSetReminder.postDelayed({
                    binding.tvSetReminder.animate().translationYBy(-binding.tvSetReminder.height.toFloat()).setDuration(300).start()
                }, 50)
            }
            // The visibility checks make a repeated call with the same flag do nothing once the
            // button has settled.
            !enable && binding.tvSetReminder.visibility == View.VISIBLE -> {
                binding.tvSetReminder.animate().translationYBy(binding.tvSetReminder.height.toFloat()).setDuration(300).start()
                // The 300 ms delay matches the slide-out duration, so the button becomes invisible
                // only after it has moved off screen.
                binding.tvSetReminder.postDelayed({
                    binding.tvSetReminder.visibility = View.INVISIBLE
                }, 300)
            }
        }
    }

    override fun showDatePicker(listener: DatePickerDialog.OnDateSetListener) {
        val cal = Calendar.getInstance()
        // The dialog opens on tomorrow, but minDate still lets today be picked.
        cal.add(Calendar.DATE, 1)
        var year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        var datePickerDialog: DatePickerDialog? = null
        // With no context attached, no dialog is created and nothing is shown.
        context?.let {
            datePickerDialog = DatePickerDialog(it, listener, year, month, day)
        }
        datePickerDialog?.datePicker?.minDate = System.currentTimeMillis()
        datePickerDialog?.show()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_reminder, container, false)
        viewModel = ViewModelProviders.of(this).get(SetReminderViewModel::class.java)
        // getLong returns 0 when the key is missing, so that case becomes "0"; the !! below throws
        // only when the fragment has no arguments at all.
        val case = arguments?.getLong("case")
        viewModel.init(this, case!!.toString())
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
