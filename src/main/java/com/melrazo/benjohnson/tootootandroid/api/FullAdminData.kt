/*
 * Holds eight student, mentor, case and incident counts as mutable strings, each defaulting to "0"
 * until it is assigned.
 */
package com.melrazo.benjohnson.tootootandroid.api

data class FullAdminData(
        var numberOfStudents: String = "0",
        var numberOfMentors: String = "0",
        var numberOfOpenCases: String = "0",
        var numberOfResolvedCases: String = "0",
        var numberOfCases: String = "0",
        var numberOfOpenIncidents: String = "0",
        var numberOfResolvedIncidents: String = "0",
        var numberOfIncidents: String = "0"
)
