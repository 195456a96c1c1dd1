package app.ads

/** The screen hosting the pages; it offers an interstitial after a page's action. */
interface HostCallback {
    fun showInterstitial()
}
