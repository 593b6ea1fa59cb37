/*
 * Shows MelrazoNotification items as switch rows and reports each change to a
 * UserDetailsViewModel. Toggling a switch writes the new state into that item's status in place,
 * then passes the item to the view model.
 */
package com.melrazo.benjohnson.tootootandroid.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.MelrazoNotification
import com.melrazo.benjohnson.tootootandroid.databinding.NotificationSettingBinding
import com.melrazo.benjohnson.tootootandroid.fragment.userdetails.UserDetailsViewModel

class NotificationsAdapter(
    items: List<MelrazoNotification>,
    private val viewModel: UserDetailsViewModel
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private var notifications = items

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(notifications[position], viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationSettingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // Every holder created sends the whole list to the view model, so it receives each item
        // once per holder created.
        notifications.forEach { viewModel.updateNotifications(it) }
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    class NotificationViewHolder(private val binding: NotificationSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MelrazoNotification, viewModel: UserDetailsViewModel) {
            binding.notification = data
            // Setting the listener on each bind replaces the one for the item this holder showed
            // before, so a recycled row only changes its current item.
            binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                data.status = isChecked
                viewModel.updateNotifications(data)
            }
            binding.executePendingBindings()
        }
    }
}
