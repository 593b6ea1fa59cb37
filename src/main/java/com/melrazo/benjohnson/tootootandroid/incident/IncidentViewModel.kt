package com.melrazo.benjohnson.tootootandroid.incident

import android.view.View
import androidx.lifecycle.ViewModel

class IncidentViewModel : ViewModel() {
    lateinit var view : ProfileListener

    var note = ""
    var title = ""

    fun onCancelPressed() {
        view.closeFragment()
    }

    fun onDoneClicked(v : View) {
        view.openIncidentDetails(note, title)
    }

    /**
     * The text argument is not read. showDoneButton(true) needs both note and title to be non-empty;
     * for example, note "a" with title "" gives false.
     */
    fun textChanged(text : CharSequence){
        if (note.isEmpty() || title.isEmpty()) {
            view.showDoneButton(false)
        } else {
            view.showDoneButton(true)
        }
    }

}
