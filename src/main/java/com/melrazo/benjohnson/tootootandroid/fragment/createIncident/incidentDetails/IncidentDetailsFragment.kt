/*
 * Drives the incident details form and the selection screens that fill it. Each pick method sets
 * up the activity-wide ChooseUsersViewModel with a data type and a multi-select flag, then
 * registers an observer that copies the selection into IncidentDetailsViewModel, and then asks
 * DashBoardActivity to open the selection screen. The latest observer is kept in userObserver or
 * userListObserver so that BackStackListener can remove it and refresh the binding once this
 * fragment's view is on top again. onCreateView must run before any other call, because it creates
 * the binding and both view models and registers that listener.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.DashBoardActivity
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.databinding.IncidentDetailsBinding
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.ChooseUsersViewModel
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R
import java.util.Calendar

class IncidentDetailsFragment : BaseFragment(), IncidentDetailsView {

    /**
     * Shared with BackStackListener, which invalidates it and calls notifyChange when this screen
     * returns to the top.
     */
    internal lateinit var binding: IncidentDetailsBinding
    private lateinit var viewModel: IncidentDetailsViewModel
    /**
     * Scoped to the activity, so the selection screen and this fragment get the same instance and
     * exchange results through its LiveData.
     */
    internal lateinit var chooseUsersViewModel: ChooseUsersViewModel

    /**
     * Only the most recent observer is kept, because each pick method overwrites the reference. An
     * earlier observer stays attached unless BackStackListener removed it first.
     */
    internal var userListObserver: Observer<List<SimpleUser>>? = null
    internal var userObserver: Observer<SimpleUser?>? = null

    override fun pickIncidentTime() {
        val c = Calendar.getInstance()
        val selected = Calendar.getInstance()
        // Both dialogs open preset to the current date and time.
        DatePickerDialog(
                binding.root.context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    selected.set(year, month, dayOfMonth)
                    // The time dialog opens only after a date is set. The false argument selects
                    // 12-hour display, but hourOfDay still arrives as 0 to 23, so 3 PM sets
                    // HOUR_OF_DAY to 15.
                    TimePickerDialog(
                            binding.root.context, TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                        selected.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        selected.set(Calendar.MINUTE, minute)
                        // Seconds and milliseconds are never reset, so the stored time keeps those
                        // of the moment pickIncidentTime was called.
                        viewModel.dateTimeSelected(selected.time)
                        binding.invalidateAll()
                        binding.notifyChange()
                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show()
                },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }


    override fun pickLinkedMentors(asignee: List<SimpleUser>?) {
        AppUtils.hideKeyboard(view!!)
        // The true flag selects multi-select mode. The list passed next preloads the current
        // choices and may be null.
        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.MENTOR, true)
        chooseUsersViewModel.setUserList(asignee)
        userListObserver = object : Observer<List<SimpleUser>> {
            override fun onChanged(t: List<SimpleUser>) {
                t?.let { viewModel.linkedMentorList = it }
            }

        }
        // This fragment is the lifecycle owner, so delivery follows its lifecycle. If
        // selectedUserList already holds a value, LiveData hands it to this new observer once it
        // is active.
        chooseUsersViewModel.selectedUserList.observe(this, userListObserver!!)

        dashBoardActivity.openSelectUser()
   }

    override fun pickParticipants(participents: List<SimpleUser>) {
        AppUtils.hideKeyboard(view!!)

        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.PARTICIPANT, true)
        chooseUsersViewModel.setUserList(participents)

        userListObserver = object : Observer<List<SimpleUser>> {
            override fun onChanged(t: List<SimpleUser>) {
                t?.let { viewModel.participents = it }
            }

        }
        chooseUsersViewModel.selectedUserList.observe(this, userListObserver!!)
        dashBoardActivity.openSelectUser()
    }

    override fun showResolved(resolved: Boolean) {
        if (resolved) {
            // INVISIBLE hides the category row but keeps its space in the layout.
            binding.rlCategory.visibility = View.INVISIBLE
            binding.tvCaseStatus.text = getString(R.string.tv_incident_resolved_sub)
        } else {
            binding.rlCategory.visibility = View.VISIBLE
            binding.tvCaseStatus.text = getString(R.string.tv_incident_unresolved_sub)
        }
    }

    override fun refreshDetails() {
        // Rebinds every expression without calling notifyChange, unlike the pick callbacks.
        binding.invalidateAll()
    }

    override fun pickLocation() {
        AppUtils.hideKeyboard(view!!)

        // The false flag selects single-select mode, so the result arrives through selectedUser,
        // and no preselection is passed.
        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.LOCATION, false)
        userObserver = object : Observer<SimpleUser?> {
            override fun onChanged(t: SimpleUser?) {
                t?.let { viewModel.location = it }
            }

        }

        chooseUsersViewModel.selectedUser.observe(this, userObserver!!)
        dashBoardActivity.openSelectUser()
    }

    override fun pickMentor() {
        AppUtils.hideKeyboard(view!!)

        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.MENTOR, false)
        userObserver = object : Observer<SimpleUser?> {
            override fun onChanged(t: SimpleUser?) {
                t?.let { viewModel.assignedMentor = it }
            }

        }
        chooseUsersViewModel.selectedUser.observe(this, userObserver!!)
        dashBoardActivity.openSelectUser()
    }


    override fun showIncidentCreated() {
        AppUtils.hideKeyboard(view!!)

        // The dialog is shown before the pops are requested, using the fragment's context.
        DialogUtils.showPositiveDialog(
                getString(R.string.dialog_incident_created),
                getString(R.string.positive_dialog_title),
                context, null
        )
        // Each call queues one pop, so two back stack entries are removed: this screen and the one
        // below it.
        fragmentManager!!.popBackStack()
        fragmentManager!!.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_incident_details, container, false)
        // Activity scope is what lets the selection screen's result reach this fragment.
        chooseUsersViewModel = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(IncidentDetailsViewModel::class.java)
        viewModel.onCreate()
        // If anything here throws, such as missing arguments or a failure in init, the form is
        // initialised by init(this) alone, without the current user, details or title.
        try {
            viewModel.init(this, SimpleUser(dashBoardViewModel.details.user.id, dashBoardViewModel.details.user.name, null), arguments!!.getString("details"), arguments!!.getString("title"))
        } catch (e: Exception) {
            viewModel.init(this)
        }
        binding.viewModel = this.viewModel
        // A new listener is added for each created view. It is paired with the removal in
        // onDestroyView.
        backStackListener = BackStackListener(fragmentManager!!, this)
        fragmentManager?.addOnBackStackChangedListener(backStackListener!!)
        return binding.root
    }

    /** Kept so that onDestroyView removes it, and a new view does not add a second one. */
    private var backStackListener: BackStackListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener through the fragment manager available when the view is destroyed.
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause so the view model can react to the screen leaving the foreground.
        viewModel.onPause()
    }

    override fun pickVictims(victimList: List<SimpleUser>) {
        AppUtils.hideKeyboard(view!!)

        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.VICTIM, true)
        chooseUsersViewModel.setUserList(victimList)
        userListObserver = object : Observer<List<SimpleUser>> {
            override fun onChanged(t: List<SimpleUser>) {
                t?.let { viewModel.victimList = it }
            }

        }
        chooseUsersViewModel.selectedUserList.observe(this, userListObserver!!)

        dashBoardActivity.openSelectUser()
    }

    override fun openAttachmentPicker(listener: AttachmentListener, hasAttachment: Boolean) {
        // Hides the keyboard directly through InputMethodManager with no flags before the activity
        // shows the attachment picker.
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        (activity as DashBoardActivity).openAttachmentPicker(listener, hasAttachment)
    }

    override fun pickSeverity() {
        AppUtils.hideKeyboard(view!!)

        // The lookup uses the same owner and class, so it returns the same instance as
        // chooseUsersViewModel.
        val chooseUserViewModel = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        chooseUserViewModel.setup(ChooseUsersViewModel.DataType.SEVERITY, false)
        // The selection screen is opened before the observer is registered. The order does not
        // matter for delivery, because LiveData delivers the latest value to new observers.
        dashBoardActivity.openSelectUser()
        // One-shot observer: removed again once a severity has been picked, or, as userObserver,
        // once this screen is on top again without a pick
        userObserver = object : Observer<SimpleUser?> {
            override fun onChanged(t: SimpleUser?) {
                t?.let {
                    viewModel.severity = it
                    binding.invalidateAll()
                    // This removes every observer that this fragment registered on selectedUser,
                    // not only the severity one.
                    chooseUserViewModel.selectedUser.removeObservers(this@IncidentDetailsFragment)
                }
            }

        }
        chooseUserViewModel.selectedUser.observe(this, userObserver!!)
    }

    override fun pickAggressors(aggressors: List<SimpleUser>) {
        // Unlike the other pick methods, this passes view without asserting that it is non-null.
        AppUtils.hideKeyboard(view)

        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.AGGRESSOR, true)
        chooseUsersViewModel.setUserList(aggressors)
        userListObserver = object : Observer<List<SimpleUser>> {
            override fun onChanged(t: List<SimpleUser>) {
                t?.let { viewModel.aggressors = it }
            }

        }
        chooseUsersViewModel.selectedUserList.observe(this, userListObserver!!)
        dashBoardActivity.openSelectUser()
    }

    override fun pickCategory() {
        AppUtils.hideKeyboard(view!!)

        // Single-select mode, like location and mentor. The chosen entry is stored as the category
        // without refreshing the binding here.
        chooseUsersViewModel.setup(ChooseUsersViewModel.DataType.CATEGORY, false)
        userObserver = object : Observer<SimpleUser?> {
            override fun onChanged(t: SimpleUser?) {
                t?.let { viewModel.category = it }
            }

        }

        chooseUsersViewModel.selectedUser.observe(this, userObserver!!)
        dashBoardActivity.openSelectUser()
    }

}
