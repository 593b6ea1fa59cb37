package com.melrazo.benjohnson.tootootandroid.shadows

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Part of the device that Robolectric stands in for: the binaries of the machine that runs it are
 * not the device's, so RootBeer finds no su there. Its other checks run as written, on the device's
 * build tags, packages and properties.
 */
@Implements(RootBeer::class)
class ShadowRootBeer {
    @Implementation
    fun checkForBinary(filename: String): Boolean = false

    @Implementation
    fun checkSuExists(): Boolean = false
}
