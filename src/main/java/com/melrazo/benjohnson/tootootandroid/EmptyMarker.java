package com.melrazo.benjohnson.tootootandroid;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface EmptyMarker {
    //Do Nothing, Just Marker
}
