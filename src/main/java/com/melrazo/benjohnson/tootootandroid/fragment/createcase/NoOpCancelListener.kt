/*
 * Stateless cancel listener that ignores cancellation, for dialogs requiring one.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createcase

import android.content.DialogInterface

object NoOpCancelListener : DialogInterface.OnCancelListener
{
    override fun onCancel(d: DialogInterface?) {}
}
