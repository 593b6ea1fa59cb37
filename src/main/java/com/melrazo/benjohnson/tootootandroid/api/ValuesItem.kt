package com.melrazo.benjohnson.tootootandroid.api

/**
 * One figure of an admin statistic: title and value on the dashboard, category and cases in the
 * details.
 */
data class ValuesItem(
        val title: String = "",
        val value: Int = 0,
        val category: String = "",
        val cases: Int = 0
)
