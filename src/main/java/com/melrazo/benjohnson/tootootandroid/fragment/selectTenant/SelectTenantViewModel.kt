/*
 * Drives a tenant picker that shows tenants both as Google Map markers and as a list. Tenants are
 * loaded through `TenantLoader`, which reports back through `requestSuccessful`/`requestFailed`.
 * The loaded array goes into `tenants`. Once a single network-provider location fix arrives, the
 * array is re-sorted nearest first. `rvData` is the list actually shown, rebuilt from `tenants` by
 * `textChanged` or after sorting. `onCreate` must run first, because every callback reaches
 * `view`. Markers are drawn by `onMapReady` or by `requestSuccessful`, whichever of the two runs
 * second.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrazo.benjohnson.tootootandroid.adapters.CaseMapInfoAdapter
import com.melrazo.benjohnson.tootootandroid.api.Tenant
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import com.melrazo.educationtwo.R
import org.jetbrains.anko.doAsync

class SelectTenantViewModel : ViewModel(), OnMapReadyCallback, TenantCallback, GoogleMap.OnMarkerClickListener {
    private val data: TenantLoader = TenantLoader()
    private var locationListener: LocationListener? = null
    private var googleMap: GoogleMap? = null
    private var usersLocation: Location? = null
    var locationAvailable: Boolean = false
    /**
     * Set by `onCreate`; any callback that arrives before then throws, since this is `lateinit`.
     */
    lateinit var view: TenantSelectionView

    /**
     * `tenants` is the full loaded set; `rvData` stays null until `textChanged` or the distance
     * sort first fills it.
     */
    var tenants = MutableLiveData<Array<Tenant>?>()
    var rvData = MutableLiveData<List<Tenant>>()
    var filterText = MutableLiveData<String>()

    private fun goToMapLocation(latitude: Double, longitude: Double) {
        googleMap?.let {
            val location = LatLng(latitude, longitude)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
            it.animateCamera(cameraUpdate)
        }
    }

    private fun updateDatasetWithLocations() {
        // Nothing to measure before tenants load. The loop needs `usersLocation` set and every
        // tenant to have coordinates.
        if (tenants.value.isNullOrEmpty()) return
        run {
            tenants.value?.forEach {
                // This `Location` only serves as a `distanceTo` target, which returns metres; the
                // provider name is irrelevant.
                val location = Location("")
                location.longitude = it.longitude!!.toDouble()
                location.latitude = it.latitude!!.toDouble()
                it.locationDistance = usersLocation!!.distanceTo(location)
                it.locationDistanceFormatted = AppUtils.formatDistance(usersLocation!!.distanceTo(location).toLong())
            }
        }

        try {
            // Comparator is ascending, so the nearest tenant comes first; if sorting throws, the
            // old order stays.
            tenants.value = tenants.value!!.sortedWith(TenantDistanceComparator()).toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The list is only refreshed if it is already shown, and it becomes the whole sorted
        // array, not the current filter result.
        if (rvData.value != null) {
            rvData.value = tenants.value?.toList()
        }
    }

    private fun updateMapWithTenantLocations() {
        // Clearing first keeps repeated calls from stacking duplicate markers.
        googleMap?.clear()
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)
        tenants.value!!.forEach {
            try {
                val options = MarkerOptions()
                val location = LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())
                options.position(location)
                options.title("${it.name}" + "0/0$" + it.city)
                options.icon(icon)

                // The tenant id in the tag lets `onMarkerClick` map a marker back to its tenant.
                // The per-tenant try skips a tenant with missing coordinates without stopping the
                // rest.
                googleMap!!.addMarker(options).tag = it.id
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun createNewSchoolClicked() {
        view.openCreateSchool()
    }

    fun onCreate(view: TenantSelectionView, context: Context) {
        this.view = view
        startSearchingForTenants(context)
    }

    override fun onMapReady(map: GoogleMap?) {
        map?.setInfoWindowAdapter(CaseMapInfoAdapter(view.getViewContext()))
        map?.setOnInfoWindowClickListener {
            // Tapping an info window reports a selection of null, not a tenant.
            view.onTenantSelected(null)
            it.hideInfoWindow()
        }

        googleMap = map
        googleMap?.setOnMarkerClickListener(this)

        // Fixed fallback coordinates are used until a location fix exists.
        val lat = usersLocation?.latitude ?: 53.4821873
        val lng = usersLocation?.longitude ?: -2.5030791
        goToMapLocation(lat, lng)

        if (tenants.value != null) {
            updateMapWithTenantLocations()
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        marker!!.showInfoWindow()
        // Linear search by id; returning true consumes the click so the map's default marker
        // handling does not run.
        tenants.value!!.forEach {
            if (it.id == marker.tag) {
                view.onTenantSelected(it)
            }
        }

        return true
    }

    override fun requestFailed(message: String) {
        view.showMessage(message)
    }

    override fun requestSuccessful(tenants: Array<Tenant>) {
        // `LiveData.value` must be set on the main thread, so the update is posted there.
        Handler(Looper.getMainLooper()).post {
            this@SelectTenantViewModel.tenants.value = tenants
            if (googleMap != null) {
                updateMapWithTenantLocations()
            }
            // Without a fix yet, sorting waits for `onLocationChanged`.
            if (locationAvailable) {
                updateDatasetWithLocations()
            }
        }
    }

    fun startSearchingForTenants(context: Context) {
        if (NetworkingUtils.isNetworkAvailable(context)) {
            data.loadTenants(this)
        } else {
            view.showNetworkUnavailable()
        }
    }

    fun animateTo(latitude: Double, longitude: Double) {
        val location = LatLng(latitude, longitude)

        // Zooms closer (20) than the initial move in `goToMapLocation` (15).
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 20f)
        googleMap!!.animateCamera(cameraUpdate)
    }

    fun textChanged(s: CharSequence?) {
        // Nothing happens for null text or before tenants load. Empty text shows everything;
        // otherwise names are matched case-insensitively by substring, so "park" matches "West
        // Park".
        if (s == null || tenants.value == null) return
        val list = mutableListOf<Tenant>()

        if (s.isEmpty()) {
            list.addAll(tenants.value!!)
        } else {
            tenants.value!!.forEach {
                if (it.name.contains(s, true)) {
                    list.add(it)
                }
            }
        }

        rvData.value = list
    }

    /**
     * Suppressed because location permission is assumed to be granted by the caller.
     */
    @SuppressLint("MissingPermission")
    fun updateUsersLocation(context: Context?) {
        val locManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                usersLocation = location
                goToMapLocation(location.latitude, location.longitude)
                updateDatasetWithLocations()
                // Removing the listener makes this a one-shot fix; later movements are ignored.
                locationAvailable = true
                locationListener?.let { locManager.removeUpdates(it) }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }

        // Only the network provider is used. If it is absent or disabled, no fix is requested and
        // `locationAvailable` stays false.
        if (locManager.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            if (locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationListener?.let {
                    // Zero interval and distance ask for the earliest update, since the listener
                    // removes itself after the first one.
                    locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, it)
                }
            }
        }
    }
}
