/*
 * Two extension functions that return RootBeer's root check. Both build it from the application
 * instance and not from their receiver, so they always give the same result.
 */
package com.melrazo.benjohnson.tootootandroid

import android.app.Activity
import com.scottyab.rootbeer.RootBeer

 fun Activity.isActivityRooted():Boolean {
    return RootBeer(MelrazoApplication.instance).isRooted()
}

 fun MelrazoApplication.isAppRooted():Boolean {
    return RootBeer(MelrazoApplication.instance).isRooted()
}
