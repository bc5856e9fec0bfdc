/*
 * Drives the settings screen the way a user reaches it, from the home page through the My Work
 * page's settings icon, and checks the intent that each settings row starts. Each tap is read back
 * from Robolectric's record of started activities, so intents are observed without any target app
 * running. The last step turns on activity resolution checking to show that a feedback mail with
 * no handler starts nothing and shows a toast instead.
 */
package com.brivenex.postermaker.cardmaker.art

import android.content.Intent
import android.view.View
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.context
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.follow
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.pointApp
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.fragments.MyWork
import com.brivenex.postermaker.cardmaker.art.ui.Setting
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 13: Settings, reached from My Work's settings icon as the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        pointApp()
        // freshProcess clears static state left by earlier tests in the same JVM, so it must run
        // before anything is launched.
        freshProcess()
    }

    @Test
    fun settingsStartsShareFeedbackPrivacyAndMoreApps() {
        val home = launchHome()
        home.findViewById<View>(R.id.li_my_work).performClick()
        // Page 1 of the home adapter is the My Work fragment; clicking its tab does not mean its
        // view exists yet, which is why the wait follows.
        val myWork = home.adapter.getItem(1) as MyWork
        waitFor("the My Work page") { myWork.view != null }
        myWork.binding.imgSetting.performClick()
        val setting = follow(home, Setting::class.java).get()
        val res = setting.resources
        fun tap(id: Int): Intent? {
            setting.findViewById<View>(id).performClick()
            // nextStartedActivity also removes the intent it returns, so each tap sees only the
            // intent it caused, or null when nothing was started.
            return shadowOf(setting).nextStartedActivity
        }

        val share = tap(R.id.li_sahre)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(res.getString(R.string.share_extra_text) + context().packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))

        val mail = tap(R.id.li_feedback)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(res.getString(R.string.google_pack), mail.`package`)
        assertArrayEquals(arrayOf(res.getString(R.string.feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(res.getString(R.string.main_extra), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        val privacy = tap(R.id.li_privacy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(res.getString(R.string.privacy), privacy.dataString)
        val more = tap(R.id.li_moreapps)!!
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals(res.getString(R.string.moreapps), more.dataString)

        // Nothing on the device can take the mail: a toast, no crash.
        shadowOf(context()).checkActivities(true)
        assertNull(tap(R.id.li_feedback))
        assertEquals(res.getString(R.string.gmail_not_found), ShadowToast.getTextOfLatestToast())
    }
}
