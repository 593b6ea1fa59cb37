/*
 * Holds the set-reminder screen's state: the typed note, the picked date and the case it belongs
 * to. init must run first, because it sets the lateinit view and case. A picked date is kept both
 * as readable text for display and as yyyy-MM-dd for the server. Each date pick or text change
 * re-checks whether Done may show, and Done hands the request to ReminderRepository, whose
 * callback either closes the screen or asks for a message.
 */
package com.melrazo.benjohnson.tootootandroid.reminder

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModel
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

class SetReminderViewModel : ViewModel(), DatePickerDialog.OnDateSetListener, DatePickerRequestListener {
    private val data = ReminderRepository()
    private lateinit var case: String
    private lateinit var view: DatePickerListener

    /**
     * Stays null until a date is picked. The Done button therefore cannot appear before then, and
     * the !! in onDoneClicked relies on this.
     */
    private  var date : String? = null
    /**
     * Starts as tomorrow, the same day the picker opens on.
     */
    var reminderDate : String

    var note : String = ""


    init {
        val cal = Calendar.getInstance()
        reminderDate = getCurrentDateInSpecificFormat(cal)
    }

    private fun checkFieldsAreValid() {
        when {
            !date.isNullOrEmpty() && note.isNotEmpty() -> view.showDoneButton(true)
            else -> view.showDoneButton(false)
        }
    }

    // Formats the day after the given date, e.g. "5th May 2020"
    private fun getCurrentDateInSpecificFormat(cal: Calendar): String {
        // This changes the caller's Calendar as well, moving it forward one day.
        cal.add(Calendar.DATE, 1)
        val dayNumberSuffix = getDayNumberSuffix(cal.get(Calendar.DAY_OF_MONTH))
        val dateFormat = SimpleDateFormat("d'$dayNumberSuffix' MMMM yyyy")
        return dateFormat.format(cal.time)
    }

    private fun getDayNumberSuffix(day: Int): String {
        // 11, 12 and 13 take "th" even though they end in 1, 2 and 3, while 21 still gets "st".
        if (day in 11..13) {
            return "th"
        }
        val lastDigit = day % 10
        return when (lastDigit) {
            1    ->  "st"
            2    ->  "nd"
            3    ->  "rd"
            else ->  "th"
        }
    }

    fun init(view: DatePickerListener, case:String) {
        this.view = view
        this.case = case
    }

    fun onCancelPressed() {
        view.closeFragment()
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months count from 0, so index 2 is the third month. The raw index is used to
        // look up the name, and the shifted value gives the numeric form.
        val realMonth = month+1
        val monthSymbols = DateFormatSymbols().months[month]
        val dayOfMonthWithSuffix = day.toString() + getDayNumberSuffix(day)
        reminderDate = "$dayOfMonthWithSuffix $monthSymbols $year"

        view.refreshReminder()

        // Zero-pads month and day, so month index 2 and day 7 become "03" and "07".
        val monthString = when {
            realMonth < 10 -> "0${realMonth.toString()}"
            else -> realMonth.toString()
        }
        val dayString = when {
            day < 10 -> "0${day.toString()}"
            else -> day.toString()
        }
        date = "${year.toString()}-$monthString-$dayString"
        checkFieldsAreValid()
    }

    fun onDoneClicked(view: View) {
        data.saveReminder(this, view.context, note, date!!, case )
    }

    fun onSelectDatePressed() {
            view.showDatePicker(this)
    }

    override fun requestComplete() {
        view.closeFragment()
    }

    override fun requestFailed() {
        view.showMessage()
    }

    /**
     * The text argument is ignored; the check reads the note property instead.
     */
    fun textChanged(text:CharSequence?) {
        checkFieldsAreValid()
    }

}
