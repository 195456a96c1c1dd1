/*
 * Keeps at most one loaded interstitial: load fetches one unless premium, already holding one or
 * past ON_DESTROY, and show hands the held ad over once and clears the field, with dismissal
 * starting the next load. The destroyed flag keeps late results from being stored once the owner
 * is gone.
 */
package com.norvelio.bmicalculator.ads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdInterstitial(private val activity: Activity, lifecycleOwner: LifecycleOwner) {

    private var interstitialAd: InterstitialAd? = null
    private var destroyed = false

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true
                interstitialAd = null
            }
        })
    }

    fun load(isPremium: Boolean) {
        // A stored ad blocks a new request.
        if (isPremium || destroyed || interstitialAd != null) return
        InterstitialAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // A load can finish after the owner is destroyed; the ad is then dropped.
                if (!destroyed) interstitialAd = ad
            }
        })
    }

    /** Shows the loaded ad once, then loads the next one when it is dismissed. */
    fun show(isPremium: Boolean) {
        val ad = interstitialAd
        if (isPremium || ad == null) return
        // Cleared before showing, so a second show call finds nothing and the dismissal's load is
        // not blocked by the spent ad.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = load(false)
        })
        ad.show(activity)
    }

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    }
}
