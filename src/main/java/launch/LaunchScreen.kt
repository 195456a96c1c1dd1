package launch

import android.app.Activity
import com.norvelio.bmicalculator.R

/** The launcher starts on the launch theme's plain background; this switches to the app theme. */
object LaunchScreen {
    fun install(activity: Activity) = activity.setTheme(R.style.AppTheme)
}
