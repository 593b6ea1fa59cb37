/*
 * Drives a search-and-pick screen for mentors, students, locations, categories or severities, all
 * held as SimpleUser items. setup chooses the kind, the selection mode and whether choices are
 * sent to the server for a case. init then loads the list through UserDataSource, which reports
 * back through requestSuccessful, onRequestFailed or usersAdded. Typed text narrows
 * filteredUserList from fullUserList, and taps arrive through userSelected, which either toggles
 * membership in selectedUserList or, in single mode, publishes selectedUser and closes the view.
 * setup must run before init, and init before the title and heading methods, since dataType,
 * context and view are lateinit and are read there.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.base.BaseView
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.educationtwo.R

class ChooseUsersViewModel : ViewModel(), UserSelectionListener {

    /**
     * Picks the load call, the headings and the send path; STUDENT, AGGRESSOR, VICTIM and
     * PARTICIPANT all share the student list.
     */
    enum class DataType{ MENTOR, STUDENT, LOCATION, AGGRESSOR, VICTIM, PARTICIPANT, CATEGORY, SEVERITY }
    private val data = UserDataSource()
    private val filterText = MutableLiveData<String>()
    val filteredUserList = MutableLiveData<List<SimpleUser>>()
    /**
     * Unfiltered list from the last successful load; it is null until then, and while it is null
     * textChanged does nothing.
     */
    var fullUserList : List<SimpleUser>? = null
    var selectedUserList = MutableLiveData<List<SimpleUser>>()
    val selectedUser = MutableLiveData<SimpleUser>()
    val selectedSeverity = MutableLiveData<SimpleUser>()
    private lateinit var dataType : DataType
    private lateinit var view : BaseView
    private lateinit var context : Context
    var multiple = false
    /**
     * True only after the three-argument setup; then Done and location picks call the server for
     * caseId instead of just handing the choice back.
     */
    var sendAnswerOff = false
    private var caseId = 0L

    fun allUserSubHeading() : String {
        lateinit var str : String
        when(dataType){
            DataType.MENTOR -> str = context.getString(R.string.tv_search_mentor_all_sub_heading)
            DataType.LOCATION -> str = context.getString(R.string.tv_search_locations_all_sub_heading)
            DataType.STUDENT, DataType.AGGRESSOR, DataType.PARTICIPANT, DataType.VICTIM
            -> str = context.getString(R.string.tv_search_students_all_sub_heading)
            DataType.CATEGORY
            -> str = context.getString(R.string.tv_search_categories_all_sub_heading)
            DataType.SEVERITY
            -> str = context.getString(R.string.tv_severity_types)
        }
        return str
    }

    fun getFilterText() : MutableLiveData<String>{
        return filterText
    }

    /**
     * Matches by id rather than by reference, so a user object reloaded from the server still
     * counts as selected.
     */
    private fun checkIfListContainsUser(user : SimpleUser) : Boolean {
        selectedUserList.value?.let {
            return it.any { simpleUser -> simpleUser.id == user.id }
        }
        return false
    }

    /**
     * Flips the flag on every filtered item with the same id, then reassigns the same list so
     * observers are notified even though the reference is unchanged; throws if filteredUserList
     * holds null.
     */
    private fun updateFullList(user: SimpleUser){
        filteredUserList.value!!.let{
            for(user2 in it){
                if(user.id == user2.id) user2.selected = !user2.selected
            }
            filteredUserList.value = it
        }
    }

    /**
     * Without a network the view shows no connection and nothing loads; caseId is passed only for
     * mentors, locations and categories.
     */
    fun init(context: Context, view: BaseView){
        this.view = view
        this.context = context
        if(NetworkingUtils.isNetworkAvailable(context)){
            when(dataType){
                DataType.MENTOR -> data.loadMentors(this,context,caseId)
                DataType.STUDENT, DataType.AGGRESSOR, DataType.VICTIM, DataType.PARTICIPANT
                -> data.loadStudents(this,context)
                DataType.LOCATION -> data.loadLocations(this, context, caseId)
                DataType.CATEGORY -> data.loadCategories(this, context, caseId)
                DataType.SEVERITY -> data.loadSeverities(this, context)
            }
        }else view.showNoConnection()
    }

    fun onCancelPressed(){
        view.closeFragment()
    }

    /**
     * In send mode a non-empty selection is linked or stored on the case, and the fragment stays
     * open until the data source calls usersAdded; an empty selection deletes the involvement for
     * every type except mentors. Outside send mode Done just closes.
     */
    fun onDoneClicked(view : View){
        if(sendAnswerOff){
            selectedUserList.value?.let{
                if(it.isNotEmpty()){
                    when(dataType){
                        DataType.MENTOR -> data.linkMentors(view.context, caseId, it, this)
                        DataType.AGGRESSOR, DataType.STUDENT, DataType.LOCATION, DataType.PARTICIPANT, DataType.VICTIM ->{
                            data.putStudentInvolvement(context, it, this, caseId, dataType)
                        }
                        DataType.CATEGORY, DataType.SEVERITY -> TODO()
                    }
                    return
                }
            }
            // Nothing selected: clear the assigned users, except for mentors
            if(dataType != DataType.MENTOR)data.deleteStudentInvolvement(view.context, caseId, this, dataType)
            else this.view.closeFragment()
            return
        }
        this.view.closeFragment()
    }

    fun onPause(){
        filterText.value = ""
    }

    override fun onRequestFailed() {
        view.showRequestError()
    }

    /**
     * In multiple mode, loaded items whose id is already in selectedUserList are marked selected
     * before publishing; for example, with ids 3 and 7 selected and a load of ids 1 to 10, items 3
     * and 7 get selected = true. A null list changes nothing.
     */
    override fun requestSuccessful(fullUserList: List<SimpleUser>?) {
        if(fullUserList!= null){
            if(multiple) {
                selectedUserList.value?.let {
                    for (user in fullUserList) {
                        for (user2 in it) {
                            if (user2.id == user.id) user.selected = true
                        }
                    }
                }
            }
            filteredUserList.value = fullUserList
            this.fullUserList = fullUserList
        }
    }

    fun selectedUsersSubHeading() : String {
        lateinit var str : String
        when(dataType){
            DataType.MENTOR -> str = context.getString(R.string.tv_search_mentor_selected_sub_heading)
            // Location and category headings are fixed text here; severity gets an empty string.
            DataType.LOCATION -> str = "Selected locations"
            DataType.CATEGORY -> str = "Selected categories"
            DataType.STUDENT, DataType.AGGRESSOR, DataType.PARTICIPANT, DataType.VICTIM
            -> str = context.getString(R.string.tv_search_students_selected_sub_heading)
            else -> str = ""
        }
        return str
    }

    /**
     * Clearing first means a null list still wipes any earlier selection; otherwise each given
     * user is marked selected and the list becomes the selection.
     */
    fun setUserList(list : List<SimpleUser>?){
        selectedUserList.value = arrayListOf()
        list?.let {
            for(user in it)user.selected = true
            selectedUserList.value = it
        }
    }

    /**
     * Resets all list state for a pick that only returns the choice; caseId keeps whatever value
     * it had before.
     */
    fun setup(dataType: DataType, multiple: Boolean){
        selectedUser.value = null
        filteredUserList.value = arrayListOf()
        fullUserList = null
        selectedUserList.value = arrayListOf()
        this.dataType = dataType
        this.multiple = multiple
        this.sendAnswerOff = false

    }

    /**
     * Same reset as the other setup, but it turns on send mode for the given case.
     */
    fun setup(dataType: DataType, multiple: Boolean, caseId: Long){
        selectedUser.value = null
        filteredUserList.value = arrayListOf()
        fullUserList = null
        selectedUserList.value = arrayListOf()
        this.dataType = dataType
        this.multiple = multiple
        this.caseId = caseId
        this.sendAnswerOff = true

    }

    /**
     * Case-insensitive substring match on fullName; null or empty text restores the full list. For
     * example, "ann" keeps both "Joanne" and "ANNA".
     */
    fun textChanged(text: CharSequence?) {
        if (fullUserList != null) {
            var list = fullUserList
            if (text!=null && text.isNotEmpty()){
                val text2 = text.toString()
                list = fullUserList?.filter { it.fullName.contains(text2,true) }
            }
            filteredUserList.value = list
        }
    }

    fun titleText() : String {
        lateinit var str: String
        when (dataType) {
            DataType.MENTOR -> str = context.getString(R.string.tv_search_mentor)
            DataType.LOCATION -> str = context.getString(R.string.tv_search_location)
            DataType.STUDENT, DataType.AGGRESSOR, DataType.PARTICIPANT, DataType.VICTIM
            -> str = context.getString(R.string.tv_search_students)
            DataType.CATEGORY -> str = context.getString(R.string.tv_search_categories)
            DataType.SEVERITY -> str = context.getString(R.string.tv_severity_title)
        }
        return str
    }

    /**
     * In multiple mode a tap toggles both the flag in the filtered list and membership in
     * selectedUserList; the casts need the stored list to be a MutableList.
     */
    override fun userSelected(data: SimpleUser){
        if(multiple){
            updateFullList(data)
            val list : MutableList<SimpleUser> = if(!checkIfListContainsUser(data)){
                if(selectedUserList.value == null)selectedUserList.value = arrayListOf()
                val list2 = (selectedUserList.value as MutableList<SimpleUser>)
                data.selected = true
                list2.add(data)
                list2
            }else{
                val list2 = (selectedUserList.value as MutableList<SimpleUser>)
                data.selected = false
                list2.remove(data)
                list2
            }
            // Reassigning the same list object is what makes LiveData notify its observers of the
            // change.
            selectedUserList.value = list
        } else {
            when(dataType){
                DataType.MENTOR, DataType.CATEGORY, DataType.SEVERITY, DataType.STUDENT -> {
                    selectedUser.value = data
                    view.closeFragment()
                }
                DataType.LOCATION -> {
                    // When answers are sent off, the location is stored on the case right away
                    if(sendAnswerOff){
                        // Only the id is sent, converted to Int; the fragment is not closed here
                        // but waits for the listener callback.
                        this.data.putCaseLocation(this, caseId, this.context, data.id.toInt())
                    }else{
                        selectedUser.value = data
                        view.closeFragment()
                    }
                }
                // Single taps on these three types have no effect.
                DataType.AGGRESSOR, DataType.PARTICIPANT, DataType.VICTIM -> {}
            }
        }
    }

    /**
     * Called once a server save finishes, and closes the screen.
     */
    override fun usersAdded() {view.closeFragment()}
}
