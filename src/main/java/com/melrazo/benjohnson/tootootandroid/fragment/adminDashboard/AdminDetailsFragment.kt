/*
 * Shows the admin details screen by reusing the AdminDashboardViewModel owned by the dashboard
 * fragment, which it looks up in the fragment manager under the dashboard class's simple name.
 * Once that model is bound, populateDetails walks its details list once and fills the contents
 * layout with headers and grids of stat cards. Clicks on headers go back to the shared model
 * through DetailsClickListener.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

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
import com.melrazo.benjohnson.tootootandroid.databinding.AdminDetailsBinding
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView
import com.melrazo.educationtwo.R

class AdminDetailsFragment : BaseFragment() {

    private lateinit var binding:                       AdminDetailsBinding

    //region fragment methods & initializers
    // Inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_details, container, false)
        // The dashboard fragment must already be registered under its simple class name, and the
        // fragment found must be an AdminDashboardFragment for the cast to succeed.
        val fm = this.fragmentManager!!
        val dashboardFragment = fm.findFragmentByTag(AdminDashboardFragment::class.java.simpleName)
        // Asking for the model through the dashboard fragment returns its existing instance, so
        // these details are the ones the dashboard's model holds.
        binding.setViewModel(ViewModelProviders.of(dashboardFragment as AdminDashboardFragment).get(AdminDashboardViewModel::class.java))

        // This has to run after the view model is set on the binding, because populateDetails
        // reads the model back from there.
        populateDetails()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets DetailsClickListener reach the view model through the private binding.
         */
        fun getBinding(fragment: AdminDetailsFragment) = fragment.binding
    }
    //endregion


    private fun addValueGrid(field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField) {
        // The counter starts at 2 so that the first value opens a new row.
        var colCount = 2

        val contentLayout = binding.llAdminDashboardContents // where the fields are added

        var rowLayout:LinearLayout? = null
        field.values.forEach { value ->
            if(colCount == 2) {
                rowLayout = LinearLayout(context)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                rowLayout!!.weightSum = 3f
            }

            rowLayout?.let {
                val card = layoutInflater.inflate(R.layout.view_admin_dash_data_field, null)
                (card .findViewById(R.id.tv_admin_dash_stat) as TextView).text = value.cases.toString()
                (card .findViewById(R.id.tv_admin_dash_stat_title) as TextView).text = value.category
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125f, card.resources.displayMetrics).toInt()

                card.layoutParams = LinearLayout.LayoutParams(0, px, 1f)
                val cardParams = card.layoutParams as LinearLayout.LayoutParams
                // The card gets a bottom margin of 16 pixels as well as a right margin, which
                // spaces out stacked rows.
                cardParams.setMargins(0, 0, 16, 16)

                rowLayout!!.addView(card)
            }

            // Each row is added to the contents in the same pass that creates it. The counter then
            // runs 0, 1, 2, and the cards from those passes go into the row that is already
            // attached, until the counter reaches 2 and the next row opens.
            if(colCount == 2) {
                contentLayout.addView(rowLayout)
                colCount = 0
            } else colCount++
        }
    }

    private fun addHeader(field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField) {
        val contentLayout = binding.llAdminDashboardContents // where the fields are added
        val title = layoutInflater.inflate(R.layout.view_admin_dash_sub_title, null)
        (title .findViewById(R.id.tv_admin_dash_sub) as MelrazoTextView).text = field.title

        // As on the dashboard, a field with no url hides the arrow and leaves the header
        // unclickable.
        if(field.url.isEmpty()) {
            val view = (title .findViewById(R.id.iv_admin_dash_details) as ImageView)
            view.visibility = View.GONE
        } else {
            title.setOnClickListener(DetailsClickListener(title, this, field))
        }

        contentLayout.addView(title)
    }

    private fun populateDetails() {
        val model = binding.getViewModel()
        // The list is built only once, from the details as they are when the view is created; the
        // model must not be null here.
        model!!.details.forEach { field ->

            when (com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.valueOf(field.type)) {
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.header -> { addHeader(field) }
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.values -> { addValueGrid(field) }
                com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.FIELD_TYPE.barChart -> {}
            }
        }
    }
}
