/*
 * A base fragment that implements BaseView. It shows messages through DialogUtils and closes
 * itself by popping the back stack. It resolves its host as either an AppSetupActivity or a
 * DashBoardActivity and keeps the first cast it makes. Both view models are scoped to that host
 * activity, so every fragment on the same host gets the same instance. A fragment must be attached
 * to the matching host before it touches these members, because the cast throws otherwise.
 */
package com.melrazo.benjohnson.tootootandroid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.activity.DashboardViewModel
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupViewModel
import com.melrazo.benjohnson.tootootandroid.base.BaseView
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils

open class BaseFragment : Fragment(), BaseView {
    private var appSetupHost: AppSetupActivity? = null
    private var dashBoardHost: DashBoardActivity? = null
    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Lazy, so the provider is asked only on the first read; that read must happen while the
     * fragment is attached to an AppSetupActivity.
     */
    protected val appSetupViewModel: AppSetupViewModel by lazy {
        ViewModelProviders.of(appSetupActivity).get(AppSetupViewModel::class.java)
    }

    override fun showDialog(message: String?) = DialogUtils.showNetworkUnavailableDialog(activity, null, message)

    override fun showMessage(message: String?) = DialogUtils.showNegativeDialog(activity, message, null)

    override fun closeFragment() {
        // The keyboard is hidden while the view still exists, before the pop removes it.
        view?.let { AppUtils.hideKeyboard(it) }
        fragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Unlike appSetupViewModel, this is looked up again on every read; the provider hands back the
     * instance already held by the activity.
     */
    protected val dashBoardViewModel: DashboardViewModel
        get() = ViewModelProviders.of(dashBoardActivity).get(DashboardViewModel::class.java)

    /**
     * The first successful cast is stored in appSetupHost and returned on later reads without
     * checking activity again.
     */
    protected val appSetupActivity: AppSetupActivity get() = appSetupHost
            ?: (activity as AppSetupActivity).also { appSetupHost = it }

    protected val dashBoardActivity: DashBoardActivity get() = dashBoardHost ?: (activity as DashBoardActivity).also {
        dashBoardHost = it
    }
}
