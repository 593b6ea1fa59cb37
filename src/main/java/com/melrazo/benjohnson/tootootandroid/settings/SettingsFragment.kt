/*
 * Builds the settings screen: it inflates the settings layout, attaches a SettingsViewModel that
 * gets this fragment as its view, and then sets the toggle icons and the rows for the user's role
 * from stored preferences and dashboard details. Most menu callbacks pass navigation on to the
 * hosting DashBoardActivity. The messenger and help-center callbacks first register the user with
 * Intercom, then open the matching screen. The state methods read the lateinit binding and
 * viewModel, so they may run only after onCreateView has assigned both.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.databinding.MultiRowBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R
import io.intercom.android.sdk.identity.Registration

/**
 * The settings menu: its rows open the account screens and pages, and its toggles show their stored state.
 */
class SettingsFragment : BaseFragment(), MenuListener {
    override fun switchAccount() {
        dashBoardActivity.linkAccount()
    }

    /**
     * The page URL is the API base URL plus a fixed path, and the hosting activity must be a
     * DashBoardActivity or the cast throws.
     */
    override fun openPrivacyPage() {
        (activity as DashBoardActivity).openWebPage(
            "Privacy",
            MelrazoApiService.baseUrl + "privacypolicy?permission=user"
        )
    }

    override fun openMessenger() {
        // When intercom or its customKeys is null, the method does nothing and no messenger opens.
        if (dashBoardViewModel.details.intercom != null) {
            val customKeys = dashBoardViewModel.details.intercom!!.customKeys
            customKeys?.let {
                val builder = io.intercom.android.sdk.UserAttributes.Builder()
                val metaValue = HashMap<String, Any?>()
                // A null school, permission or type is left out of the map, but dfe is put in
                // without a null check, which is why the map allows null values.
                it.school?.let {
                    metaValue["school"] = it
                }
                it.permission?.let {
                    metaValue["permission"] = it
                }
                it.type?.let {
                    metaValue["type"] = it
                }
                metaValue["platform"] = "android"
                metaValue["dfe"] = it.dfe

                val attributes =
                    builder.withCustomAttributes(metaValue)
                        .build()
                // The numeric user id is turned into a string to serve as the Intercom user id.
                val registration =
                    Registration.create().withUserAttributes(attributes)
                        .withUserId(dashBoardViewModel.details.user.id.toString())
                // The user is registered before the messenger is shown, so it opens for this
                // identified user with these attributes.
                io.intercom.android.sdk.Intercom.client().registerIdentifiedUser(registration)
                io.intercom.android.sdk.Intercom.client().displayMessenger()
            }
        }
    }

    override fun openUserDetails() {
        // view!! means this must be called only while the fragment's view exists.
        AppUtils.hideKeyboard(view!!)
        (activity as DashBoardActivity).openUserDetails()
    }

    private lateinit var binding: MultiRowBinding
    private lateinit var viewModel: SettingsViewModel
    private var cache: HashMap<*, *>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<MultiRowBinding>(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        )
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        binding.viewModel = viewModel
        // context!! throws if the fragment is not attached, and setting view lets the view model
        // call back into this fragment.
        viewModel.context = this@SettingsFragment.context!!
        viewModel.view = this@SettingsFragment

        // These run only after binding and viewModel are assigned above, since both are read
        // inside them.
        onFingerprintChanged()
        showHiddenText()
        applyPermissionUi()


        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cache?.clear()
    }

    override fun onFingerprintChanged() {
        // The selected state and the drawable are set together, so the icon always matches the
        // stored fingerprint setting.
        if (viewModel.isFingerprintEnabled(context!!)) {
            binding.ivFingerprint.isSelected = true
            binding.ivFingerprint.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_fingerprint_selected
                )
            )
        } else {
            binding.ivFingerprint.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_fingerprint
                )
            )
            binding.ivFingerprint.isSelected = false
        }
    }

    override fun closeSettings() {
        fragmentManager!!.popBackStack()
    }

    override fun showSnowLabel() {
        // subtitleText is nullable in the binding; if it is absent, no label is set.
        binding.subtitleText?.let {
            // When the hideSnow preference is true, the label reads "Hide snow"; otherwise it
            // reads "Show snow".
            it.text = if (StorageUtils.getBooleanPref(binding.root.context, "hideSnow")) {
                "Hide snow"
            } else {
                "Show snow"
            }
        }
    }
    override fun openTermsPage() {
        (activity as DashBoardActivity).openWebPage(
            "Terms",
            MelrazoApiService.baseUrl + "terms?permission=user"
        )

    }

    override fun refreshDashboard() {
        dashBoardActivity.refreshDashboard()
    }

    override fun openChangePassword() {
        AppUtils.hideKeyboard(view!!)
        (activity as DashBoardActivity).openChangePassword()
    }

    override fun confirmLogout() {
        val snackbar = com.google.android.material.snackbar.Snackbar.make(view!!, R.string.snackbar_logout,
            com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
        // The duration is set to 5000 ms after creation, which replaces LENGTH_SHORT.
        snackbar.duration = 5000
        // Logout happens only if the user taps the snackbar action; if it times out, nothing
        // changes.
        snackbar.setAction(R.string.logout, object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as DashBoardActivity).logoutToSplash()
            }
        })
        snackbar.show()
    }

    override fun showHiddenText() {
        // When enabled, the icon has no tint. When disabled, it is tinted grey with SRC_ATOP,
        // which keeps the icon's shape and replaces its color.
        if (viewModel.isHiddenTextEnabled(context!!)) {
            binding.ivHiddenText.isSelected = true
            binding.ivHiddenText.colorFilter = null
        } else {
            binding.ivHiddenText.isSelected = false
            binding.ivHiddenText.setColorFilter(
                ContextCompat.getColor(
                    context!!,
                    io.intercom.android.R.color.intercom_image_preview_grey
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun showNotifications() {
        // This reads the preference through context!! but resolves colors through
        // binding.root.context. The enabled state uses notification_tint and the disabled state
        // uses an Intercom white.
        if (viewModel.isNotificationsEnabled(context!!)) {
            binding.ivNotifications.isSelected = true
            binding.ivNotifications.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.notification_tint
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            binding.ivNotifications.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    io.intercom.android.R.color.intercom_composer_white
                ),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.ivNotifications.isSelected = false
        }
    }

    override fun openChangePin() {
        AppUtils.hideKeyboard(view!!)
        (activity as DashBoardActivity).openChangePin()
    }

    override fun openLinkAccount() {
        (activity as DashBoardActivity).openLinkAccount()
    }

    override fun openAboutPage() {
        (activity as DashBoardActivity).openWebPage(
            "About",
            MelrazoApiService.baseUrl + "about?permission=user"
        )
    }

    override fun openHelpCenter() {
        if (dashBoardViewModel.details.intercom != null) {
            val customKeys = dashBoardViewModel.details.intercom!!.customKeys
            customKeys?.let {
                val builder = io.intercom.android.sdk.UserAttributes.Builder()
                val metaValue = HashMap<String, Any?>()
                // This builds the same attributes as openMessenger, but opens the help center instead
                // of the messenger.
                it.school?.let {
                    metaValue["school"] = it
                }
                it.permission?.let {
                    metaValue["permission"] = it
                }
                it.type?.let {
                    metaValue["type"] = it
                }
                metaValue["platform"] = "android"
                metaValue["dfe"] = it.dfe

                val attributes =
                    builder.withCustomAttributes(metaValue)
                        .build()
                val registration =
                    Registration.create().withUserAttributes(attributes)
                        .withUserId(dashBoardViewModel.details.user.id.toString())
                io.intercom.android.sdk.Intercom.client().registerIdentifiedUser(registration)
                io.intercom.android.sdk.Intercom.client().displayHelpCenter()
            }
        }

    }

    /**
     * Settings are chosen by the permission string, and any value other than "mentor" or "admin"
     * falls to the last branch. For example, an admin with both adminToken and authToken stored
     * ends up labelled "Mentor hub", because that text overwrites "Link mentor account".
     */
    private fun applyPermissionUi() {
        if (dashBoardViewModel.details.permission.permission == "mentor") {
            binding.ivHiddenText.visibility = View.GONE
            // The snow row is shown only while the cutoff date is still in the future, and its
            // label is filled in at that point.
            if (AppUtils.isCutoffDateInFuture()) {
                binding.row5?.visibility = View.VISIBLE
                showSnowLabel()
            }
            // Both tokens must be stored; with only one of them, the layout's own label stays.
            if (StorageUtils.hasKey(context!!, "adminToken") && StorageUtils.hasKey(
                    context!!,
                    "authToken"
                )
            ) {
                binding.tvLinkAccount.text = "Admin hub"
            }
            // When the tenant supports this, row1 keeps whatever visibility the layout gives it;
            // only the unsupported case hides it.
            if (dashBoardViewModel.details.tenant.support) {

            } else {
                binding.row1?.visibility = View.GONE
            }
        } else if (dashBoardViewModel.details.permission.permission == "admin") {
            // Admins see no hidden-text or notifications toggle.
            binding.ivHiddenText.visibility = View.GONE
            binding.tvLinkAccount.text = "Link mentor account"
            binding.ivNotifications.visibility = View.GONE
            if (StorageUtils.hasKey(context!!, "adminToken") && StorageUtils.hasKey(
                    context!!,
                    "authToken"
                )
            ) {
                binding.tvLinkAccount.text = "Mentor hub"
            }
            if (dashBoardViewModel.details.tenant.support) {
            } else {
                binding.row1?.visibility = View.GONE
            }

        } else {
            // Users who are neither mentor nor admin lose the link-account, message-us and row1
            // entries.
            binding.rlLinkAccount.visibility = View.GONE
            binding.rlMessageUs.visibility = View.GONE
            binding.row1?.visibility = View.GONE
        }
    }
}
