/*
 * Shows a tenant list next to a map and lets the user pick one tenant through a sliding label. The
 * data-bound layout and SelectTenantViewModel are set up in onCreateView, and the MapView's
 * lifecycle calls are forwarded from the fragment's own lifecycle. The view model's rvData list
 * feeds TenantsAdapter. Selection callbacks then move the label and the map. Dialog cancels and
 * the search field's touches send work back to the view model.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupActivity
import com.melrazo.benjohnson.tootootandroid.adapters.TenantsAdapter
import com.melrazo.benjohnson.tootootandroid.api.Tenant
import com.melrazo.benjohnson.tootootandroid.databinding.SelectTenantBinding
import com.melrazo.benjohnson.tootootandroid.utils.AppUtils
import com.melrazo.benjohnson.tootootandroid.utils.DialogUtils
import com.melrazo.benjohnson.tootootandroid.utils.PermissionUtils
import com.melrazo.educationtwo.R

class TenantSelectionFragment : BaseFragment(), TenantsAdapter.TenantSelectionListener, TenantSelectionView, View.OnTouchListener {
   /**
    * Tenant shown in the sliding label, or null when none is shown. Its value is handed to the
    * adapter when the first list builds it.
    */
   private var selectedTenant: Tenant? = null

   /**
    * Limits this fragment instance to one permission request. After that, a resume without
    * permission runs an empty search instead.
    */
   private var permissionRequestCount = 0

   /**
    * Lets onRequestPermissionsResult tell this fragment's location request apart from others.
    */
   private val locationPermissionRequestCode = 99

   private lateinit var binding: SelectTenantBinding

   private lateinit var viewModel: SelectTenantViewModel

   /**
    * Stays null until the first tenant list arrives. The later !! uses assume that has happened.
    */
   private var adapter: TenantsAdapter? = null

   override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
   ): View? {
      super.onCreateView(inflater, container, savedInstanceState)
      binding =
          DataBindingUtil.inflate(inflater, R.layout.fragment_select_tenant, container, false)
      viewModel = ViewModelProviders.of(this).get(SelectTenantViewModel::class.java)
      binding.viewModel = viewModel

      // Registers this fragment as the view the model calls back. context!! throws if the fragment
      // is not attached.
      viewModel.onCreate(this, context!!)
      // mapView.onCreate receives the saved bundle here, before the forwarded onResume and onPause
      // calls that follow it.
      setupMapView(savedInstanceState)

      binding.rvTenantList.layoutManager = LinearLayoutManager(context)

      return binding.root
   }

   private fun setupMapView(savedInstanceState: Bundle?) {
      binding.mapView.getMapAsync(viewModel)
      binding.mapView.onCreate(savedInstanceState)
   }

   private fun animateSelectedTenant(tenant: Tenant?) {
      if (tenant == null) {
         // With null, slides the label left by its own width, which takes it off screen. It stays
         // VISIBLE.
         binding.tvSelectedTenant.animate().translationXBy(-binding.tvSelectedTenant.width.toFloat())
             .setDuration(300)
      } else {
         // Parks the label one width left of the parent's edge, then slides it right by that
         // width. For example, with a width of 240 px, x goes from -240 to 0.
         binding.tvSelectedTenant.x = -binding.tvSelectedTenant.width.toFloat()
         binding.tvSelectedTenant.visibility = View.VISIBLE
         binding.tvSelectedTenant.animate().translationXBy(binding.tvSelectedTenant.width.toFloat())
             .setDuration(300)
         // Replaces the click action so a tap hands only the latest tenant to appSetupViewModel.
         binding.tvSelectedTenant.setOnClickListener(null)
         binding.tvSelectedTenant.setOnClickListener { appSetupViewModel.tenantSelected(tenant) }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      viewModel.rvData.observe(viewLifecycleOwner, object : Observer<List<Tenant>> {
         override fun onChanged(tenants: List<Tenant>) {
            tenants?.let {
               // The first non-null list for this view builds the adapter and hides the map. Later
               // lists only swap data into that same adapter.
               if (binding.rvTenantList.adapter == null) {
                  binding.mapView.visibility = View.GONE
                  adapter = TenantsAdapter(it, this@TenantSelectionFragment, selectedTenant)
                  binding.rvTenantList.adapter = adapter
               } else {
                  adapter!!.updateTenants(it)
               }
            }

            // Re-evaluates every binding expression so layout values that depend on the view model
            // refresh.
            binding.notifyChange()
         }
      })

      binding.searchInput.setOnTouchListener(this)
   }

   override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      // Passes the touch to the field so normal focus and editing still happen. It then returns
      // true to consume the event. Every touch event, including moves, triggers textChanged("").
      binding.searchInput.onTouchEvent(event)
      viewModel.textChanged("")
      return true
   }

   override fun onTenantSelected(tenant: Tenant?) {
      // Cases: no selection plus a tenant stores it, slides it in and moves the map (the !! on
      // latitude/longitude throws if either is missing). A different tenant swaps the label
      // without moving the map. The same tenant does nothing. Null always slides the label out and
      // clears the selection.
      if (selectedTenant == null) {
         selectedTenant = tenant
         animateSelectedTenant(tenant)

         if (tenant != null) {
            viewModel.animateTo(tenant.latitude!!.toDouble(), tenant.longitude!!.toDouble())
         }
      } else if (tenant != selectedTenant && tenant != null) {
         selectedTenant = tenant
         animateSelectedTenant(selectedTenant)
      }

      if (tenant == null) {
         animateSelectedTenant(tenant)
         selectedTenant = null
      }
   }

   override fun onTenantRowSelected(tenant: Tenant?) {
      // Redraws every row and hides the keyboard while a view exists. Then it slides the label for
      // the tenant without changing selectedTenant.
      adapter!!.notifyDataSetChanged()

      if (view != null) {
         val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
         imm.hideSoftInputFromWindow(view!!.windowToken, 0)
      }

      animateSelectedTenant(tenant)
   }

   override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      binding.mapView.onSaveInstanceState(outState)
   }

   override fun onResume() {
      super.onResume()
      binding.mapView.onResume()

      // ensure loc permission granted
      if (PermissionUtils.hasPermission(context,
              Manifest.permission.ACCESS_COARSE_LOCATION)) {
         viewModel.updateUsersLocation(context)
      } else {
         // Only the first resume without permission asks for it. Later resumes fall back to an
         // empty search.
         if (permissionRequestCount < 1) {
            androidx.core.app.ActivityCompat.requestPermissions(
                activity as AppSetupActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionRequestCode)
            permissionRequestCount++
         } else {
            viewModel.textChanged("")
         }
      }
   }

   override fun onLowMemory() {
      super.onLowMemory()
      binding.mapView.onLowMemory()
   }

   override fun onPause() {
      super.onPause()
      binding.mapView.onPause()
   }

   override fun onDestroy() {
      super.onDestroy()
      binding.mapView.onDestroy()
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }

   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                           grantResults: IntArray) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)

      if (requestCode == locationPermissionRequestCode) {
         // If request is cancelled, the result arrays are empty.
         if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // The application context is used here rather than the fragment's context.
            viewModel.updateUsersLocation(context!!.applicationContext)
         } else {
            // permission denied, boo!
            binding.searchInput.performClick()
         }
      }
   }

   override fun openCreateSchool() {
      // Hides the keyboard before the host activity opens the create-school screen. The cast
      // throws unless the host is AppSetupActivity.
      AppUtils.hideKeyboard(view!!)
      (activity as AppSetupActivity).openCreateSchool()
   }

   override fun showNetworkUnavailable() {
      // Cancelling the dialog restarts the tenant search with the root view's context.
      DialogUtils.showNetworkUnavailableDialog(binding.root.context,
          DialogInterface.OnCancelListener { viewModel.startSearchingForTenants(binding.root.context) })
   }

   override fun showMessage(message: String?) {
      // Cancelling this message dialog also restarts the search.
      DialogUtils.showNegativeDialog(binding.root.context,
          message, DialogInterface.OnCancelListener { viewModel.startSearchingForTenants(binding.root.context) })
   }

   override fun getViewContext(): Context {
      // Throws if the fragment is detached.
      return context!!
   }

}
