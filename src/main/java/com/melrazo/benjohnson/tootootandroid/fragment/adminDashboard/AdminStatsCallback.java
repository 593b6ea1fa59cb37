/*
 * Receives admin stats results: two callbacks carry a stat-field array, one signals failure, and
 * one passes an updated student message.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard;

import com.melrazo.benjohnson.tootootandroid.api.AdminStatField;

public interface AdminStatsCallback {

    void requestSuccessful(AdminStatField detailsDataReady[]);
    void requestFailed();
    void detailsDataReady(AdminStatField detailsDataReady[]);

    void studentMessageUpdate(String studentMessage);

}
