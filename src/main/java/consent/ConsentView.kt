/*
 * Inflates the rating card layout into itself and routes its three button clicks to the given
 * callbacks.
 */
package consent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import callbacks.ConsentCallback
import com.norvelio.bmicalculator.R

/** The rating card: rate, share or hide. */
class ConsentView(context: Context) : FrameLayout(context) {

    init {
        // attachToRoot true puts the layout's views inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_rater, this, true)
    }

    fun setCallbacks(rate: ConsentCallback, share: ConsentCallback, hide: ConsentCallback) {
        // The DialogResult each callback returns is ignored here; a later call replaces all three
        // listeners.
        findViewById<View>(R.id.rateButton).setOnClickListener { rate.invoke() }
        findViewById<View>(R.id.shareButton).setOnClickListener { share.invoke() }
        findViewById<View>(R.id.hideButton).setOnClickListener { hide.invoke() }
    }
}
