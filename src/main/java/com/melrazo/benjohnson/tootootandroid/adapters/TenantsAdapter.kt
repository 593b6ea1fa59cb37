/*
 * Lists tenants and lets the user pick at most one row, shown by swapping the distance label for a
 * selection icon. A tenant passed in at construction is matched by equality during binding and
 * marked selected. Taps then toggle the selection and report the tenant, or null on deselect, to
 * TenantSelectionListener. updateTenants replaces the list and clears the position so a
 * preselected tenant can be found again.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.Tenant
import com.melrazo.benjohnson.tootootandroid.databinding.TenantItemBinding

class TenantsAdapter(
    items: List<Tenant>,
    listener: TenantSelectionListener,
    selectedTenant: Tenant?
) : RecyclerView.Adapter<TenantsAdapter.TenantViewHolder>() {

    var tenants = items
        private set
    private val listener = listener
    private var selectedTenant = selectedTenant
    /**
     * null means undecided, letting the preselected tenant claim its row; -1 after a deselecting
     * tap blocks that.
     */
    private var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: TenantViewHolder, position: Int) {
        holder.bind(tenants[position])

        holder.viewHolderBinding.container.setOnClickListener {
            // A tap drops the preselection so it can no longer claim a row, even after
            // updateTenants.
            selectedTenant = null
            var tenant: Tenant? = null
            if (position == selectedPosition) {
                selectedPosition = -1
            } else {
                selectedPosition = position
                tenant = tenants[position]
            }
            listener.onTenantRowSelected(tenant)
        }

        // E.g. the preselected tenant equals tenants[3] and nothing is decided: binding row 3 sets
        // the position to 3, so row 3 shows the icon and the others show distance.
        if (selectedTenant != null && selectedTenant == tenants[position] && selectedPosition == null) {
            selectedPosition = position
        }

        if (selectedPosition == null || selectedPosition != position) {
            holder.viewHolderBinding.tvDistance.visibility = View.VISIBLE
            holder.viewHolderBinding.ivUserSelection.visibility = View.GONE
        } else {
            holder.viewHolderBinding.tvDistance.visibility = View.GONE
            holder.viewHolderBinding.ivUserSelection.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenantViewHolder {
        val binding = TenantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TenantViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tenants.size
    }

    fun updateTenants(newTenants: List<Tenant>) {
        selectedPosition = null
        tenants = newTenants
        notifyDataSetChanged()
    }

    class TenantViewHolder(private val binding: TenantItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val viewHolderBinding = binding

        fun bind(data: Tenant) {
            binding.tenant = data
            binding.executePendingBindings()
        }
    }

    interface TenantSelectionListener {
        fun onTenantRowSelected(selected: Tenant?)
    }
}
