/*
 * Passes connectivity checks and request failures on to an attached BaseView. onCreate has to
 * attach the view first; until then every call to the view does nothing because the view is null.
 */
package com.melrazo.benjohnson.tootootandroid

import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.base.BaseView
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

open class NetworkCheckViewModel : ViewModel(), RequestFailureListener {

    private var view: BaseView? = null

    fun isNetworkAvailable(): Boolean {
        // A missing connection is shown through the view with a null argument, and false is still
        // returned.
        return when (NetworkingUtils.isNetworkAvailable()) {
            true -> true
            false -> {
                view?.showNoConnection(null)
                false
            }
        }
    }

    fun onCreate(view: BaseView) {
        this.view = view
    }

    /**
     * The reason may be null and is passed on unchanged.
     */
    override fun requestFailed(reason: String?) {
        view?.showError(reason)
    }

    fun closeFragment() {
        view?.closeFragment()
    }
}
