/*
 * Wraps the Retrofit calls behind the dashboard. Each method builds a service, attaches the active
 * auth token and client id from NetworkingUtils, and enqueues the call with a callback object that
 * reports back to the view model. The calls are asynchronous, so every method returns at once.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.content.Context
import com.melrazo.benjohnson.tootootandroid.api.MelrazoApiService
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import java.util.HashMap

class DashboardApi {
    fun fetchStats(context: Context, viewModel: AdminStatsCallback, startDate: String, endDate: String) {
        // A new service is created for each call rather than kept in a field.
        val service = MelrazoApiService.create()
        service.getAdminDashboardData(NetworkingUtils.getActiveAuthToken(context), NetworkingUtils.getActiveClientId(context), startDate, endDate)
                .enqueue(StatsCallback(viewModel))
    }

    fun fetchDetails(context: Context, url: String, viewModel: AdminStatsCallback, startDate: String, endDate: String) {
        val service = MelrazoApiService.create()
        // Base address without its trailing slash, followed by the relative path
        service.getAdminDashboardDetails(MelrazoApiService.baseUrl.dropLast(1) + url , NetworkingUtils.getActiveAuthToken(context), NetworkingUtils.getActiveClientId(context), startDate, endDate)
                .enqueue(DetailsCallback(viewModel))
    }

    fun fetchStudentMessage(context: Context, viewModel: AdminDashboardViewModel) {
        // Only this request uses createForBackground, and it takes the concrete view model because
        // StudentMessageCallback requires that type.
        val service = MelrazoApiService.createForBackground()
        service.getAdminDashboardStudentMessage(NetworkingUtils.getActiveAuthToken(context), NetworkingUtils.getActiveClientId(context))
                .enqueue(StudentMessageCallback(viewModel))
    }

    fun saveStudentMessage(studentMessage: String, viewModel: AdminStatsCallback, context: Context) {
        // The request body is a map with the single key "message".
        val messageMap = HashMap<String, String>()
        messageMap["message"] = studentMessage
        val service = MelrazoApiService.create()
        service.putUpdatedSchoolMessage(NetworkingUtils.getActiveAuthToken(context), NetworkingUtils.getActiveClientId(context), messageMap)
                .enqueue(SaveMessageCallback(viewModel))
    }

}
