/*
 * Tests saving from the editor and sharing the result. Back asks whether to save or discard, and a
 * save writes a preview, a background and a WorkDetails row that an open My Work list picks up.
 * The save button leads to ShareScreen, which sends a content URI to the chosen app, or shows a
 * toast when that app is missing. SavedWorkFlow holds the steps shared with the My Work tests, and
 * its freshStart must run before each test. CompletingMediaScanner calls back for each scanned
 * path, so code waiting on a scan can finish.
 */
package com.brivenex.postermaker.cardmaker.art

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.context
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.DataBases.DatabaseHelper
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.fragments.MyWork
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.brivenex.postermaker.cardmaker.art.ui.ShareScreen
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The device's media scanner, which reports each file scanned (Robolectric's never calls back). */
@Implements(MediaScannerConnection::class)
class CompletingMediaScanner {
    companion object {
        @JvmStatic @Implementation
        fun scanFile(context: android.content.Context, paths: Array<String>?, types: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Each path is reported as done with a null URI; a null path array or a null callback
            // does nothing.
            paths?.forEach { callback?.onScanCompleted(it, null) }
        }
    }
}

/** The user's way from the launcher to the editor, saves and My Work, shared by this group's tests. */
object SavedWorkFlow {
    /**
     * A fresh database and file provider for each test: ORMLite keeps its helper and FileProvider
     * its roots across tests otherwise, both pointing at the last test's files.
     */
    fun freshStart() {
        AppTestSupport.pointApp()
        // Clearing the held helper makes the next getHelper build one on this test's database.
        OpenHelperManager.setHelper(null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Reads every saved work row straight from the database, independent of the My Work list.
     */
    fun works(): List<WorkDetails> =
        OpenHelperManager.getHelper(context(), DatabaseHelper::class.java).workDao.getAllworkList()

    /** Back, then Save or Discard in the dialog; waits for the editor to finish. */
    fun leave(edit: EditScreen, save: Boolean) {
        edit.onBackPressed()
        // The save dialog reuses the delete dialog's ids: li_delete is Save and li_cancel is
        // Discard.
        ShadowDialog.getLatestDialog().findViewById<View>(if (save) R.id.li_delete else R.id.li_cancel).performClick()
        waitFor("the editor to finish") { edit.isFinishing }
    }

    fun showMyWork(home: HomePage): MyWork {
        home.findViewById<View>(R.id.li_my_work).performClick()
        // My Work is the home pager's page at index 1.
        val myWork = home.adapter.getItem(1) as MyWork
        // The list's adapter is set only after the works load, so both the view and the adapter
        // are awaited.
        waitFor("the My Work list") { myWork.view != null && myWork.binding.rvMywork.adapter != null }
        return myWork
    }

    /**
     * The list mixes works with an ad entry, so only the WorkDetails items are kept.
     */
    fun items(myWork: MyWork) = myWork.adapter!!.dataList.filterIsInstance<WorkDetails>()
}

@RunWith(RobolectricTestRunner::class)
class SaveAndShareTest {

    @Before
    fun setUp() = SavedWorkFlow.freshStart()

    // Job 10: back asks save or discard; discard writes nothing, save writes the PNG preview and a
    // new WorkDetails row and posts workEvent, which the open My Work list follows.
    @Test
    fun backAsksSaveOrDiscard() {
        val home = launchHome()
        // My Work is opened first, so its list is live when the save event is posted.
        val myWork = SavedWorkFlow.showMyWork(home)
        home.findViewById<View>(R.id.li_templates).performClick()
        var edit = openEditor(home)
        edit.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(edit.getString(R.string.save_msg), dialog.findViewById<TextView>(R.id.txtTitle).text)
        assertEquals(edit.getString(R.string.save), dialog.findViewById<TextView>(R.id.txt_save).text)
        assertEquals(edit.getString(R.string.discard), dialog.findViewById<TextView>(R.id.txt_cancel).text)
        dialog.findViewById<View>(R.id.li_cancel).performClick()
        assertTrue(edit.isFinishing)
        // Discarding leaves the database empty.
        assertEquals(0, SavedWorkFlow.works().size)

        edit = openEditor(home)
        SavedWorkFlow.leave(edit, save = true)
        val work = SavedWorkFlow.works().single()
        val preview = BitmapFactory.decodeFile(work.previewPath)
        assertTrue("preview PNG", preview != null && preview.width > 0)
        assertTrue("background saved", File(work.backImage).length() > 0)
        // The page key must start with a fixed prefix and a dash; the part after it is not
        // checked.
        assertTrue(work.pageKey, work.pageKey.startsWith("110101-"))
        assertEquals(2, work.stickerdetails.stickerDataList.size)
        waitFor("My Work to follow the event") { SavedWorkFlow.items(myWork).size == 1 }
        assertEquals(work.workId, SavedWorkFlow.items(myWork).single().workId)
    }

    // Job 10 save button and job 11: ShareScreen shows the saved image and shares it to an app;
    // home returns through the editor to the My Work page.
    @Test
    fun saveButtonSharesAndHomeReturnsToMyWork() {
        val home = launchHome()
        val edit = openEditor(home)
        edit.findViewById<View>(R.id.img_save).performClick()
        val share = AppTestSupport.followTo(edit, ShareScreen::class.java).get()
        val path = SavedWorkFlow.works().single().previewPath
        assertEquals(path, share.intent.getStringExtra(Constant.shareKey))
        waitFor("the saved image") { share.findViewById<ImageView>(R.id.img_share_data).drawable != null }

        // Registers a package whose activity accepts image sends, to act as a share target.
        install("com.whatsapp", Intent.ACTION_SEND, "image/*")
        // With activity checking on, a start to an app that is not registered fails, as on a
        // device without that app.
        shadowOf(context()).checkActivities(true)
        share.findViewById<View>(R.id.li_wp).performClick()
        val sent = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out through the app's FileProvider authority under the app_files root,
        // not as a file path.
        assertEquals("content://${share.packageName}.provider/app_files/Pictures/${File(path).name}", uri.toString())
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        share.findViewById<View>(R.id.li_done).performClick()
        assertTrue(share.isFinishing)
        // Results are passed back by hand: ShareScreen's result goes to the editor, which
        // finishes, and then the editor's result goes to home, which moves its pager to My Work at
        // page 1.
        shadowOf(edit).receiveResult(share.intent, shadowOf(share).resultCode, shadowOf(share).resultIntent)
        assertTrue(edit.isFinishing)
        shadowOf(home).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals(1, home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem)
    }

    // Job 11 rule: a share target that is not installed gives its own toast; Facebook goes to the
    // first of its apps that is installed; More goes to any app.
    @Test
    fun missingShareAppGivesItsToast() {
        // An eight-byte file under filesDir/Pictures gives ShareScreen a path the provider can
        // serve without going through the editor.
        val image = File(context().filesDir, "Pictures/shared.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        shadowOf(context()).checkActivities(true)
        val share = Robolectric.buildActivity(ShareScreen::class.java,
            Intent(context(), ShareScreen::class.java).putExtra(Constant.shareKey, image.path)).setup().get()
        val toasts = mapOf(R.id.li_wp to R.string.wp_install_msg, R.id.li_insta to R.string.insta_install_msg,
            R.id.li_snap to R.string.snap_install_msg, R.id.li_fb to R.string.fb_install_msg)
        // Each missing app's button shows its own toast and starts nothing.
        for ((button, message) in toasts) {
            share.findViewById<View>(button).performClick()
            assertEquals(share.getString(message), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(share).nextStartedActivity)
        }

        install("com.facebook.orca", Intent.ACTION_SEND, "image/*")
        // A generic app that accepts any multiple send gives More a target.
        install("com.example.any", Intent.ACTION_SEND_MULTIPLE, "*/*")
        share.findViewById<View>(R.id.li_fb).performClick()
        // Facebook's button falls through to com.facebook.orca, the only one of its apps that is
        // installed.
        assertEquals("com.facebook.orca", shadowOf(share).nextStartedActivity.`package`)
        share.findViewById<View>(R.id.li_more).performClick()
        val more = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, more.action)
        assertNull(more.`package`)
        // More sends the one image as a single-item stream list, with no fixed package.
        assertEquals(1, more.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    /**
     * Adds a package with one activity and an intent filter for the given action and MIME type, so
     * the package manager resolves share intents to it.
     */
    private fun install(pkg: String, action: String, type: String) {
        val component = ComponentName(pkg, "$pkg.Share")
        val pm = shadowOf(context().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType(type)
        })
    }
}
