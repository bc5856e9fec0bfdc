/*
 * Robolectric tests drive the app's ad code against the local stub server and check what each load
 * or show leaves behind. Some checks read the ad views placed in layouts and the listener or
 * callback calls that come back. Others read the shared static flags in Constant and
 * AppOpenManager.isShowingAd, which persist across tests. AdmobAdManager is reached through
 * getInstance, so the online and offline rounds in one test run against the same manager.
 * Main-looper time is moved by hand: idle runs only tasks already due, while advance and waitFor
 * let posted delays run.
 */
package com.brivenex.postermaker.cardmaker.art

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.Ads.AppOpenManager
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.context
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.follow
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.pointApp
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.adapters.homePageAdapter
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.fragments.MyTemplates
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.brivenex.postermaker.cardmaker.art.ui.Setting
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15: AdmobAdManager's loads and the app-open ad. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        // The app's base URLs must point at the local stub server before anything in the test
        // starts loading.
        pointApp()
        freshProcess()
    }

    /**
     * Runs only the tasks due now, without moving the looper clock, so delayed posts stay queued,
     * unlike advance.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches only the direct children of the activity's root layout; first throws if no child
     * has the id, and the cast fails if that child is not a ViewGroup.
     */
    private fun homeChild(home: HomePage, id: Int): ViewGroup {
        val root = home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == id } as ViewGroup
    }

    @Test
    fun homePageLoadsItsBannerInterstitialAndNativeAds() {
        val home = launchHome()
        val banner = homeChild(home, R.id.rl_ad)
        // The banner container must end up holding exactly one child, an AdView.
        waitFor("the banner") { banner.childCount == 1 && banner.getChildAt(0) is AdView }
        // The interstitial has been shown and closed; the splash flag clears 2 s later.
        waitFor("the interstitial to close") { !Constant.isInterShow }
        // Lets the 2 s delay pass so the posted clear of the splash flag runs.
        advance(2000)
        assertFalse(Constant.isShplashScreen)
        val pages = (home.adapter.getItem(0) as MyTemplates).binding.viewPager
        // The first tab's fragment has no view until the pager builds it, so the grid can only be
        // looked up after this wait.
        waitFor("the poster grid") { (pages.adapter as? homePageAdapter)?.fragmentList?.firstOrNull()?.view != null }
        val grid = (pages.adapter as homePageAdapter).fragmentList[0].view!!.findViewById<RecyclerView>(R.id.rv_poster_list)
        waitFor("the native ad cell") {
            // Adapter position 1 is where the native ad cell is expected; the == true turns a
            // not-yet-bound holder (null) into false so waitFor keeps going.
            grid.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<FrameLayout>(R.id.rl_ad)
                ?.let { it.childCount == 1 && it.getChildAt(0) is NativeAdView } == true
        }
    }

    @Test
    fun loadsCallBackTheirListenersOnlineAndOffline() {
        val activity = Robolectric.buildActivity(Setting::class.java).setup().get()
        val ads = AdmobAdManager.getInstance(activity)
        val events = ArrayList<String>()
        val listener = object : AdEventListener {
            // Records each event by kind, and for loads by the loaded object's class; a null
            // object would throw here.
            override fun onAdLoaded(obj: Any?) { events.add("loaded " + obj!!.javaClass.simpleName) }
            override fun onLoadError(errorCode: String?) { events.add("error") }
            override fun onAdClosed() {}
        }
        // Counts how many times the interstitial's after-close callback has run.
        var closed = 0
        val box = FrameLayout(activity)
        ads.LoadAdaptiveBanner(activity, box, "banner", listener, false)
        ads.LoadNativeAd(activity, "native", listener)
        // A mode of 1 means every call is a showing call, as the mode-3 test below shows.
        ads.loadInterstitialAd(activity, "inter", 1) { closed++ }
        idle()
        assertEquals(listOf("loaded AdView", "loaded NativeAd"), events)
        assertTrue(box.getChildAt(0) is AdView)
        assertTrue(ads.mNativeRateAd is NativeAd)
        assertEquals(1, closed)
        assertFalse(ads.isAdLoadFailed)

        val cm = context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the shadowed ConnectivityManager reports the device as
        // offline for the second round.
        shadowOf(cm).setActiveNetworkInfo(null)
        events.clear()
        // Cleared so the assertNull below reflects only this offline load.
        ads.mNativeRateAd = null
        val box2 = FrameLayout(activity)
        ads.LoadAdaptiveBanner(activity, box2, "banner", listener, false)
        ads.LoadNativeAd(activity, "native", listener)
        idle()
        // Banner and native each report one error, in call order.
        assertEquals(listOf("error", "error"), events)
        assertEquals(0, box2.childCount)
        assertNull(ads.mNativeRateAd)
        // The interstitial kept after the last one closed still shows; the next has to load,
        // fails, and the caller goes on.
        ads.loadInterstitialAd(activity, "inter", 1) { closed++ }
        idle()
        assertEquals(2, closed)
        // The failed interstitial load is remembered on the manager.
        assertTrue(ads.isAdLoadFailed)
        ads.loadInterstitialAd(activity, "inter", 1) { closed++ }
        // With a failed load behind it, the call puts up a dialog at once, before the looper runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle()
        // After idle the callback has run and the dialog is gone.
        assertEquals(3, closed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun interstitialShowsOnEveryModeThCallOnly() {
        val activity = Robolectric.buildActivity(Setting::class.java).setup().get()
        val ads = AdmobAdManager.getInstance(activity)
        // With mode 3, now records whether the callback ran before the looper did: calls 1 and 2
        // give true, call 3 gives false because it is the one that shows, and its callback only
        // comes after idle.
        val atOnce = (1..3).map {
            var called = false
            ads.loadInterstitialAd(activity, "inter", 3) { called = true }
            val now = called
            idle()
            assertTrue(called)
            now
        }
        assertEquals(listOf(true, true, false), atOnce)
    }

    @Test
    fun appOpenAdShowsOnReturnToForegroundNotOverSplashOrAnotherAd() {
        // What the system does at process start: run the app's providers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // Records isShowingAd at each process ON_START, i.e. whether an app-open ad was up when
        // the app came to the foreground.
        val shownAtStart = ArrayList<Boolean>()
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) shownAtStart.add(AppOpenManager.isShowingAd)
        })
        idle()
        // Drops the ON_START from the provider setup so only the splash's start and later ones
        // count.
        shownAtStart.clear()
        val splash = launchSplash()
        // The first start happens under the splash, and no app-open ad is showing then.
        assertEquals(listOf(false), shownAtStart)
        // Lets the splash's delay run so it has started HomePage by the time follow checks.
        advance(2000)
        val home = follow(splash.get(), HomePage::class.java)
        splash.pause().stop().destroy()
        waitFor("the interstitial") { !Constant.isInterShow }
        // Lets the 2 s splash-flag clear run after the interstitial closes.
        advance(2000)
        try {
            for (anotherAd in listOf(false, true)) {
                home.pause().stop()
                // ProcessLifecycleOwner sends ON_STOP only after a short delay once the last
                // activity stops; the 1 s covers it.
                advance(1000)
                shownAtStart.clear()
                // true fakes another ad already on screen.
                AppOpenManager.isShowingAd = anotherAd
                home.restart().resume()
                idle()
                if (anotherAd) {
                    // No second ad was shown (and closed) over the one showing.
                    assertTrue(AppOpenManager.isShowingAd)
                } else {
                    // The app-open ad was marked showing at ON_START, and by the next assert it
                    // has been shown and closed.
                    assertEquals(listOf(true), shownAtStart)
                    assertFalse(AppOpenManager.isShowingAd)
                }
            }
        } finally {
            // Static state is reset whatever happens, so later tests do not start with an ad
            // marked showing.
            AppOpenManager.isShowingAd = false
            home.pause().stop().destroy()
            advance(1000)
        }
    }
}
