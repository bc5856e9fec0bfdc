/*
 * Covers opening a poster template from the home grid. A tap downloads the poster's zip and JSON
 * into an output folder, unzips it and starts the editor, which places the background, stickers
 * and text scaled from the 720 x 1280 template into its frame. Further tests cover a second tap
 * reusing the existing folder, a missing download, a zip entry that would land outside its folder,
 * an unreadable poster JSON, and home being destroyed during a download. Every failure case
 * expects the fail toast, a closed loading dialog and no editor. MeasuredPaint supplies text
 * bounds so that text measures as on a device.
 */
package com.brivenex.postermaker.cardmaker.art

import android.graphics.drawable.BitmapDrawable
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.awaitPosters
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.awaitStart
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.postersTab
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.tapPoster
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.texts
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.bumptech.glide.Glide
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPaint
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject
import java.io.File

/** The host's legacy Paint measures no text bounds; this one gives the measured width, as a device does. */
@Implements(Paint::class)
class MeasuredPaint : ShadowPaint() {
    /**
     * Shadows Paint.getTextBounds, which the editor's text layout relies on for widths.
     */
    @Implementation
    protected fun getTextBounds(text: String, start: Int, end: Int, bounds: Rect) {
        // The bounds run from 0 to the measured width rounded up, one pixel tall; for example, a
        // width of 41.3 gives a right edge of 42.
        bounds.set(0, 0, Math.ceil(measureText(text, start, end).toDouble()).toInt(), 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class OpenTemplateTest {

    @Before
    fun setUp() = AppTestSupport.pointApp()

    /**
     * Glide.tearDown clears Glide's singleton, so its state does not reach the next test.
     */
    @After
    fun tearDown() {
        AppTestSupport.pointApp()
        Glide.tearDown()
    }

    /**
     * Posters unpack under the output path's Birthday folder, with one folder per poster id, such
     * as 10101.
     */
    private fun folder(poster: String) = File(Constant.outputPath + "Birthday" + File.separator + poster)

    private fun failMsg() = AppTestSupport.context().getString(R.string.downloadFailMsg)

    /** The classes HomePage has started so far. */
    private fun started(home: HomePage) =
        generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()

    /** The download was refused: the fail message shows, the dialog is closed and no editor opens. */
    private fun assertRefused(home: HomePage) {
        waitFor("the fail message") { ShadowToast.getTextOfLatestToast() == failMsg() }
        // The loading dialog must already be dismissed on failure.
        assertFalse(postersTab(home)!!.LoadingDialog.isShowing)
        // started() drains every queued start, so this check sees all activities home launched.
        assertFalse(EditScreen::class.java.name in started(home))
    }

    @Test
    fun tapDownloadsUnzipsAndOpensEditor() {
        val home = launchHome()
        tapPoster(home)
        val tab = postersTab(home)!!
        awaitStart(home, EditScreen::class.java)

        // The loading dialog was shown during the download and is closed once the editor starts.
        assertTrue(ShadowDialog.getShownDialogs().contains(tab.LoadingDialog))
        assertFalse(tab.LoadingDialog.isShowing)
        // The progress text reads full, so progress was reported through to completion.
        assertEquals("100 %", tab.txt_progress.text.toString())
        val folder = folder("10101")
        // Both the downloaded files and the unzipped contents (JSON, background, sticker, font)
        // sit in the poster folder.
        for (name in listOf("1.json", "1.zip", "1/1.json", "1/background.png", "1/sticker1.png", "1/poster.ttf")) {
            assertTrue(name, File(folder, name).isFile)
        }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(folder.path, intent.getStringExtra(Constant.posterPathKey))
        // The position extra reads 0 when it is missing, so getting 1 proves it was sent.
        assertEquals(1, intent.getIntExtra(Constant.posterposKey, 0))
        assertEquals("10101", (intent.getSerializableExtra(Constant.posterDataKey) as Poster).pId)
    }

    @Test
    fun editorPlacesTemplateScaledToFrame() {
        val editor = openEditor()
        val w = editor.imgWidth.toFloat()
        val h = editor.imgHeight.toFloat()
        assertTrue(w > 0 && h > 0)
        // The background bitmap is sized exactly to the editor frame.
        val background = (editor.binding.photoEdit.source.drawable as BitmapDrawable).bitmap
        assertEquals(editor.imgWidth, background.width)
        assertEquals(editor.imgHeight, background.height)

        // Template 720 x 1280: positions scale by frame over template size, less the 12sdp inset;
        // sizes follow the width ratio.
        val inset = editor.resources.getDimension(R.dimen._12sdp)
        val stickers = editor.photoEditor.allStickersView
        assertEquals(2, stickers.size)
        // For example, sticker 1 sits at template point (60, 60); in a 360 px wide frame its x is
        // 360 * 60 / 720 = 30, minus the inset, and its 200 px size becomes 100 px.
        for ((i, xy) in listOf(60 to 60, 460 to 1020).withIndex()) {
            val s = stickers[i]
            assertEquals(folder("10101").path + "/1/sticker${i + 1}.png", s.path)
            assertEquals(w * xy.first / 720 - inset, s.s_xpos, 1f)
            assertEquals(h * xy.second / 1280 - inset, s.s_ypos, 1f)
            assertEquals(w * 200 / 720, s.s_width.toFloat(), 1f)
            assertEquals(w * 200 / 720, s.s_height.toFloat(), 1f)
        }
        val text = texts(editor).single()
        assertEquals("Happy Birthday", text.text.toString())
        // Walks up from the text view to the child of the photo editor view, because the placement
        // is applied as translation to that wrapper.
        val textRoot = generateSequence(text as View) { it.parent as? View }
            .first { it.parent === editor.binding.photoEdit }
        assertEquals(w * 80 / 720 - inset, textRoot.translationX, 1f)
        assertEquals(h * 480 / 1280 - inset, textRoot.translationY, 1f)
    }

    @Test
    fun secondTapReusesFolderAsItIs() {
        val home = launchHome()
        tapPoster(home)
        awaitStart(home, EditScreen::class.java)
        // Takes the first start off the queue, so the second tap's start comes next.
        shadowOf(home).nextStartedActivity
        // The template JSON in the folder loses a key; a new download would bring it back.
        val json = File(folder("10101"), "1.json")
        val template = JSONObject(json.readText())
        // Removes is_round from the second sticker entry. The folder stays in place, so the editor
        // reads the edited file.
        template.getJSONObject("data").getJSONArray("sticker_json").getJSONObject(1).remove("is_round")
        json.writeText(template.toString())
        advance(600)

        tapPoster(home)
        awaitStart(home, EditScreen::class.java)
        val intent = shadowOf(home).peekNextStartedActivity()
        assertEquals(folder("10101").path, intent.getStringExtra(Constant.posterPathKey))
        // The editor reads the JSON as left: every key is required, so nothing is placed.
        val editor = AppTestSupport.follow(home, EditScreen::class.java).get()
        // Waiting on isProcessStart makes sure the editor has begun its template load before the
        // clock runs on.
        waitFor("the editor's banner") { editor.isProcessStart }
        advance(3000)
        // Reading photoEditor fails, so the editor never set it up from the broken JSON, yet the
        // activity stays open.
        assertTrue(runCatching { editor.photoEditor }.isFailure)
        assertEquals(0, texts(editor).size)
        assertFalse(editor.isFinishing)
    }

    @Test
    fun failedDownloadShowsFailMessage() {
        val home = launchHome()
        // Points the download base at a path the test server does not serve, so the download
        // fails.
        Constant.dropBoxBase = AppTestSupport.server.filesUrl + "missing/"
        tapPoster(home)
        assertRefused(home)
        // No folder is left behind, so the next tap downloads again.
        assertFalse(folder("10101").exists())
    }

    @Test
    fun zipWithEntryOutsideItsFolderIsRefused() {
        val home = launchHome()
        awaitPosters(home)
        // The description is used as the poster JSON's path, and this one leads to a zip holding
        // an entry that points outside its folder.
        postersTab(home)!!.category.posterList[0].description = "posters/bad/1.json"
        tapPoster(home)
        assertRefused(home)
        // Neither the escaping entry beside the poster folder nor the folder itself may remain.
        assertFalse(File(folder("10101").parentFile, "escape.png").exists())
        assertFalse(folder("10101").exists())
    }

    // A poster JSON that cannot be read closes the loading dialog with the fail message.
    @Test
    fun posterJsonThatCannotBeReadShowsFailMessage() {
        val home = launchHome()
        awaitPosters(home)
        // Saved as 01.json, looked for as 1.json.
        postersTab(home)!!.category.posterList[0].pName = "01"
        tapPoster(home)
        assertRefused(home)
    }

    // HomePage gone before the download's result comes: the result is dropped, nothing fails.
    @Test
    fun leavingHomeWhileAPosterDownloadsDropsItsResult() {
        val home = launchHomeController()
        awaitPosters(home.get())
        // All io-scheduler work goes to a TestScheduler, so the download runs only when triggered,
        // after home has been destroyed.
        val io = TestScheduler()
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setIoSchedulerHandler { io }
        // Errors that RxJava cannot deliver are collected instead of thrown, so a result sent to a
        // destroyed activity would show up here.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            tapPoster(home.get())
            home.pause().stop().destroy()
            io.triggerActions()
            advance(600)
            assertEquals(emptyList<Throwable>(), errors)
            assertFalse(EditScreen::class.java.name in started(home.get()))
        } finally {
            // Restores RxJava's default schedulers and error handler even when an assertion fails.
            RxJavaPlugins.reset()
        }
    }
}
