/*
 * An empty final class that declares no members.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails;

public final class IncidentDetailsHolder {
}
