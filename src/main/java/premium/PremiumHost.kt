package premium

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import events.PremiumChangedEvent
import events.UnitsChangedEvent
import localization.AppLocale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of every screen: knows the premium state, shows the chosen language, and is rebuilt when
 * the premium state or the units change.
 */
abstract class PremiumHost : AppCompatActivity() {
    private var shownPremium = false

    val isPremium: Boolean
        get() = PremiumChecks.isPremium

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppLocale.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shownPremium = isPremium
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onPremiumChanged(event: PremiumChangedEvent) {
        if (isPremium != shownPremium) recreate()
    }

    @Subscribe
    fun onUnitsChanged(event: UnitsChangedEvent) = recreate()
}
