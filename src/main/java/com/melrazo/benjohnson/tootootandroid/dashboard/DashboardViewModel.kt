/*
 * Links DashboardFragment to CaseRepository. Button actions are forwarded to view, and repository
 * results become caseList and studentMessage values that the fragment observes. view is lateinit
 * and must be set before any action or request finishes, since both paths call it.
 */
package com.melrazo.benjohnson.tootootandroid.dashboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.Case
import com.melrazo.benjohnson.tootootandroid.api.User
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils

class DashboardViewModel : ViewModel(), CasesRequestListener {

    lateinit var user: User

    lateinit var view: CasesViewListener

    val data = CaseRepository()

    var caseList = MutableLiveData<List<Case>>()

    var studentMessage = MutableLiveData<String>()

    fun onCreateNewCaseClicked() {
        view.openNewCase()
    }

    fun onSettingsBtnClicked() {
        view.openSettings()
    }

    fun getAllUsersCases(context: Context) {
        data.loadCases(this, context)
    }

    fun checkForStudentMessage(context: Context) {
        data.loadStudentMessage(context, this)
    }

    override fun requestSuccessful(data: List<Case>) {
        caseList.value = data
    }

    override fun requestFailed(message: String) {
        // The message is dropped, so every failure shows the same generic error.
        view.showGenericError()
    }

    override fun messageAvailable(message: String) {
        // An empty message leaves studentMessage unchanged, so the fragment's observer shows no
        // dialog.
        if (message.isNotEmpty()) {
            studentMessage.value = message
        }
    }

    fun shouldShowText(context: Context): Boolean {
        // Read from storage on each call, so a changed setting takes effect on the next showCases
        // or list rebuild.
        return StorageUtils.getBooleanPref(context, "showText")
    }
}
