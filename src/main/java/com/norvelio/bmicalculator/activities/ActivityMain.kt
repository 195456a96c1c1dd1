/*
 * Hosts five calculator pages in a swipeable pager with matching icon tabs, and wires the toolbar,
 * floating button and ads around them. onCreate inflates the layout, asks for units on first run,
 * builds the pager and then the tabs, and loads the interstitial and banner once the consent
 * request's callback runs. Selecting a tab sets the toolbar title and shows the floating button
 * only on page 3. Selecting a page refreshes that page's fragment after a delay. The floating
 * button forwards to whichever ListListener a page registered through setPageListener, and coming
 * back from the settings or premium screen shows an interstitial, gated by isPremium.
 */
package com.norvelio.bmicalculator.activities

import app.ads.AdsManager
import app.ads.HostCallback
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvelio.bmicalculator.R
import com.norvelio.bmicalculator.ads.AdBanner
import com.norvelio.bmicalculator.ads.AdInterstitial
import com.norvelio.bmicalculator.settings.ActivitySettings
import com.google.android.material.tabs.TabLayout
import consent.AdConsentManager
import databinding.ActivityMainBinding
import dialogs.UnitsDialog
import app.calories.BmiFragment
import app.calories.BodyFatFragment
import app.calories.CaloriesBurnedFragment
import app.calories.DailyCaloriesFragment
import app.calories.HeartRateFragment
import launch.LaunchScreen
import listeners.DataRefreshListener
import listeners.ListListener
import app.pager.ParallaxTransformer
import premium.PremiumHost
import data.UserProfile

class ActivityMain : PremiumHost(), HostCallback {

    private lateinit var binding: ActivityMainBinding

    private lateinit var pagerAdapter: PagerAdapter
    private lateinit var handler: Handler
    private var pageListener: ListListener? = null

    /**
     * Built lazily on first access, which is either the load in the consent callback or
     * showInterstitial, whichever runs first.
     */
    private val adInterstitial: AdInterstitial by lazy {
        AdInterstitial(this, this)
    }

    override fun showInterstitial() {
        adInterstitial.show(isPremium)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts; the callback
     * ignores the result and shows an interstitial after every return from settings or premium.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showInterstitial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchScreen.install(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        handler = Handler(mainLooper)
        setContentView(binding.root)

        //if first run show dialog for choice units and set first run on false
        val userProfile = UserProfile(this)
        // The flag is cleared before the dialog opens, so the units dialog appears once even if it
        // is dismissed without a choice.
        if (userProfile.isFirstRun) {
            userProfile.isFirstRun = false
            UnitsDialog(this).show()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = resources.getString(R.string.screen_title_bmi)
        binding.fab.setOnClickListener { view: View -> onActionButtonClick(view) }

        setupViewPager()
        setupTabs()

        // The keyboard stays closed at start, and when it opens the window pans instead of
        // resizing, so the pager keeps its size.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Consent is gathered only on a fresh start, not after recreate() or a configuration
        // change, but requestConsent runs every time and its block reloads both ads with the
        // current isPremium.
        if (savedInstanceState == null) {
            AdConsentManager.getInstance(this).gatherConsent()
        }
        AdsManager.requestConsent(this) {
            adInterstitial.load(isPremium)
            val adBanner = AdBanner(this, "ca-app-pub-0000000000000000/0000000000", this)
            adBanner.show(findViewById<FrameLayout>(R.id.adContainer), isPremium)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.actionSettings) {
            val settingsIntent: Intent = Intent(this, ActivitySettings::class.java)
            activityResultLauncher.launch(settingsIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            return true
        } else if (id == R.id.actionGoPremium) {
            val premiumIntent: Intent = Intent(this, ActivityPremium::class.java)
            activityResultLauncher.launch(premiumIntent)
            return true
        } else if (id == R.id.actionClearData) {
            // Every stored input that a page reads is blanked. recreate() then rebuilds the
            // activity and its pages after the values are cleared.
            UserProfile(this).clear()
            recreate()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    
    /**
     * Only one listener is held: the latest call wins and null clears it, leaving the floating
     * button with no effect.
     */
    fun setPageListener(listener: ListListener?) {
        this.pageListener = listener
    }

    private fun onActionButtonClick(view: View) {
        pageListener?.onActionClick()
    }

    private fun setupViewPager() {
        pagerAdapter = PagerAdapter(supportFragmentManager)
        // With five pages a limit of 4 keeps every page's fragment alive at once, so no page is
        // torn down while swiping.
        binding.viewPager.offscreenPageLimit = 4
        val parallaxTransformer = ParallaxTransformer()
            .addRule(ParallaxTransformer.ParallaxRule(R.id.bmiIndicatorContainer, 2f, 3f))
            .addRule(ParallaxTransformer.ParallaxRule(R.id.cardLabel, 0.5f, 2f))
            .addRule(ParallaxTransformer.ParallaxRule(R.id.recycler, 20f, 40f))
            .addRule(ParallaxTransformer.ParallaxRule(R.id.bodyFatchartContainer, 2f, 3f))
            .addRule(ParallaxTransformer.ParallaxRule(R.id.activitiesIconContainer, -1f, -3f))

        binding.viewPager.setPageTransformer(true, parallaxTransformer)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // instantiateItem returns the fragment the adapter already holds for this position
                // rather than building a new one, so refresh reaches the shown page; each
                // selection posts its own 400 ms refresh and none is cancelled, so fast swiping
                // queues several.
                val animRunnable = Runnable {
                    //access the pager fragment
                    val replaceFragment =
                        pagerAdapter.instantiateItem(binding.viewPager, position) as Fragment
                    if (replaceFragment is DataRefreshListener) {
                        replaceFragment.refresh()
                    }
                }
                //run the refresh after a short delay
                handler.postDelayed(animRunnable, 400)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The !! relies on setupWithViewPager having made one tab per adapter page, so indices 0
        // to 4 exist and match the getItem positions.
        binding.tabLayout.getTabAt(0)!!.setIcon(R.drawable.selector_tab_bmi)
        binding.tabLayout.getTabAt(1)!!.setIcon(R.drawable.selector_tab_body_fat)
        binding.tabLayout.getTabAt(3)!!.setIcon(R.drawable.selector_tab_calories_burned)
        binding.tabLayout.getTabAt(2)!!.setIcon(R.drawable.selector_tab_daily_calories)
        binding.tabLayout.getTabAt(4)!!.setIcon(R.drawable.selector_tab_heart_rate)
        // Extending ViewPagerOnTabSelectedListener and calling super keeps a tab tap switching the
        // pager page.
        binding.tabLayout.setOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                // Titles follow the getItem order, so position 2 gives the daily calories title;
                // onCreate sets the page 0 title directly.
                supportActionBar!!.title = when (tab.position) {
                    0 -> resources.getString(R.string.screen_title_bmi)
                    1 -> resources.getString(R.string.screen_title_body_fat_percent)
                    2 -> resources.getString(R.string.screen_title_daily_calories_intake)
                    3 -> resources.getString(R.string.screen_title_calories_burned)
                    4 -> resources.getString(R.string.screen_title_heart_rate)
                    else -> ""
                }

                // Page 3 is CaloriesBurnedFragment, the only page where the button shows, and a
                // tap reaches it through pageListener.
                if (tab.position == 3) {
                    binding.fab.show()
                } else {
                    binding.fab.hide()
                }
            }
        })
    }

    /**
     * fm!! throws if null. getPageTitle returns null, so the tabs show only the icons set in
     * setupTabs.
     */
    inner class PagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getCount(): Int {
            return 5
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        /**
         * A new fragment is created for each call, and positions outside 0 to 4 throw; getCount of
         * 5 keeps the pager within that range.
         */
        override fun getItem(position: Int): Fragment {
            Log.d("pagerDelay", "getItem() called with: position = [$position]")
            return when (position) {
                0 -> {
                    BmiFragment()
                }
                1 -> {
                    BodyFatFragment()
                }
                2 -> {
                    DailyCaloriesFragment()
                }
                3 -> {
                    CaloriesBurnedFragment()
                }
                4 -> {
                    HeartRateFragment()
                }
                else ->
                    throw RuntimeException("Invalid position")
            }
        }
    }
}
