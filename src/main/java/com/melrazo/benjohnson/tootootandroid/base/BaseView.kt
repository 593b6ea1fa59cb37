package com.melrazo.benjohnson.tootootandroid.base

/**
 * What a screen shows its view model: the network dialog, the error dialog and closing itself. The
 * other names are the same two dialogs under the names the screens' interfaces use.
 */
interface BaseView {
    fun showDialog(message: String?)
    fun showMessage(message: String?)
    fun closeFragment()

    fun showMessage() = showMessage(null)
    fun showError() = showMessage(null)
    fun showError(message: String?) = showMessage(message)
    fun showRequestError() = showMessage(null)
    fun showDefaultErrorAlertDialog() = showMessage(null)

    fun showNoConnection() = showDialog(null)
    fun showNoConnection(message: String?) = showDialog(message)
    fun showNetworkError() = showDialog(null)
    fun showNetworkDeniedDialog() = showDialog(null)
    fun showNoNetwork() = showDialog(null)
    fun noInternet() = showDialog(null)
    fun noInternetMessage() = showDialog(null)
}
