/*
 * Forwards a click on a dashboard header to the fragment's view model, passing the field's url and
 * the header view's context.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.view.View

class DashboardClickListener(val view: View, val fragment: AdminDashboardFragment, val field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField): View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = AdminDashboardFragment.getViewModel(fragment)
        viewModel.userDetailsSelected(field.url, view.context)
    }
}
