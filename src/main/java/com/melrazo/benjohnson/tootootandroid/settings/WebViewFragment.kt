/*
 * Shows a web page inside a fragment. The title and URL come from the fragment arguments, the page
 * loads only when a URL is given, and the cancel control pops the back stack to leave the screen.
 */
package com.melrazo.benjohnson.tootootandroid.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.educationtwo.R

class WebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview, null)

        // arguments must be set before this view is created, or the non-null assertion throws.
        view.findViewById<TextView>(R.id.tv_webview_title).text = arguments!!.getString("title")
        val url = arguments!!.getString("url")

        // Without a url the WebView stays blank, but the title and cancel control still work.
        if (url != null) {
            view.findViewById<WebView>(R.id.wv_settings).loadUrl(url)
        }

        view.findViewById<View>(R.id.tv_cancel_webview).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        return view
    }
}
