/*
 * Drives the admin dashboard screen by holding the stats date range, the student message and the
 * latest details, asking DashboardApi for data and passing results to AdminDashboardView as
 * AdminStatsCallback. adminDashboardStarted must run first, because it sets the lateinit view that
 * every other handler and callback uses. Each date picker replaces one end of the range and
 * refetches stats with both ends. Each request that checks connectivity shows the network-denied
 * dialog when offline instead of sending anything.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import com.melrazo.benjohnson.tootootandroid.api.AdminStatField
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.jetbrains.anko.doAsync

/**
 * Lint flags SimpleDateFormat built without a Locale; this suppresses that for the whole class, so
 * the dates follow the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
class AdminDashboardViewModel : ViewModel(), AdminStatsCallback {

    /**
     * One DashboardApi instance serves every request this view model makes.
     */
    private val data = DashboardApi()
    /**
     * Set by studentMessageUpdate and sent as is by onUpdateStudentMessageClicked.
     */
    var studentMessage = ""
    /**
     * The range defaults to a year ago through today as dd/MM/yyyy strings, and both ends go with
     * every stats and details request.
     */
    var statsToText = dateToday()
    var statsFromText = dateAYearAgo()
    /**
     * Assigned only in adminDashboardStarted; any handler or callback that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: AdminDashboardView
    var url = ""

    private fun dateAYearAgo(): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val cal : Calendar = Calendar.getInstance()
        cal.time
        // Calendar.add moves the year back by one, and a day that does not exist in that year
        // clamps to the month's last valid day.
        cal.add(Calendar.YEAR, -1)
        return dateFormat.format(cal.time)
    }

    private fun dateToday(): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val cal: Calendar = Calendar.getInstance()
        val date: Date = cal.time
        return dateFormat.format(date)
    }

    /**
     * Replaced just before openAdminDetails is called, so it already holds the new array by then.
     */
    var details = arrayOf<AdminStatField>()

    fun adminDashboardStarted(view: AdminDashboardView, context: Context) {
        this.view = view
        if (NetworkingUtils.isNetworkAvailable(context)) {
            // Both requests are enqueued independently, so their callbacks may arrive in either
            // order.
            doAsync {
                data.fetchStats(context, this@AdminDashboardViewModel, statsFromText, statsToText)
                data.fetchStudentMessage(context, this@AdminDashboardViewModel)
            }
        } else {
            view.showNetworkDeniedDialog()
        }
    }

    /**
     * A null body leaves details unchanged and opens nothing.
     */
    override fun detailsDataReady(details: Array<AdminStatField>?) {
        if (details != null) {
            this.details = details
            view.openAdminDetails()

        }
    }

    fun onCancelPressed() {
        view.closeFragment()
    }

    fun onSettingsClicked() {
        view.openSettings()
    }

    fun onTimeFromClicked() {
        // Passes true here and false in onTimeToClicked to tell the view which end of the range is
        // being picked.
        view.showDatePicker(true, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // DatePicker and Calendar both count months from zero, so monthOfYear is set
                // unchanged; the time of day stays current but the format drops it.
                val myCalendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                statsFromText = dateFormat.format(myCalendar.time)
                // Refetches with the new start and the current end.
                doAsync {
                    data.fetchStats(datePicker!!.context, this@AdminDashboardViewModel, statsFromText, statsToText)
                }
            }
        })
    }

    fun onTimeToClicked() {
        view.showDatePicker(false, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                val myCalendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                statsToText = dateFormat.format(myCalendar.time)
                doAsync {
                    data.fetchStats(datePicker!!.context, this@AdminDashboardViewModel, statsFromText, statsToText)
                }
            }
        })
    }

    fun onUpdateStudentMessageClicked(view: View) {
        if (NetworkingUtils.isNetworkAvailable(view.context)) {
            // The fragment closes and the message is stored and refreshed locally before the PUT
            // is sent, so a failed save shows only as the error dialog.
            this.view.closeFragment()
            studentMessageUpdate(studentMessage)
            data.saveStudentMessage(studentMessage, this@AdminDashboardViewModel, view.context)
        } else {
            this.view.showNetworkDeniedDialog()
        }
    }


    override fun requestFailed() {
        view.showDefaultErrorAlertDialog()
    }

    override fun requestSuccessful(data: Array<AdminStatField>) {
        view.showStats(data)
    }


    fun studentMessagePressed() {
        view.openStudentMessage()
    }

    override fun studentMessageUpdate(studentMessage: String) {
        this.studentMessage = studentMessage
        view.refreshStats()
    }

    /**
     * The given url is passed to fetchDetails together with the current range.
     */
    fun userDetailsSelected(url: String, context: Context) {
        if (NetworkingUtils.isNetworkAvailable(context)) {
            data.fetchDetails(context, url, this@AdminDashboardViewModel, statsFromText, statsToText)
        } else {
            view.showNetworkDeniedDialog()
        }
    }
}
