/*
 * Three kinds of dashboard field: header, values and bar chart.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard;

public enum FIELD_TYPE {
    header,values,barChart
}
