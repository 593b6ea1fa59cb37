/*
 * Builds the admin dashboard screen. It creates an AdminDashboardViewModel scoped to this
 * fragment, binds it to the layout and hands the fragment to it as the AdminDashboardView through
 * adminDashboardStarted. Among its AdminDashboardView overrides, showStats clears the contents
 * layout and rebuilds it from an array of stat fields, one header or one row of cards per field.
 * The navigation overrides push fragments into fl_admin_dashboard through a FragmentSwitcher. The
 * same view model is read back by DashboardClickListener and by AdminDetailsFragment.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.FragmentSwitcher
import com.melrazo.benjohnson.tootootandroid.databinding.AdminDashboardBinding
import com.melrazo.benjohnson.tootootandroid.settings.SettingsFragment
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView
import com.melrazo.educationtwo.R
import java.util.Calendar

class AdminDashboardFragment : BaseFragment(), AdminDashboardView {

    private lateinit var binding:     AdminDashboardBinding
    private lateinit var viewModel:   AdminDashboardViewModel
    private lateinit var backStackManager: FragmentSwitcher

    //region fragment methods & initializers
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {

        // Because the model is scoped to this fragment, AdminDetailsFragment gets this same
        // instance when it passes this fragment to ViewModelProviders.
        this.viewModel = ViewModelProviders.of(this) .get(AdminDashboardViewModel::class.java)
        val fm = this.activity!!.supportFragmentManager
        // Pushed screens go into the fl_admin_dashboard container through the activity's fragment
        // manager, not as child fragments of this one.
        backStackManager = FragmentSwitcher(R.id.fl_admin_dashboard, fm)

        // The binding has to be assigned here because showStats, refreshStats and showDatePicker
        // all read it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_dashboard, container, false)
        binding.setViewModel(viewModel)

        // The fragment is passed as the view, so the view model's callbacks arrive in the
        // overrides below.
        viewModel.adminDashboardStarted(this, binding.root.context)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Gives DashboardClickListener access to the private viewModel field.
         */
        fun getViewModel(fragment: AdminDashboardFragment) = fragment.viewModel
    }

    private fun handleShortcut() {
        // The shortcut argument is only handled at API level 25 and later; on older devices it is
        // ignored.
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            arguments?.let {
                // Only the presence of the argument matters; its value is never read.
                if(it.getString("shortcutAction") != null) {
                    viewModel.studentMessagePressed()
                    // Acted on once, so a later stats refresh does not open it again.
                    it.remove("shortcutAction")
                }
            }
        }
    }
    //endregion

    private fun addValueRows(field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField) {
        val contentLayout = binding.llAdminDashboardContents
        val rowLayout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // The weight sum equals the card count, and each card gets zero width with weight 1, so
        // the cards split the row equally; for example, three values give each card a third of the
        // width.
        rowLayout.weightSum = field.values.size.toFloat()

        field.values.forEach { value ->
            val card = layoutInflater.inflate(R.layout.view_admin_dash_data_field, null)
            (card .findViewById(R.id.tv_admin_dash_stat) as TextView).text = value.value.toString()
            (card .findViewById(R.id.tv_admin_dash_stat_title) as TextView).text = value.title
            // Converts 125dp to pixels for this screen; at a density of 2.0 this gives 250px.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125f, card.resources.displayMetrics).toInt()

            card.layoutParams = LinearLayout.LayoutParams(0,px,1f)
            val cardParams = card.layoutParams as LinearLayout.LayoutParams
            // setMargins takes pixels, so this 16 right margin is not scaled by density.
            cardParams.setMargins(0, 0, 16, 0)

            rowLayout.addView(card)
        }

        // Each values field becomes exactly one row, however many values it holds.
        contentLayout.addView(rowLayout)
    }

    private fun addHeader(field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField) {
        val contentLayout = binding.llAdminDashboardContents // where the fields are added
        val title = layoutInflater.inflate(R.layout.view_admin_dash_sub_title, null)
        (title .findViewById(R.id.tv_admin_dash_sub) as MelrazoTextView).text = field.title

        // With no url, the details arrow is hidden and no listener is set, so the header cannot be
        // clicked.
        if(field.url.isEmpty()) {
            val view = (title .findViewById(R.id.iv_admin_dash_details) as ImageView)
            view.visibility = View.GONE
        } else {
            // The listener is set on the whole header view, not just on the arrow.
            title.setOnClickListener(DashboardClickListener(title, this, field))
        }

        contentLayout.addView(title)
    }

    override fun showDatePicker(pastOnly: Boolean, listener: DatePickerDialog.OnDateSetListener) {
        val calendar = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(binding.root.context, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog opens on today's date. With pastOnly, now becomes the latest date that can be
        // picked; otherwise it is the earliest. Calendar.MONTH is zero-based, which is what
        // DatePickerDialog expects.
        if(pastOnly) datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        else datePickerDialog.datePicker.minDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    override fun openStudentMessage() {
        backStackManager.addFragment(EditStudentMessageFragment(),
                R.anim.fragment_slide_in_bottom, R.anim.fragent_slide_out_top,
                R.anim.slide_out_bottom, R.anim.slide_out_bottom)
    }

    override fun refreshStats() {
        // invalidateAll makes every binding expression be evaluated again, and notifyChange tells
        // the binding's observers that all its properties changed.
        binding.invalidateAll()
        binding.notifyChange()
    }

    override fun showStats(fields: Array<com.melrazo.benjohnson.tootootandroid.api.AdminStatField>) {
        // The contents are cleared first, so repeated calls replace the rows instead of adding to
        // them.
        binding.llAdminDashboardContents.removeAllViews()
        // Fields are laid out in array order. Each field's type string is matched by name to a
        // FIELD_TYPE constant, and barChart fields produce no view.
        fields.forEach { field ->

            when (com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.valueOf(field.type)) {
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.header -> { addHeader(field) }
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.values -> { addValueRows(field) }
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.barChart -> {}

            }

        }

        // Runs after the stats are drawn; the argument is acted on once.
        handleShortcut()
    }

    override fun openSettings() {
        // view!! requires the fragment's view to exist. The keyboard is hidden before the settings
        // screen is pushed.
        AppUtils.hideKeyboard(view!!)
        backStackManager.addFragment(SettingsFragment(),
                R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.slide_out_right, R.anim.slide_out_right)
    }

    override fun openAdminDetails() {
        backStackManager.addFragment(AdminDetailsFragment(),
                R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.fragment_exit_to_right, R.anim.fragment_exit_to_right)
    }
}
