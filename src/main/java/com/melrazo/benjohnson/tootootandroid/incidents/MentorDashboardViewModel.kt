/*
 * Holds the dashboard's case lists and banner URLs, loads them through IncidentRepository, and
 * pushes the results to its MentorListener. init must run first, because user and view are
 * lateinit and both retrieveAllCases and the click handlers read them. Case results arrive in
 * requestComplete or requestFailed. Banner URLs arrive in bannerUrlsReady and are kept, so the
 * picker fetches them again only while none are stored.
 */
package com.melrazo.benjohnson.tootootandroid.incidents

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.MentorCase
import com.melrazo.benjohnson.tootootandroid.api.User
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class MentorDashboardViewModel : ViewModel(), MentorRequestListener {

    private val data: IncidentRepository = IncidentRepository()
    lateinit private var view: MentorListener
    private var studentCaseList: List<MentorCase> = ArrayList()
    private var parentCaseList: List<MentorCase> = ArrayList()
    private var incidentList: List<MentorCase> = ArrayList()
    lateinit var user: User
    private var bannerUrlList: Array<String>? = null
    /**
     * True while the banner picker is open. It decides whether the settings button closes the
     * picker or opens settings.
     */
    var imageListOpen = false

    /**
     * Caches the list, even when null, and hands it to the view to fill the picker.
     */
    override fun bannerUrlsReady(bannerUrlList: Array<String>?) {
        this.bannerUrlList = bannerUrlList
        view.setBannerUrls(bannerUrlList)
    }

    fun init(user: User, context: Context, view: MentorDashboardFragment){
        this.user = user
        this.view = view
        if(StorageUtils.hasKey(context, "banner")){
            view.loadHeaderImage(StorageUtils.getStringPref(context, "banner"))
        }
    }

    /**
     * Opens the picker and switches the header icon to close. URLs come from the repository the
     * first time and from the cache after that.
     */
    fun onAppBarLayoutClicked(view: View){
        this.view.showBannerPicker(true)
        imageListOpen = true
        this.view.showMenuIcon(false)
        if(bannerUrlList == null) data.fetchBanners(view.context, this)
        else bannerUrlsReady(bannerUrlList!!)
    }

    fun onSettingsBtnClicked(){
        if(imageListOpen) {
            this.view.showBannerPicker(false)
            this.view.showMenuIcon(true)
            imageListOpen = false
        }
        else{
            this.view.openSettings()
        }
    }

    /**
     * Redraws only if any list differs, by List equality, from the last ones shown. Because the
     * stored lists start empty, a result with all three lists empty causes no showCases call.
     */
    override fun requestComplete(sudentCases: List<MentorCase>, parentCases: List<MentorCase>, incidentList: List<MentorCase>) {
        if(sudentCases != this.studentCaseList || parentCases != this.parentCaseList || incidentList != this.incidentList){
            this.studentCaseList = sudentCases
            this.parentCaseList = parentCases
            this.incidentList = incidentList
            view.showCases(sudentCases, parentCases, incidentList)
        }
    }

    override fun requestFailed() {
        view.showLoadFailedRetry()
    }

    /**
     * Results come back through requestComplete or requestFailed, with this view model as the
     * listener.
     */
    fun retrieveAllCases(context: Context){
       // When offline, showOfflineRetry offers a retry instead of issuing the request.
       if(NetworkingUtils.isNetworkAvailable(context)) data.loadInBackground(context, this, user.id)
       else view.showOfflineRetry()
    }

    /**
     * A null context skips saving. The URL is stored under the "banner" key that init reads.
     */
    fun saveNewBannerPic(image: String, context: Context?){
        if(context != null) StorageUtils.putStringPref(image, "banner", context)
    }
}
