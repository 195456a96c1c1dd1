/*
 * Settings screen on PremiumHost: a toolbar with an up arrow over a container that holds
 * SettingsFragment.
 */
package com.norvelio.bmicalculator.settings

import android.os.Bundle
import app.settings.SettingsFragment
import com.norvelio.bmicalculator.R
import premium.PremiumHost

class ActivitySettings : PremiumHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settingsContainer, SettingsFragment()).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen, going back to whatever started it.
        finish()
        return true
    }
}
