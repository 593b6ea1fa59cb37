/*
 * Forwards a click on a details header to the view model held by the fragment's binding, passing
 * the field's url and the header view's context.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.view.View

class DetailsClickListener(val view: View, val fragment: AdminDetailsFragment, val field: com.melrazo.benjohnson.tootootandroid.api.AdminStatField): View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = AdminDetailsFragment.getBinding(fragment).viewModel!!
        viewModel.userDetailsSelected(field.url, view.context)
    }
}
