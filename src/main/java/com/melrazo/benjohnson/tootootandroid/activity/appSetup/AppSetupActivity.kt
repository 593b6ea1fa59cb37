/*
 * Runs the first-run setup flow inside one frame container, with each step shown as a fragment.
 * onCreate registers this activity as the AppSetupViewModel's navigator and places onboarding as
 * the root step with replaceFragment. Later steps (tenant selection, login, school creation,
 * parent registration, password change and PIN code) are stacked on top with addFragment and their
 * own animation sets. The view model's showSetupStep and navigateNext callbacks drive the
 * onboarding-to-tenant-to-login path. navigateToDashboard ends setup: it starts DashBoardActivity
 * with the details response, picks a transition from the permission string, and finishes this
 * activity.
 */
package com.melrazo.benjohnson.tootootandroid.activity.appSetup

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.FragmentSwitcher
import com.melrazo.benjohnson.tootootandroid.activity.BaseActivity
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse
import com.melrazo.benjohnson.tootootandroid.databinding.FrameLayoutBinding
import com.melrazo.benjohnson.tootootandroid.fragment.onboarding.OnboardingFragment
import com.melrazo.benjohnson.tootootandroid.fragment.selectTenant.TenantSelectionFragment
import com.melrazo.benjohnson.tootootandroid.login.LoginFragment
import com.melrazo.benjohnson.tootootandroid.model.pin.PinCodeFragment
import com.melrazo.benjohnson.tootootandroid.model.ParentRegistrationFragment
import com.melrazo.benjohnson.tootootandroid.school.CreateSchoolFragment
import com.melrazo.benjohnson.tootootandroid.settings.ChangePasswordFragment
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import com.melrazo.educationtwo.R

class AppSetupActivity : BaseActivity(), AppSetupNavigator {
    private lateinit var appSetupViewModel: AppSetupViewModel
    private lateinit var binding: FrameLayoutBinding
    /**
     * Created on first use, which is the replaceFragment call in onCreate, so
     * supportFragmentManager already exists by then; every step goes through this one switcher and
     * the fl_app_setup container.
     */
    private val backStackManager: FragmentSwitcher by lazy {
        FragmentSwitcher(R.id.fl_app_setup, supportFragmentManager)
    }


    /**
     * Stores the flag in preferences under the "useFingerprint" key.
     */
    fun setUseFingerprint(useFingerprints: Boolean) {
        StorageUtils.putBooleanPref(useFingerprints,"useFingerprint",this)
    }


    /**
     * Reached from AppSetupViewModel.onBoardingDoneBtnPressed, so tenant selection is stacked over
     * onboarding with the horizontal slide set that the login, password and PIN steps also use.
     */
    override fun showSetupStep() {
        backStackManager.addFragment(
            TenantSelectionFragment(),
            R.anim.fragment_enter_from_right,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_exit_to_right,
            R.anim.fragment_exit_to_right
        )

    }

    /**
     * Reached from AppSetupViewModel.tenantSelected after the tenant is stored, so login is
     * stacked over tenant selection.
     */
    override fun navigateNext() {
        backStackManager.addFragment(
            LoginFragment(),
            R.anim.fragment_enter_from_right,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_exit_to_right,
            R.anim.fragment_exit_to_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setup)
        appSetupViewModel = ViewModelProviders.of(this).get(AppSetupViewModel::class.java)
        // Must run before any view model callback, because the view model's navigator field is
        // lateinit and reading it unset throws UninitializedPropertyAccessException.
        appSetupViewModel.onCreate(this)

        backStackManager.replaceFragment(OnboardingFragment())
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility = 6
    }


    /**
     * Uses the vertical slide set, which is shared only with parent registration.
     */
    fun openCreateSchool() {
        backStackManager.addFragment(
            CreateSchoolFragment(),
            R.anim.fragment_slide_in_bottom,
            R.anim.fragent_slide_out_top,
            R.anim.slide_out_bottom,
            R.anim.slide_out_bottom
        )
    }

    fun openParentRegistration() {
        backStackManager.addFragment(
            ParentRegistrationFragment(),
            R.anim.fragment_slide_in_bottom,
            R.anim.fragent_slide_out_top,
            R.anim.slide_out_bottom,
            R.anim.slide_out_bottom
        )
    }


    fun openChangePassword() {
        backStackManager.addFragment(
            ChangePasswordFragment(),
            R.anim.fragment_enter_from_right,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_exit_to_right,
            R.anim.fragment_exit_to_right
        )
    }


    fun openPinCode() {
        backStackManager.addFragment(
            PinCodeFragment(),
            R.anim.fragment_enter_from_right,
            R.anim.fragment_exit_to_left,
            R.anim.fragment_exit_to_right,
            R.anim.fragment_exit_to_right
        )
    }

    fun navigateToDashboard(body: CheckDetailsResponse) {
        val intent = Intent(this, DashBoardActivity::class.java)
        intent.putExtra("detials", body)
        startActivity(intent)
       // valueOf needs the permission string to match an enum name exactly, e.g. "mentor"; any
       // other value throws IllegalArgumentException after the dashboard has already been started.
       // overridePendingTransition applies to the startActivity just above, so it has to follow
       // it.
       when(AppSetupViewModel.USER_TYPE.valueOf(body.permission.permission) ){

           AppSetupViewModel.USER_TYPE.user -> {
               overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

           }
           AppSetupViewModel.USER_TYPE.parent, AppSetupViewModel.USER_TYPE.mentor, AppSetupViewModel.USER_TYPE.admin -> {
               overridePendingTransition(0, R.anim.activity_slide_out)
           }
       }
        // Removes setup from the task, so pressing back on the dashboard does not return to these
        // steps.
        finish()
    }
}
