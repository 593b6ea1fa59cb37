package com.melrazo.benjohnson.tootootandroid.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView
import com.melrazo.educationtwo.R

class CaseMapInfoAdapter(context: Context): GoogleMap.InfoWindowAdapter {
    private val context = context
    private var infoView: View? = null
    /**
     * The marker title is "<name>0/0$<location>". Kotlin's split treats the separator as literal
     * text, not a regex. A title without the separator has no index 1, so this throws.
     */
    private fun extractSnippet(snippet:String):String{
        val snipArray = snippet.split("0/0$")
        return snipArray[1]
    }
    private fun extractTitle(snippet:String):String{
        val snipArray = snippet.split("0/0$")
        return snipArray[0]
    }

    /**
     * Relies on getInfoWindow having run first; otherwise infoView is null and this throws.
     */
    override fun getInfoContents(p0: Marker): View {
        return infoView!!
    }

    override fun getInfoWindow(marker: Marker): View? {
        // The context must be an Activity, or this cast throws. A fresh view is inflated for each
        // marker.
        infoView = (context as Activity).layoutInflater.inflate(R.layout.view_map_info,null)

        // associating the view_map_info elements to their kotlin variables.

        val schoolName: MelrazoTextView = infoView!!.findViewById(R.id.tv_map_info_title)
        val schoolLocation: MelrazoTextView = infoView!!.findViewById(R.id.tv_school_location)
        // the marker title holds the name and the location, separated by "0/0$".
        val markerData: String = marker.title!!
        // showing the location and the name in the info window
        schoolLocation.text = extractSnippet(markerData)
        schoolName.text = extractTitle(markerData)
        return infoView
    }
}
