/*
 * Wraps the API calls used when choosing users, locations, categories and severities for a case.
 * All but loadSeverities pass the auth token and client id from NetworkingUtils, and each method
 * pairs its request with a matching nested Callback. List callbacks turn their results into
 * SimpleUser rows for the listener's requestSuccessful. Write callbacks, for linking mentors,
 * setting or deleting student involvement and setting a location, report success through
 * usersAdded. Failures go to onRequestFailed. The class keeps no state, and each listener is held
 * only by its callback until Retrofit invokes it.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.BooleanResponse
import com.melrazo.benjohnson.tootootandroid.api.CategoryResponse
import com.melrazo.benjohnson.tootootandroid.api.LocationResponse
import com.melrazo.benjohnson.tootootandroid.api.Severity
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.api.StudentResponse
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds one Retrofit request per call and enqueues it. Results reach the listener passed in only
 * through the callback classes below. Every method asks MelrazoApiService.create() for a service
 * before building its request.
 */
class UserDataSource() {

    /** Attempts to retrieve all the locations available for a customer
     *  from the Melrazo api.
     */
    fun loadLocations(
        viewModel: ChooseUsersViewModel,
        context: Context,
        caseId: Long
    ) {
        val request = MelrazoApiService.create().getListSchoolLocations(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context)
        )

        // On success the locations reach requestSuccessful as SimpleUser rows, as mapped in
        // LocationsCallback.
        request.enqueue(LocationsCallback(viewModel))
    }

    /** Attempts to retrieve all the mentors available for a customer from
     *  the Melrazo api.
     */
    fun loadMentors(viewModel: UserSelectionListener, context: Context, caseId: Long) {
        // A caseId of 0 means no case and fetches the client's full mentor list. A caseId of 42
        // asks for the mentors of case 42, sent as the string "42".
        val request = if (caseId != 0L) {
            MelrazoApiService.create().getListOfMentorsForCurrentCase(
                NetworkingUtils.getAuthToken(context),
                NetworkingUtils.getClientId(context),
                caseId.toString()
            )
        } else {
            MelrazoApiService.create().getListOfMentors(
                NetworkingUtils.getAuthToken(context),
                NetworkingUtils.getClientId(context)
            )
        }
        request?.enqueue(MentorsCallback(viewModel))
    }

    /** Attempts to retrieve all the categories available for a customer
     *  from the Melrazo api.
     */
    fun loadCategories(viewModel: ChooseUsersViewModel, context: Context, caseId: Long) {
        val request = MelrazoApiService.create().getListOfCategories(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context)
        )

        request.enqueue(CategoriesCallback(viewModel))
    }

    /**
     *  Retrieve a list of the available severities from the server
     */
    fun loadSeverities(viewModel: UserSelectionListener, context: Context) {
        // Unlike the other requests, this one carries neither the auth token nor the client id.
        MelrazoApiService.create().getSeverities().enqueue(
            SeveritiesCallback(viewModel)
        )
    }

    /** Attempts to retrieve all the students available for a customer
     *  from the Melrazo api.
     */
    fun loadStudents(viewModel: ChooseUsersViewModel, context: Context) {
        val request = MelrazoApiService.create().getListOfStudents(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context)
        )

        request.enqueue(StudentsCallback(viewModel))
    }

    /** Remove the students linked to a case for the given role.
     */
    fun deleteStudentInvolvement(context: Context?, caseId: Long, viewModel: ChooseUsersViewModel, dataType: ChooseUsersViewModel.DataType) {
        // The plural role string is sent along with the case id. For example, VICTIM sends
        // "victims", and any other DataType sends an empty role.
        val role = when (dataType) {
            ChooseUsersViewModel.DataType.AGGRESSOR -> "aggressors"
            ChooseUsersViewModel.DataType.VICTIM -> "victims"
            ChooseUsersViewModel.DataType.PARTICIPANT -> "participants"
            else -> ""
        }

        // context!! means a null context throws before any request is built.
        val request = MelrazoApiService.create().deleterStudentInvolvment(
            NetworkingUtils.getAuthToken(context!!),
            NetworkingUtils.getClientId(context),
            caseId.toString(),
            role
        )

        // Success is reported through usersAdded, the same way as for the link and put calls.
        request.enqueue(UsersAddedCallback(viewModel))
    }

    /** Attempts to link a list of mentors to a case.
     */
    fun linkMentors(context: Context, caseId: Long, users: List<SimpleUser>, viewModel: UserSelectionListener) {
        // Builds a body whose single key "mentors" holds the user ids as Int. For example, users
        // with ids 3 and 7 give mentors = [3, 7], and an empty list still sends an empty array.
        val mentorRequestBody = HashMap<String, Array<Int>>()
        var mentorArray = arrayOf<Int>()
        // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE is sent as a different
        // number.
        users.forEach { mentorArray = mentorArray.plus(it.id.toInt()) }
        mentorRequestBody["mentors"] = mentorArray

        val request = MelrazoApiService.create().puLinkNewMentors(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context),
            caseId.toString(),
            mentorRequestBody
        )

        request.enqueue(MentorsLinkCallback(viewModel))
    }



    /** Attempts to link a list of students to a case.
     */
    fun putStudentInvolvement(context: Context, studentsInvolved: List<SimpleUser>, viewModel: ChooseUsersViewModel, caseId: Long, dataType: ChooseUsersViewModel.DataType) {
        // Builds "users" as UserInvolvmentRequestBody entries whose role is the singular form of
        // dataType. For example, VICTIM with ids 5 and 9 gives (5, "victim") and (9, "victim").
        val studentRequestBody = HashMap<String, Array<UserInvolvmentRequestBody>>()
        var studentArray = arrayOf<UserInvolvmentRequestBody>()
        studentsInvolved.forEach {
            // A DataType other than the three roles adds nothing, so the request then goes out
            // with an empty users array.
            when (dataType) {
                ChooseUsersViewModel.DataType.AGGRESSOR -> studentArray = studentArray.plus(UserInvolvmentRequestBody(it.id.toInt(), "aggressor"))
                ChooseUsersViewModel.DataType.VICTIM -> studentArray = studentArray.plus(UserInvolvmentRequestBody(it.id.toInt(), "victim"))
                ChooseUsersViewModel.DataType.PARTICIPANT -> studentArray = studentArray.plus(UserInvolvmentRequestBody(it.id.toInt(), "participant"))
                else -> { }
            }
        }
        studentRequestBody["users"] = studentArray

        val request = MelrazoApiService.create().putStudentInvolvment(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context),
            caseId.toString(),
            studentRequestBody
        )

        request.enqueue(StudentInvolvementCallback(viewModel))
    }

    /** Attempts to update the location of a case via the melrazo api
     */
    fun putCaseLocation(viewModel: UserSelectionListener, caseId: Long, context: Context, locationId: Int) {
        // The body is a single "location_id" entry.
        val locationRequestBody = HashMap<String, Int>()
        locationRequestBody["location_id"] = locationId

        val request = MelrazoApiService.create().putNewCaseLocation(
            NetworkingUtils.getAuthToken(context),
            NetworkingUtils.getClientId(context),
            caseId.toString(),
            locationRequestBody
        )

        // A successful update is reported through usersAdded, like the user-linking calls.
        request.enqueue(CaseLocationCallback(viewModel))
    }

    // ---------------- Calls ---------------- //

    class LocationsCallback(val viewModel: ChooseUsersViewModel) : Callback<List<LocationResponse>> {

        /**
         * Only a status equal to NetworkStatusCodes.OK counts as success. Any other code goes to
         * onRequestFailed without the body being read.
         */
        override fun onResponse(call: Call<List<LocationResponse>>, response: Response<List<LocationResponse>>) {
            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                // A null or empty body is still a success and delivers an empty list, so the
                // listener can tell "no locations" apart from a failure.
                if (response.body() != null && response.body()!!.size != 0) {
                    val locationData = mutableListOf<SimpleUser>()
                    // Each location becomes a SimpleUser with its locationId widened to Long, its
                    // name, and null as the third field.
                    response.body()!!.forEach { locationData.add(SimpleUser(it.locationId.toLong(), it.name, null)) }
                    viewModel.requestSuccessful(locationData)
                } else {
                    viewModel.requestSuccessful(mutableListOf<SimpleUser>())
                }
            } else {
                viewModel.onRequestFailed()
            }
        }

        /**
         * Network and conversion errors land here. The listener is told first, and then the stack
         * trace is printed.
         */
        override fun onFailure(call: Call<List<LocationResponse>>, t: Throwable) {
            viewModel.onRequestFailed()
            t.printStackTrace()
        }
    }

    class MentorsCallback(val viewModel: UserSelectionListener) : Callback<List<SimpleUser>> {

        override fun onResponse(call: Call<List<SimpleUser>>, response: Response<List<SimpleUser>>) {
            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                // The body is passed on as is, so an OK response with no body reaches
                // requestSuccessful as null.
                viewModel.requestSuccessful(response.body())
            } else {
                viewModel.onRequestFailed()
            }
        }

        override fun onFailure(call: Call<List<SimpleUser>>, t: Throwable) {
            viewModel.onRequestFailed()
            t.printStackTrace()
        }
    }

    class CategoriesCallback(val viewModel: ChooseUsersViewModel) : Callback<List<CategoryResponse>> {

        override fun onResponse(call: Call<List<CategoryResponse>>, response: Response<List<CategoryResponse>>) {
            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                val categoryData = mutableListOf<SimpleUser>()
                // There is no emptiness check here. An empty list is delivered as an empty
                // success, and each item becomes SimpleUser(id, name, null).
                response.body()!!.forEach { categoryData.add(SimpleUser(it.id, it.name, null)) }
                viewModel.requestSuccessful(categoryData)
            } else {
                viewModel.onRequestFailed()
            }
        }

        override fun onFailure(call: Call<List<CategoryResponse>>, t: Throwable) {
            viewModel.onRequestFailed()
            t.printStackTrace()
        }
    }

    class SeveritiesCallback(val viewModel: UserSelectionListener) : Callback<List<Severity>> {

        override fun onResponse(call: Call<List<Severity>>, response: Response<List<Severity>>) {
            // Unlike the other callbacks, any 2xx status passes this check, not only the OK code.
            if (!response.isSuccessful) {
                viewModel.onRequestFailed()
                return
            }
            // A successful response with a null body returns here without calling the listener at
            // all.
            val body = response.body() ?: return
            // An empty severity list is reported as a failure, whereas empty location and student
            // lists are delivered as empty successes.
            if (body.isNotEmpty()) {
                val severityData = mutableListOf<SimpleUser>()
                body.forEach { severityData.add(it.asSimpleUserType()) }
                viewModel.requestSuccessful(severityData)
            } else {
                viewModel.onRequestFailed()
            }
        }

        override fun onFailure(call: Call<List<Severity>>, t: Throwable) {
            t.printStackTrace()
            viewModel.onRequestFailed()
        }
    }

    class StudentsCallback(val viewModel: ChooseUsersViewModel) : Callback<List<StudentResponse>> {

        override fun onResponse(call: Call<List<StudentResponse>>, response: Response<List<StudentResponse>>) {
            if (response.code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                // As with locations, a null or empty body becomes an empty success list.
                if (response.body() != null && response.body()!!.size != 0) {
                    val studentData = mutableListOf<SimpleUser>()
                    // A student with no full name is listed with an empty name.
                    response.body()!!.forEach { studentData.add((SimpleUser(it.id, it.fullName ?: "", it.tag))) }
                    viewModel.requestSuccessful(studentData)
                } else {
                    viewModel.requestSuccessful(mutableListOf<SimpleUser>())
                }
            } else {
                viewModel.onRequestFailed()
            }
        }

        override fun onFailure(call: Call<List<StudentResponse>>, t: Throwable) {
            viewModel.onRequestFailed()
            t.printStackTrace()
        }
    }

    /**
     * Serves deleteStudentInvolvement. The BooleanResponse body is never read: only the status
     * code decides between usersAdded and onRequestFailed, and a null response triggers neither.
     */
    class UsersAddedCallback(val viewModel: ChooseUsersViewModel) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.apply {
                if (code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    viewModel.usersAdded()
                } else {
                    viewModel.onRequestFailed()
                }
            }
        }

        /**
         * A transport failure reports onRequestFailed without printing the stack trace.
         */
        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            viewModel.onRequestFailed()
        }
    }

    /**
     * Serves linkMentors and reports to any UserSelectionListener, using the same status-only rule
     * as UsersAddedCallback.
     */
    class MentorsLinkCallback(val viewModel: UserSelectionListener) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.apply {
                if (code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    viewModel.usersAdded()
                } else {
                    viewModel.onRequestFailed()
                }
            }
        }

        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            viewModel.onRequestFailed()
        }
    }

    /**
     * Serves putStudentInvolvement with the same status-only handling, so a successful put is also
     * reported as usersAdded.
     */
    class StudentInvolvementCallback(val viewModel: ChooseUsersViewModel) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.apply {
                if (code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    viewModel.usersAdded()
                } else {
                    viewModel.onRequestFailed()
                }
            }
        }

        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            viewModel.onRequestFailed()
        }
    }

    /**
     * Serves putCaseLocation, so a changed location is reported through usersAdded like the user
     * updates.
     */
    class CaseLocationCallback(val viewModel: UserSelectionListener) : Callback<BooleanResponse> {
        override fun onResponse(call: Call<BooleanResponse>, response: Response<BooleanResponse>?) {
            response?.apply {
                if (code() == NetworkingUtils.Companion.NetworkStatusCodes.OK.code) {
                    viewModel.usersAdded()
                } else {
                    viewModel.onRequestFailed()
                }
            }
        }

        override fun onFailure(call: Call<BooleanResponse>, t: Throwable) {
            viewModel.onRequestFailed()
        }
    }
}
