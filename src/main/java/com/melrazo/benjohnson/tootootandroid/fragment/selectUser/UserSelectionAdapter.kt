/*
 * Shows each SimpleUser in a RecyclerView row through the user row binding, and passes a row tap
 * to the UserSelectionListener as userSelected with that row's item. The adapter never changes the
 * list it is given, so new data appears only when the owner notifies it or replaces it.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.databinding.UserRowBindingBase

class UserSelectionAdapter(private val userList : List<SimpleUser>, private val viewModel: UserSelectionListener)
    : RecyclerView.Adapter<UserSelectionAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemBinding = UserRowBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(userList[position], viewModel)
    }

    class UserViewHolder(private val binding: UserRowBindingBase) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind because recycled holders are reused for
         * other positions; executePendingBindings applies the new user at once rather than on the
         * next frame.
         */
        fun bind(data: SimpleUser, viewModel: UserSelectionListener) {
            binding.setUser(data)
            binding.root.setOnClickListener { viewModel.userSelected(data) }
            binding.executePendingBindings()
        }
    }
}
