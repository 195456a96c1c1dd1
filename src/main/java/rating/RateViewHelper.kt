package rating

import android.view.View
import consent.AdConsentManager

/** Shows the rating card's container, and hides it for good once the card is answered. */
object RateViewHelper {

    @JvmStatic
    fun show(container: View) {
        container.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(container: View) {
        container.visibility = View.GONE
        AdConsentManager.getInstance(container.context).onRaterAnswered()
    }
}
