/*
 * Builds a mentor dashboard screen: a tabbed pager of case lists fed by MentorDashboardViewModel,
 * a header image, and a slide-up picker of banner images. onCreateView inflates the layout,
 * initialises the view model with the user and this fragment as its MentorListener, then requests
 * cases. The view model calls back into showCases, the retry dialogs, setBannerUrls and the picker
 * and icon methods. The pager adapter is created on the first showCases call, and later calls only
 * swap its fragment list. A back stack listener reloads cases whenever the stack empties, and
 * onDestroyView removes it again.
 */
package com.melrazo.benjohnson.tootootandroid.incidents

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Picasso
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.FragmentSwitcher
import com.melrazo.benjohnson.tootootandroid.adapters.CasePagerAdapter
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.databinding.ProfileBindingBase
import com.melrazo.benjohnson.tootootandroid.fragment.mentorDashboard.mentorCaseList.MentorCaseListFragment
import com.melrazo.benjohnson.tootootandroid.settings.SettingsFragment
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.educationtwo.R
import kotlin.math.pow

class MentorDashboardFragment : BaseFragment(), MentorListener{

    private lateinit var binding: ProfileBindingBase
    private lateinit var viewModel: MentorDashboardViewModel
    /**
     * Set by the first showCases call. From then on showCases replaces fragments in pagerAdapter
     * instead of building a new adapter and animating the tabs in.
     */
    private var tabsSetUp = false
    private var pagerAdapter: CasePagerAdapter? = null

    /**
     * Sets the semibold asset font on every TextView directly inside each tab view, taking child 0
     * of the tab layout as the strip that holds the tab views. It runs at the end of every
     * showCases, so tabs built for a new fragment list get the font as well.
     */
    private fun applyTabFont(){
        val tabs = binding.slidingTabs.getChildAt(0) as ViewGroup
        (0 until tabs.childCount).forEach {
            val tab = tabs.getChildAt(it) as ViewGroup
            (0 until tab.childCount)
                    .mapNotNull { index -> tab.getChildAt(index) as? TextView }
                    .forEach { textView -> textView.typeface = Typeface.createFromAsset(context?.assets, "font/Proxima-Nova-SemiBold.otf") }
        }
    }

    /** Kept so that onDestroyView removes it, and a new view does not add a second one. */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Does nothing when fragmentManager is null. When the last back stack entry is popped, cases
     * are fetched again and the window's system UI flags are set as in onCreateView. The activity
     * check skips this once the fragment is detached.
     */
    private fun registerBackStackListener(){
        fragmentManager?.let { fragManager ->
            backStackListener = FragmentManager.OnBackStackChangedListener {
                if(fragManager.backStackEntryCount == 0 && activity != null){
                    viewModel.retrieveAllCases(binding.root.context)
                    activity!!.window.decorView.systemUiVisibility = AppUtils.getRequestCode()
                }
            }.also { fragManager.addOnBackStackChangedListener(it) }
        }
    }

    /**
     * Only on API 25 (N_MR1) and later, and only when the arguments hold a non-null
     * "shortcutAction" string, does it jump straight to the create-incident screen. The string's
     * value is never read.
     */
    private fun handleShortcutAction(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && arguments != null && arguments!!.getString("shortcutAction") != null){
            dashBoardActivity.goToCreateIncidentScreen()
            // Acted on once, so a new view of this fragment does not act on it again.
            arguments!!.remove("shortcutAction")
        }
    }

    /**
     * Example: 1080 px at an xdpi of 420 gives about 2.57 in, squared 6.6, so 1 column. 1600 px at
     * 320 xdpi gives 5 in, squared 25, so 2 columns. 2048 px at 320 xdpi gives 6.4 in, squared 41,
     * so 3 columns when secondaryExists and otherwise 2. If the metrics stay at zero, 0/0 is NaN,
     * which fails both comparisons, so the result is 2.
     */
    private fun computeColumnCount(secondaryExists: Boolean): Int{
        val display = DisplayMetrics()
        if(activity != null){
            val manager = activity!!.windowManager

            manager?.defaultDisplay?.getMetrics(display)
        }
        // Squared screen width in inches
        val inches = (display.widthPixels.toDouble() / display.xdpi.toDouble()).pow(2.0)
        return when {
            inches <= 15 -> 1
            inches > 30 && secondaryExists -> 3
            else -> 2
        }
    }

    override fun setBannerUrls(bannerUrlList: Array<String>?) {
        // Images alternate between the two picker columns, which are emptied first, as a second
        // opening hands over the same list again.
        binding.llImagePicker.removeAllViews()
        binding.imagePickerSecondary.removeAllViews()
        // True sends the next image to llImagePicker, so of five URLs the first, third and fifth
        // go there.
        var flag = true
       bannerUrlList!!.forEach{s ->
            val view = ImageView(context)
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams(binding.llImagePicker.width, ViewGroup.LayoutParams.WRAP_CONTENT))
            view.adjustViewBounds = true
            view.setOnClickListener {
                Picasso.get().load(s).into(binding.backgroundImage)
                viewModel.saveNewBannerPic(s, view.context)
            }
            Picasso.get().load(s).into(view)
            if(flag){
                binding.llImagePicker.addView(view)
            }
            else{
                binding.imagePickerSecondary.addView(view)
            }
            flag = !flag
        }
    }

    /**
     * The retry runs when the dialog is cancelled. retrieveAllCases checks the network again and
     * may show this dialog once more.
     */
    override fun showOfflineRetry() {
        DialogUtils.showNetworkUnavailableDialog(binding.root.context, DialogInterface.OnCancelListener {
            viewModel.retrieveAllCases(binding.root.context)
        })
    }

    /**
     * True shows the burger icon. The view model passes false while the banner picker is open,
     * which shows the close icon instead.
     */
    override fun showMenuIcon(burger: Boolean) {
        if(burger) {
            binding.headerImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_burger))
        }
        else{
            binding.headerImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_settings_close))
        }
    }

    /**
     * Skipped when the fragment has no context. Cancelling the dialog requests all cases again.
     */
    override fun showLoadFailedRetry() {
        if(context != null) {
            DialogUtils.showNegativeDialog(context!!, null, DialogInterface.OnCancelListener {
                viewModel.retrieveAllCases(binding.root.context)
            })
        }
    }

    /**
     * The order matters. init needs the binding's context and sets the listener before
     * retrieveAllCases can reach it. The empty showCases call builds the tabs before any cases
     * arrive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ProfileBindingBase>(inflater, R.layout.fragment_mentor_dashboard, container, false)
        viewModel = ViewModelProviders.of(this).get(MentorDashboardViewModel::class.java)
        viewModel.init(dashBoardViewModel.details.user, binding.root.context, this)
        binding.viewModel = viewModel
        registerBackStackListener()
        viewModel.retrieveAllCases(binding.root.context)

        activity!!.window.decorView.systemUiVisibility = AppUtils.getRequestCode()
        handleShortcutAction()
        showCases(ArrayList(), ArrayList(), ArrayList())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        clearViewCache()
    }

    /**
     * Builds a student tab, a parents tab only when parentCases is not empty, and an incidents
     * tab, so the pager holds two or three pages, each tagged with a CasePagerAdapter page
     * constant. Whichever call comes first while tabsSetUp is false fixes the column count. The
     * empty-list call from onCreateView passes no parents, so that call never gets 3 columns.
     */
    override fun showCases(sudentCases: List<MentorCase>, parentCases: List<MentorCase>, incidentList: List<MentorCase>) {
        val fragmentList = ArrayList<Fragment>()

        fragmentList.add(MentorCaseListFragment().withArguments(getString(R.string.tab_title_student), sudentCases, CasePagerAdapter.firstPage))
        if(parentCases.isNotEmpty()) fragmentList.add(MentorCaseListFragment().withArguments(getString(R.string.tab_title_parents), parentCases, CasePagerAdapter.secondPage))
        fragmentList.add(MentorCaseListFragment().withArguments(getString(R.string.tab_title_incidents), incidentList, CasePagerAdapter.thirdPage))

        if (!tabsSetUp) {
            val cols = computeColumnCount(parentCases.isNotEmpty())
            pagerAdapter = CasePagerAdapter(fragmentList, fragmentManager!!, cols)
            binding.vpDashboard.adapter = pagerAdapter
            // A limit of 3 covers every page of a pager that has at most three, so no page is
            // destroyed when swiping.
            binding.vpDashboard.offscreenPageLimit = 3
            binding.slidingTabs.setupWithViewPager(binding.vpDashboard)
            // Shifting the tabs up by their own height and then animating translationY back to 0
            // slides them down into place over 5000 ms.
            binding.slidingTabs.y -= binding.slidingTabs.height
            binding.slidingTabs.visibility = View.VISIBLE
            binding.slidingTabs.animate()
                    .setDuration(5000)
                    .translationY(0f)
                    .start()
            tabsSetUp = true
        }
        else{
            pagerAdapter?.setFragments(fragmentList)
        }
        applyTabFont()
    }

    override fun openSettings() {
        AppUtils.hideKeyboard(view!!)
        // Hides the keyboard, then adds SettingsFragment into fl_dashboard with enter, exit and
        // pop animations. view!! requires the fragment's view to exist.
        FragmentSwitcher(R.id.fl_dashboard, fragmentManager!!).addFragment(SettingsFragment(),
                R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left,
                R.anim.slide_out_right, R.anim.slide_out_right)
    }

    private var viewCache : HashMap<Any, Any>? = null

    override fun clearViewCache() {
        this.viewCache?.clear()
    }

    /**
     * On the first showing, while the picker is GONE, it is moved instantly below the screen by
     * the root's height and made visible so it can slide up. The slide is posted 5 ms later and
     * runs over 200 ms: to translationY 0 when visible, or down by the picker's own height when
     * hidden. A view just turned visible from GONE gets a height only after a layout pass.
     */
    override fun showBannerPicker(visible: Boolean) {
        if(binding.svImagePicker.visibility == View.GONE){
            binding.svImagePicker.animate()
                .setDuration(0)
                .translationY(binding.root.height.toFloat())
                .start()
            binding.svImagePicker.visibility = View.VISIBLE
        }
        binding.svImagePicker.postDelayed({
            val requiredOffset = if(!visible) binding.svImagePicker.height.toFloat() else 0f
            binding.svImagePicker.animate()
                .setDuration(200)
                .translationY(requiredOffset)
                .start()
        }, 5)
    }

    /**
     * Shows the given URL in the header. The view model calls this from init with the stored
     * banner.
     */
    fun loadHeaderImage(url: String){
        Picasso.get().load(url).into(binding.backgroundImage)
    }
}
