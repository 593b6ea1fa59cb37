/*
 * Holds the state of an incident being created, turns it into display strings, and hands it to
 * IncidentSubmitter, which loads severities and submits the incident. One init overload must run
 * first, because every view call goes through the lateinit view. The single-argument overload
 * fills the fields from a cached draft. Results come back through requestSuccessfull or
 * requestFailed. Success sets incidentCreated, so the next onPause clears stored incidents instead
 * of saving the fields as a draft.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.realm.DraftIncident
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.benjohnson.tootootandroid.utils.StorageUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class IncidentDetailsViewModel : ViewModel(), SeverityLevelsCallback, AttachmentListener {

    val data = IncidentSubmitter()

    /**
     * init or a cached draft sets title, details and assignedMentor. onDoneClicked and onPause
     * read them and throw UninitializedPropertyAccessException if they are unset, while
     * getSelectedMentor checks first.
     */
    lateinit var details : String
    lateinit var title : String
    var evidence : Bitmap? = null
    lateinit var assignedMentor : SimpleUser
    /**
     * Only a successful submission sets this, and it decides whether onPause saves or clears the
     * draft.
     */
    private var  incidentCreated = false

    lateinit var view: IncidentDetailsView

    var victimList: List<SimpleUser> = ArrayList()
    var aggressors: List<SimpleUser> = ArrayList()
    var participents: List<SimpleUser> = ArrayList()
    var linkedMentorList: List<SimpleUser> = ArrayList()
    /**
     * Only its mentorId is sent, as the severity value.
     */
    var severity : SimpleUser? = null

    var severityCategoriesList : List<SimpleUser>? = null
    var selectedDate: Date = Date()
    var location : SimpleUser? = null
    var category : SimpleUser? = null
    var resolved : Boolean = false

    fun getSelectedMentor(): String {
        return if(!this::assignedMentor.isInitialized){ "Select mentor" }
        else { assignedMentor.fullName }
    }

    /**
     * Joins the ordinal date with a 12-hour time: day 22 at 14:05 gives 22nd, the month name and
     * year, then ", 02:05 PM".
     */
    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dateFormat = SimpleDateFormat("hh:mm a")
        val time = dateFormat.format(date)
        return getCurrentDateInSpecificFormat(calendar) + ", " + dateFormat.format(date)
    }

    private fun formatDateForRequest(date: Date) : String {
        // 24-hour pattern in the default locale and time zone; this string is what submitIncident
        // receives.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(date)
    }

    private fun getCurrentDateInSpecificFormat(currentCal: Calendar): String {
        val dayOfMonth = currentCal.get(Calendar.DAY_OF_MONTH)
        val day = getDayNumberSuffix(dayOfMonth)
        // The suffix is embedded as a quoted literal, so day 3 gives the pattern d'rd' MMMM yyyy
        // and prints 3rd.
        val format = SimpleDateFormat("d'$day' MMMM yyyy")
        return format.format(currentCal.time)
    }

    private fun getDayNumberSuffix(day: Int): String {
        // 11 to 13 are caught first because their last digit would otherwise pick st, nd or rd: 12
        // % 10 = 2.
        if (day >= 11 && day <= 13) {
            return "th"
        }
        when (day % 10) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }

    fun init (view : IncidentDetailsView, mentor: SimpleUser ,details: String?, title: String?) {
        this.view = view
        assignedMentor = mentor
        // !! throws NullPointerException if either argument is null.
        this.details = details!!
        this.title = title!!
    }

    fun init (view : IncidentDetailsView) {
        this.view = view
        // Fields change only if the storage callback receives a draft; otherwise they keep their
        // defaults.
        getCachedMessage()
    }

    override fun severitlyLevelsAvailable(simpleUserList : List<SimpleUser>){
        // Called back by data.loadSeverities after onCreate, and the view then redraws from the
        // new list.
        severityCategoriesList = simpleUserList
        view.refreshDetails()
    }

    override fun requestSuccessfull(){
        // Marks the incident as created, so the next onPause clears stored incidents rather than
        // saving a draft.
        clearDraftIncident()
        view.showIncidentCreated()
    }

    override fun requestFailed(message : String?){
        view.showMessage(message)
    }

    fun onCreate() {
        data.loadSeverities(this)
    }

    fun onDoneClicked(view : View){
        // Without a network the view only shows a message.
        if (NetworkingUtils.isNetworkAvailable(view.context)){
            // The outcome arrives via requestSuccessfull or requestFailed. A missing category,
            // location or severity is passed as null.
            data.submitIncident(
                    this,
                    view.context,
                    victimList,
                    aggressors,
                    participents,
                    title,
                    details,
                    formatDateForRequest(selectedDate),
                    assignedMentor.id.toInt(),
                    resolved,
                    category?.id?.toInt(),
                    location?.id?.toInt(),
                    linkedMentorList,
                    evidence,
                    severity?.mentorId
            )
        } else {
            this.view.noInternetMessage()
        }
    }

    private fun getCachedMessage() {
        StorageUtils.checkIfDraftIncidentCached(true) { cachedMessage ->
            if (cachedMessage != null) {
                title = cachedMessage.title
                details = cachedMessage.message
                victimList = DraftIncident.simpleUserListFromString(cachedMessage.victims)
                aggressors = DraftIncident.simpleUserListFromString(cachedMessage.aggressors)
                participents = DraftIncident.simpleUserListFromString(cachedMessage.participant)
                // The mentor is replaced only when the cached text decodes to a user; otherwise
                // any mentor already set stays.
                DraftIncident.simpleUserFromString(cachedMessage.assignedMentor)?.let {
                    assignedMentor = it
                }
                selectedDate = cachedMessage.selectedDate
                location = DraftIncident.simpleUserFromString(cachedMessage.location)
                category = DraftIncident.simpleUserFromString(cachedMessage.category)
                resolved = cachedMessage.resolved
            }
        }
    }

    private fun clearDraftIncident(){
        incidentCreated = true
    }

    fun onAssignMentorPressed(){
        view.pickMentor()
    }

    fun onSetCategoryPressed(){
        view.pickCategory()
    }

    fun onSetLocationPressed(){
        view.pickLocation()
    }

    fun addAttachmentPressed(){
        // The flag tells the picker whether evidence is already attached.
        view.openAttachmentPicker(this, evidence != null)
    }

    override fun userSelectedAttachment( newImg: Bitmap? ){
        evidence = newImg
        view.refreshDetails()
    }

    fun onSelectVictimsClicked(){
        view.pickVictims(victimList)
    }

    fun onSelectAggressorsClicked(){
        view.pickAggressors(aggressors)
    }

    fun onLinkedMentorPressed(){
        view.pickLinkedMentors(linkedMentorList)
    }

    fun onSelectParticipantsClicked(){
        view.pickParticipants(participents)
    }

    fun onSetTimePressed() {
        view.pickIncidentTime()
    }

    fun dateTimeSelected(date: Date?){
        // !! makes a null date throw NullPointerException rather than clear the selection.
        selectedDate = date!!
    }

    fun onCancelPressed(){
        view.closeFragment()
    }

    fun getIncidentTime(): String {
        if(selectedDate == null){
            return formatDate(Date())
        } else {
            return formatDate(selectedDate)
        }
    }

    fun getChosenLocation(): String? {
        if(location== null) { return "Select location" }
        else{ return location!!.fullName }
    }

    fun getChosenCategory(): String? {
        if(category== null) { return "Select category" }
        else{ return category!!.fullName }
    }

    fun setSeverityPressed() {
        view.pickSeverity()
    }

    fun onCheckedChanged(isChecked : Boolean) {
        // The view receives the opposite of the checkbox state, while resolved stores the state
        // itself.
        view.showResolved(!isChecked)
        resolved = isChecked
    }

    fun getLinkedMentors(): String {
        return if (linkedMentorList == null) {
            "Select linked mentors"
        } else {
            // For example, two mentors give "2 Linked mentors".
            linkedMentorList.size.toString() + " Linked mentors"
        }
    }

    // Keeps an unfinished incident as a draft, or drops the draft once the incident was submitted
    fun onPause(){
        if(!incidentCreated){
            // People, mentor, location and category are stored as strings via simpleUserToString.
            // Severity, linked mentors and evidence are not part of the draft.
            StorageUtils.storeDraftIncident(
                    DraftIncident(
                            title,
                            details,
                            DraftIncident.simpleUserToString(victimList),
                            DraftIncident.simpleUserToString(aggressors),
                            DraftIncident.simpleUserToString(participents),
                            DraftIncident.simpleUserToString(assignedMentor),
                            selectedDate,
                            DraftIncident.simpleUserToString(location),
                            DraftIncident.simpleUserToString(category),
                            resolved
                    )

            )
        } else {
            if(incidentCreated){
                // After a successful submission the stored incidents are removed.
                StorageUtils.clearIncidentsFromDb()
            }
        }
    }
}
