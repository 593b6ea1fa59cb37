/*
 * Loads the user's profile through ProfileRepository and sends edits back to it. getUserDetails
 * must run first, because it sets the context and starts the fetch that onDoneClicked relies on.
 * requestComplete then fills email, number and the notification list that the fragment observes.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.userdetails

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.ProfileResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoNotification
import com.melrazo.benjohnson.tootootandroid.settings.ProfileRepository
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import org.jetbrains.anko.doAsync

class UserDetailsViewModel : ViewModel(), ProfileListener {
    /**
     * Stores the profile and publishes its notifications to observers.
     */
    override fun requestComplete(profile: ProfileResponse) {
        this.profile = profile
        number = profile.mobile
        email = profile.email
        notificationSettingsList.value = profile.notifications

    }

    override fun requestFailed(message: String) {
        view.showError()
    }

    private var notifications : MutableList<MelrazoNotification> = mutableListOf()

    lateinit var view: UserDetailsView
    lateinit var context: Context
    private var data = ProfileRepository()

    val notificationSettingsList = MutableLiveData<List<MelrazoNotification>>()

    var email = ""
    var number = ""
    lateinit var profile: ProfileResponse

    fun getUserDetails(context: Context){
        this.context = context
        if(NetworkingUtils.isNetworkAvailable(context)){
            data.fetchProfile(context, this)
        }else{
            view.showNetworkError()
        }
    }

    /**
     * Merges by name into the private list: a matching entry takes the item's status, otherwise
     * the item is appended.
     */
    fun updateNotifications(item: MelrazoNotification) {
        var new = true
        for(notification in notifications){
            if(notification.name == item.name){
                new = false
                notification.status = item.status
            }
        }
        if(new) notifications.add(item)
    }

    fun onDoneClicked() {
        if(NetworkingUtils.isNetworkAvailable(context)) {
            // The update runs on a background thread, and the fragment closes without waiting for
            // it to finish.
            doAsync {
                data.updateProfile(context, createResponse())
            }
            view.closeFragment()
        }else{
            view.showNetworkError()
        }

    }

    /**
     * Builds the request body from email, mobile and one entry for each loaded notification, keyed
     * by its type with its status as the value. A later notification with the same type overwrites
     * an earlier one. The notification list must already be loaded.
     */
    fun createResponse(): Map<String, Any>{
        val response = HashMap<String, Any>()
        response["email"] = email
        response["mobile"] = number
        notificationSettingsList.value!!.forEach { response[it.type] = it.status }
        return response
    }

    fun logoutClicked() {
        view.confirmLogout()
    }



}
