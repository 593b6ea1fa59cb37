/*
 * Shows a list of SimpleUser rows from a ChooseUsersViewModel shared through dashBoardActivity,
 * with the layout bound to that view model. filteredUserList fills the main list, and in multiple
 * mode selectedUserList fills a second list. multiple is read while the observers are registered,
 * before init runs, so it must already be set on the shared view model when this view is created.
 * Leaving the screen empties the search box and forwards onPause.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.benjohnson.tootootandroid.api.SimpleUser
import com.melrazo.benjohnson.tootootandroid.databinding.ChooseUsersBinding
import com.melrazo.educationtwo.R

class SelectUserFragment : BaseFragment() {

    private lateinit var viewModel: ChooseUsersViewModel
    private lateinit var binding: ChooseUsersBinding
    private var adapter: UserSelectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_users, container, false)
        // The layout's LiveData fields show their changes only with an owner.
        binding.lifecycleOwner = this
        // Scoped to dashBoardActivity rather than this fragment, so every caller using that owner
        // gets the same instance, with its settings and lists.
        viewModel = ViewModelProviders.of(dashBoardActivity).get(ChooseUsersViewModel::class.java)
        binding.viewModel = viewModel
        observeViewModel()
        // context!! needs the fragment to be attached, which holds while onCreateView runs.
        viewModel.init(context!!, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Emptying the query here means a returning user starts with an empty search box.
        binding.searchInput.setText("")
        viewModel.onPause()
    }

    private fun observeViewModel() {

        viewModel.filteredUserList.observe(this, object : Observer<List<SimpleUser>> {
            override fun onChanged(categories: List<SimpleUser>) {
                categories?.let {
                    // Each emission builds a new adapter and layout manager instead of updating
                    // the old ones. The adapter field ends up holding whichever list was rebuilt
                    // last.
                    adapter = UserSelectionAdapter(it, viewModel)
                    binding.rvAllUsers.adapter = adapter
                    binding.rvAllUsers.layoutManager = LinearLayoutManager(context)
                }
            }
        })

        // Single-selection mode hides the selected-users title and list entirely.
        if (viewModel.multiple) {
            viewModel.selectedUserList.observe(this, object : Observer<List<SimpleUser>> {
                override fun onChanged(list: List<SimpleUser>) {
                    list?.let {
                        adapter = UserSelectionAdapter(it, viewModel)
                        binding.rvSelectedUsers.adapter = adapter
                        binding.rvSelectedUsers.layoutManager = LinearLayoutManager(context)
                    }
                }
            })
        } else {
            binding.tvSelectedUsersTitle.visibility = View.GONE
            binding.rvSelectedUsers.visibility = View.GONE
        }
    }
}
