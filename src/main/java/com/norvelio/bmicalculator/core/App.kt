/*
 * Stores itself as the app-wide context, then applies the theme and starts premium listening at
 * process start.
 */
package com.norvelio.bmicalculator.core

import android.app.Application
import android.content.Context
import premium.PremiumChecks
import theme.ThemeManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ThemeManager.apply(this)
        PremiumChecks.listen()
    }

    companion object {
        /**
         * getAppContext before onCreate throws UninitializedPropertyAccessException, as the
         * lateinit is still unset.
         */
        private lateinit var appContext: Context

        fun getAppContext(): Context = appContext
    }
}
