package com.melrazo.benjohnson.tootootandroid.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrazo.benjohnson.tootootandroid.BaseFragment
import com.melrazo.educationtwo.R
import kotlinx.android.synthetic.main.fragment_webview.view.*

class WebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        val view = inflater.inflate(R.layout.fragment_webview, null)

        // Throws if the fragment was created without arguments. A missing title leaves the text
        // empty.
        view.tv_webview_title.text = arguments!!.getString("title")
        val url = arguments!!.getString("url")

        // Without a url the web view stays blank.
        if (url != null) {
            view.wv_settings.loadUrl(url)
        }

        view.tv_cancel_webview.setOnClickListener {
            // Requires the fragment to still be attached when tapped.
            fragmentManager!!.popBackStack()
        }

        return view
    }
}
