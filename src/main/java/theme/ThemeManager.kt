/*
 * Stores a night-mode choice in the "app_settings" preferences and applies it to the whole app
 * through AppCompatDelegate. modes and names are parallel arrays, so a dialog row, a stored mode
 * and a label share one index. index() maps the stored mode back to that position. changeTheme
 * writes the mode before calling apply, which reads it back through index().
 */
package theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norvelio.bmicalculator.R

/**
 * Light, dark or the system's night mode, kept in the app settings and applied to the whole app.
 */
object ThemeManager {
    private const val KEY_THEME = "theme"
    private val modes = intArrayOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    private val names = intArrayOf(R.string.theme_light, R.string.theme_dark, R.string.theme_system_default)

    private fun prefs(context: Context) = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * Unset preferences default to follow-system. A stored int that is not one of the three modes
     * makes indexOf return -1, which falls back to position 2, the follow-system entry.
     */
    private fun index(context: Context): Int =
        modes.indexOf(prefs(context).getInt(KEY_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)).let { if (it < 0) 2 else it }

    fun getThemeName(context: Context): String = context.getString(names[index(context)])

    fun apply(context: Context) = AppCompatDelegate.setDefaultNightMode(modes[index(context)])

    fun changeTheme(context: Context, onChanged: () -> Unit) {
        val items = names.map { context.getString(it) }.toTypedArray()
        MaterialAlertDialogBuilder(context).setTitle(R.string.label_theme)
            .setSingleChoiceItems(items, index(context)) { dialog, which ->
                prefs(context).edit().putInt(KEY_THEME, modes[which]).apply()
                dialog.dismiss()
                // apply runs after the write because it reads the mode back from preferences;
                // onChanged runs only once the mode is saved and applied.
                apply(context)
                onChanged()
            }.show()
    }
}
