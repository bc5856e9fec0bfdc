/*
 * Covers app start-up and the templates home: launching from the launcher intent, the two-second
 * splash hand-off to HomePage, the category tabs and poster grids filled from the test server, and
 * survival of those pages when their view or the activity is rebuilt. The top-level helpers build
 * that start path for other test classes too. freshProcess resets static state, launchSplash
 * grants storage permissions and starts the launcher activity, and launchHomeController advances
 * the clock past the splash and follows to HomePage. The last two tests drive DataListViewModel
 * directly, once with Firebase Remote Config's defaults write held back and once with hand-written
 * category JSON.
 */
package com.brivenex.postermaker.cardmaker.art

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.awaitPosters
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.context
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.follow
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.pointApp
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.remakeView
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.server
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.Ads.AppOpenManager
import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.adapters.homePageAdapter
import com.brivenex.postermaker.cardmaker.art.fragments.MyTemplates
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.brivenex.postermaker.cardmaker.art.ui.Splash
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.karumi.dexter.Dexter
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue

/**
 * What a new process would not carry over from an earlier test in this JVM: the ad manager (and
 * its loaded native ad), the permission helper's pending request, the splash and ad flags.
 */
internal fun freshProcess() {
    // Both classes keep a singleton in a static field named instance; setting it to null through
    // reflection makes the next use build a new one.
    for (cls in listOf(AdmobAdManager::class.java, Dexter::class.java)) {
        cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
    Constant.isShplashScreen = false
    Constant.isInterShow = false
    AppOpenManager.isShowingAd = false
}

/** The app started from its launcher by a user who grants the storage permissions. */
internal fun launchSplash(): ActivityController<Splash> {
    // Granting both storage permissions before launch means the start path runs for a user who has
    // already allowed them, with no prompt in the way.
    shadowOf(context()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val launch = context().packageManager.getLaunchIntentForPackage(context().packageName)!!
    // Asserting the component ties the test to the manifest's launcher entry rather than to a
    // class chosen here.
    assertEquals(Splash::class.java.name, launch.component!!.className)
    return Robolectric.buildActivity(Splash::class.java, launch).setup()
}

/** Launcher, then HomePage once the splash's 2 s have passed. */
internal fun launchHomeController(): ActivityController<HomePage> {
    val splash = launchSplash().get()
    // 2000 ms is the splash delay checked in splashOpensHomePageAfterTwoSeconds, so HomePage has
    // been started by the time follow looks for it.
    advance(2000)
    return follow(splash, HomePage::class.java)
}

internal fun launchHome(): HomePage = launchHomeController().get()

/** Jobs 1 (start) and 2 (templates home), and the remote-config category list they rest on. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {

    @Before
    fun setUp() {
        pointApp()
        freshProcess()
    }

    // Page 0 of the home adapter is the templates fragment.
    private fun templates(home: HomePage) = home.adapter.getItem(0) as MyTemplates

    @Test
    fun splashOpensHomePageAfterTwoSeconds() {
        assertNotNull(ApplicationUtils.getAppComponent())
        assertNotNull(ApplicationUtils.getPreferences())
        assertNotNull((context() as ApplicationUtils).getAppmanager())
        val splash = launchSplash().get()
        // advance moves the scheduler clock: at 1990 ms nothing has been started, and the next 10
        // ms bring the total to 2000 ms, when the splash finishes and hands over to HomePage.
        advance(1990)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
        advance(10)
        assertTrue(splash.isFinishing)
        val home = follow(splash, HomePage::class.java).get()
        assertNotNull(home.dataViewModel.serviceApi1)
    }

    @Test
    fun homeShowsCategoryTabsWithPosterGridsFromTheServer() {
        val home = launchHome()
        val categories = home.dataViewModel.categoryDataListLive
        waitFor("first category's posters") { categories.value?.get(0)?.posterList?.isNotEmpty() == true }

        val tabs = templates(home).binding.tabCategory
        val names = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        }
        assertEquals(listOf("Birthday", "Business"), names)
        // The grid: posters from album 101, with the ad cell at index 1.
        assertEquals(listOf("10101", "", "10102"), categories.value!![0].posterList.map { it.pId })
        assertEquals(server.filesUrl + "thumbs/101_1.png", categories.value!![0].posterList[0].pURL)
        // The loading dialog, shown while the data was on its way, has closed.
        val loading = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.title) != null }
        assertTrue(loading.isNotEmpty())
        assertTrue(loading.none { it.isShowing })

        val pages = templates(home).binding.viewPager
        // The grid is read from the fragment the pager adapter holds, and the wait passes only
        // once the first cell's image view has a drawable set.
        val grid0 = (pages.adapter as homePageAdapter).fragmentList[0].view!!.findViewById<RecyclerView>(R.id.rv_poster_list)
        waitFor("thumbnail") {
            grid0.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.img_poster)?.drawable != null
        }

        // Clicking the second tab must move the pager to page 1 as well as select the tab; the
        // second category's posters are awaited before the ids are compared.
        tabs.getTabAt(1)!!.view.performClick()
        waitFor("second category's posters") { categories.value!![1].posterList.isNotEmpty() }
        assertEquals(1, pages.currentItem)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(listOf("10201", "", "10202"), categories.value!![1].posterList.map { it.pId })
    }

    // The templates page's view made again while HomePage lives on keeps one category observer,
    // not two; HomePage rebuilt by the system (no-argument fragments) shows tabs and posters again.
    @Test
    fun templatesSurviveTheirViewAndHomeBeingMadeAgain() {
        val home = launchHomeController()
        awaitPosters(home.get())
        val live = home.get().dataViewModel.categoryDataListLive
        // mObservers is LiveData's private observer map; its size method is called through
        // reflection to count observers before and after the view is remade.
        val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun observers() = map.get(live).let { it.javaClass.getMethod("size").invoke(it) }
        val before = observers()
        remakeView(templates(home.get()))
        assertEquals(before, observers())
        waitFor("the tabs again") { templates(home.get()).binding.tabCategory.tabCount == 2 }

        // recreate destroys and rebuilds HomePage, so MyTemplates and its child pages come back
        // through the fragment manager rather than through HomePage's own setup.
        home.recreate()
        val again = home.get().supportFragmentManager.fragments.filterIsInstance<MyTemplates>().single()
        waitFor("the rebuilt tabs") { again.binding.tabCategory.tabCount == 2 }
        waitFor("the rebuilt first tab's posters") {
            again.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rv_poster_list)
                ?.findViewHolderForAdapterPosition(0) != null
        }
    }

    @Test
    fun categoryListReadBeforeTheDefaultsAreSetIsRetried() {
        // The defaults' write is held back, so the first read finds no list at all.
        val defaults = FirebaseRemoteConfig::class.java.getDeclaredField("defaultConfigsCache")
            .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as ConfigCacheClient
        val executor = ConfigCacheClient::class.java.getDeclaredField("executor").apply { isAccessible = true }
        val background = executor.get(defaults) as Executor
        val held = LinkedBlockingQueue<Runnable>()
        var open = false
        defaults.clear()
        // While open is false, every task submitted to the cache is queued in held instead of run,
        // so reads see the cleared cache.
        executor.set(defaults, Executor { if (open) background.execute(it) else held.add(it) })
        try {
            val model = DataListViewModel()
            model.fetchFireBaseConfig()
            // Two held tasks show that the view model read the empty list and asked again, while
            // its value is still null.
            waitFor("the empty list to be read and fetched again") { held.size >= 2 }
            assertNull(model.categoryDataListLive.value)
            open = true
            // Setting open first, then draining held onto the real executor, lets the held work
            // and any later task run in submission order.
            generateSequence { held.poll() }.forEach { background.execute(it) }
            waitFor("the list once the defaults are set") { model.categoryDataListLive.value != null }
            assertEquals(listOf("Birthday", "Business"), model.categoryDataListLive.value!!.map { it.name })
        } finally {
            // The finally block restores the real executor even when an assertion fails, so later
            // tests in this JVM see normal Remote Config behaviour.
            open = true
            executor.set(defaults, background)
        }
    }

    @Test
    fun categoryListFromRemoteConfigBecomesCategories() {
        val model = DataListViewModel()
        // The value is read back on the next line without waiting, so fetchCategory must have set
        // it by the time it returns.
        model.fetchCategory(
            """{"category":[{"albumid":"7","name":"A","imagename":"a.png"},
               {"albumid":"8","name":"B","imagename":"b.png"},{"albumid":"9","name":"C","imagename":"c.png"}]}"""
        )
        val list = model.categoryDataListLive.value!!
        assertEquals(listOf("7", "8", "9"), list.map { it.albumid })
        assertEquals(listOf("A", "B", "C"), list.map { it.name })
        assertEquals(listOf("a.png", "b.png", "c.png"), list.map { it.imagename })
        // Only the first category comes out selected, and each one starts with an empty poster
        // list.
        assertEquals(listOf(true, false, false), list.map { it.isSelected })
        assertTrue(list.all { it.posterList.isEmpty() })

        model.fetchCategory("""{"category":[]}""")
        // An empty category array gives an empty list, not null.
        assertEquals(0, model.categoryDataListLive.value!!.size)
        try {
            // Without a category key, the JSONException must escape fetchCategory; reaching fail
            // means the input was accepted.
            model.fetchCategory("""{"albums":[]}""")
            fail("a list without the category array is refused")
        } catch (expected: JSONException) {
        }
    }
}
