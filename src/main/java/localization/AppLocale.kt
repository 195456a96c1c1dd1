package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norvelio.bmicalculator.R
import com.norvelio.bmicalculator.core.App
import java.util.Locale

/**
 * The language chosen in settings ("" follows the system) and the locale the pages format with.
 */
object AppLocale {
    private const val KEY_LANGUAGE = "language"

    // Language tags the app has strings for; "" is the system default.
    private val languages = arrayOf("", "en")

    private fun language(context: Context): String =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "") ?: ""

    val locale: Locale
        get() = language(App.getAppContext()).let { if (it.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(it) }

    private fun displayName(context: Context, tag: String): String =
        if (tag.isEmpty()) context.getString(R.string.language_system_default)
        else Locale.forLanguageTag(tag).let { it.getDisplayName(it) }.replaceFirstChar { it.uppercase() }

    fun getLanguageName(): String = App.getAppContext().let { displayName(it, language(it)) }

    /** A context whose resources use the chosen language; the base itself when none is chosen. */
    fun wrap(base: Context): Context {
        val tag = language(base)
        if (tag.isEmpty()) return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.forLanguageTag(tag))
        return base.createConfigurationContext(config)
    }

    /** Offers the languages; a choice is saved and the screen recreated in it. */
    fun changeLanguage(context: Context) {
        val names = languages.map { displayName(context, it) }.toTypedArray()
        MaterialAlertDialogBuilder(context).setTitle(R.string.label_language)
            .setSingleChoiceItems(names, languages.indexOf(language(context))) { dialog, which ->
                context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                    .putString(KEY_LANGUAGE, languages[which]).apply()
                dialog.dismiss()
                (context as? Activity)?.recreate()
            }.show()
    }
}
