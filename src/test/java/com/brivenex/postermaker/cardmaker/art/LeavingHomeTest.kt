/*
 * Checks what back does on the home page. With a native ad loaded, the exit dialog fragment shows
 * that ad and its exit button finishes the activity. With no ad, a rate dialog shows on each back
 * until a star rating is given. Three stars send a feedback mail through a chooser, four open the
 * store page, and one star with no mail app only toasts. Once the rated flag is stored, back
 * finishes home without any dialog.
 */
package com.brivenex.postermaker.cardmaker.art

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.Ads.ExitDialogNative
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.context
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.pointApp
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.google.android.gms.ads.LocalAdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 14: back on the home page shows the native exit dialog, else the rate dialog until rated. */
@RunWith(RobolectricTestRunner::class)
class LeavingHomeTest {

    @Before
    fun setUp() {
        pointApp()
        freshProcess()
    }

    /**
     * onBackPressed is called directly and the main looper is idled, so the dialogs, fragments and
     * toasts the back handling posts exist before they are checked.
     */
    private fun back(home: HomePage) {
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backWithANativeAdLoadedShowsTheExitDialog() {
        val home = launchHome()
        val ads = AdmobAdManager.getInstance(home)
        // The poster grid's ad cell loads a native ad.
        waitFor("a native ad") { ads.mNativeRateAd != null }
        back(home)
        // single() fails if no exit dialog was added or if more than one was.
        val exit = home.supportFragmentManager.fragments.filterIsInstance<ExitDialogNative>().single()
        // The title must be LocalAdService's headline, which shows that the dialog bound the
        // loaded native ad.
        assertEquals(LocalAdService.HEADLINE,
            exit.binding.adLayout.findViewById<TextView>(R.id.adTitle).text.toString())
        exit.binding.tvExit.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backWithoutANativeAdAsksForARatingUntilRated() {
        val cm = context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the native ad never loads, so back takes the rating path.
        shadowOf(cm).setActiveNetworkInfo(null)
        val home = launchHome()
        val res = home.resources
        // Waiting for the first category's posters lets home finish loading before the test checks
        // that no ad arrived.
        waitFor("the poster grid") { home.dataViewModel.categoryDataListLive.value?.get(0)?.posterList?.isNotEmpty() == true }
        assertNull(AdmobAdManager.getInstance(home).mNativeRateAd)

        // Each call presses back, asserts that a dialog is showing, taps the given star (none when
        // null) and then the rate button, and returns that dialog.
        fun rate(star: Int?): Dialog {
            back(home)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            if (star != null) dialog.findViewById<View>(star).performClick()
            dialog.findViewById<View>(R.id.li_rate).performClick()
            return dialog
        }

        // No star: only a toast, the dialog stays and nothing is stored.
        val unrated = rate(null)
        assertTrue(unrated.isShowing)
        assertEquals(res.getString(R.string.rate_msg), ShadowToast.getTextOfLatestToast())
        // Nothing has been stored, so the rated flag still reads false.
        assertEquals(false, ApplicationUtils.getRate())
        unrated.dismiss()

        // Three stars: a feedback mail; the rated flag is stored.
        val low = rate(R.id.rate_3)
        assertFalse(low.isShowing)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(res.getString(R.string.feedback_email), mail.data!!.schemeSpecificPart)
        assertEquals(res.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(true, ApplicationUtils.getRate())
        // The flag is also read straight from the preferences file named after the app, under the
        // key Rate, so it is written to storage and not only held in memory.
        assertTrue(context().getSharedPreferences(res.getString(R.string.app_name), Context.MODE_PRIVATE)
            .getBoolean("Rate", false))

        // Four stars: the store page.
        ApplicationUtils.putRate(false)
        rate(R.id.rate_4)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is the playStore string with the package name appended.
        assertEquals(res.getString(R.string.playStore) + home.packageName, store.dataString)

        // One star with no mail app: a toast instead of a crash.
        ApplicationUtils.putRate(false)
        // With activity checking on, Robolectric throws when no activity handles an intent, as
        // happens with no mail app installed.
        shadowOf(context()).checkActivities(true)
        rate(R.id.rate_1)
        assertEquals(res.getString(R.string.email_warning), ShadowToast.getTextOfLatestToast())

        // Rated: back no longer asks and leaves.
        val last = ShadowDialog.getLatestDialog()
        back(home)
        // The latest dialog is still the earlier one, so this back opened no new dialog.
        assertSame(last, ShadowDialog.getLatestDialog())
        assertTrue(home.isFinishing)
    }
}
