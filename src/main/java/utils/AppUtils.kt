/*
 * Small helpers: a connectivity check and a short toast from a string resource.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

object AppUtils {

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network activeNetworkInfo is null, and the ?. together with == true turns
        // that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showToast(context: Context, messageRes: Int) = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}
