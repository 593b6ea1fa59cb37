/*
 * The reminder view: it refreshes the reminder and toggles its done button. It also shows a date
 * picker that reports the chosen date to the listener it is given.
 */
package com.melrazo.benjohnson.tootootandroid.reminder;

import android.app.DatePickerDialog;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

public interface DatePickerListener extends BaseView {
    void refreshReminder();

    void showDoneButton(boolean enabled);

    void showDatePicker(DatePickerDialog.OnDateSetListener listener);
}
