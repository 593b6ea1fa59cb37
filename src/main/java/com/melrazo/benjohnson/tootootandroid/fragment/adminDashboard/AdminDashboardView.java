/*
 * Admin dashboard screen that shows an array of stat fields and a date picker that reports through
 * the given callback, and routes to student messages, settings and admin details.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard;

import android.app.DatePickerDialog;

import com.melrazo.benjohnson.tootootandroid.api.AdminStatField;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;

public interface AdminDashboardView extends BaseView {



    void showDatePicker(boolean negativeRestricted,DatePickerDialog.OnDateSetListener callback);
    void openStudentMessage();
    void refreshStats();

    void showStats(AdminStatField detailsDataReady[]);
    void openSettings();
    void openAdminDetails();

}
