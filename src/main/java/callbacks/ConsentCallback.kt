package callbacks

import results.DialogResult

/** A click handler of MessageDialog and ConsentView. */
fun interface ConsentCallback {
    fun invoke(): DialogResult?
}
