/*
 * Holds the state of one resolve form (case id, chosen category and note) and relays between the
 * bound view and CaseResolver, passing the resolve result back to the view.
 */
package com.melrazo.benjohnson.tootootandroid.resolvecase

import android.view.View

import androidx.lifecycle.ViewModel

import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils

class ResolveCaseViewModel : ViewModel(), ResolutionRequestListener {
	/**
	 * Null until categorySelected sets it. submitResolve asserts it is non-null, and
	 * showDoneButton reveals the done control only once it is set.
	 */
	private var category: Long? = null
	lateinit var view: ResolutionListener
	private val data = CaseResolver()
	lateinit var caseId: String
	var note = ""

	fun onSelectCategoryPressed() {
		view.pickCategory()
	}

	fun onCancelPressed() {
		view.closeFragment()
	}

	fun onDoneClicked(v: View)
	{
		// Without a network connection nothing is sent, and the view is told instead.
		if (NetworkingUtils.isNetworkAvailable(v.context)) {
			data.submitResolve(v.context, caseId, category, note, this)
		}
		else
		{
	        view.noInternet()
        }
	}

	fun textChanged(s: CharSequence?) {
	}

	fun init(view: ResolutionListener, id: Long) {
		caseId = id.toString()
		this.view = view
	}
	
	private fun checkIfFieldsAreValid() {
		view.showDoneButton(category != null)
	}


	override fun caseResolved() {
		view.showCaseResolved()
	}

	override fun requestFailed(reason: String?) {
		view.showError(reason)
    }

	fun categorySelected(id: Long) {
		category = id
		checkIfFieldsAreValid()
    }
}
