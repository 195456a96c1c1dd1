/*
 * Shows an AdView banner in a given container, or empties and hides it for premium users; at most
 * one AdView is held, destroyed when show runs again or when the owner's lifecycle reaches
 * ON_DESTROY.
 */
package com.norvelio.bmicalculator.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdBanner(
    private val activity: Activity,
    private val adUnitId: String,
    lifecycleOwner: LifecycleOwner
) {

    private var adView: AdView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                adView?.destroy()
                adView = null
            }
        })
    }

    /** Premium users get no banner: the container is emptied and hidden. */
    fun show(container: FrameLayout, isPremium: Boolean) {
        // Drops the previous banner first, so repeated calls never leave two views loading.
        adView?.destroy()
        adView = null
        container.removeAllViews()
        if (isPremium) {
            container.visibility = View.GONE
            return
        }
        val view = AdView(activity)
        view.setAdUnitId(adUnitId)
        container.addView(view)
        container.visibility = View.VISIBLE
        // The request is made only after the view sits in the now visible container.
        view.loadAd(AdRequest.Builder().build())
        adView = view
    }
}
