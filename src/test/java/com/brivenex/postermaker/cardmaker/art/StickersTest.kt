/*
 * Exercises the editor's sticker flows: the text-area and background pickers opened from
 * EditScreen, gallery images added as stickers, and the picker screen rebuilt by the system. Each
 * pick goes through StickersSelection, and the finished picker's result is handed back to the
 * editor by hand with Robolectric's receiveResult. Assertions read the editor's sticker list, the
 * saved file under Constant.customstickerPath, and the frame's background bitmap. Glide is torn
 * down after each test so its state does not carry into the next.
 */
package com.brivenex.postermaker.cardmaker.art

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.awaitStart
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.ModelClass.StickersType
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.fragments.stickersFragment
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.StickersSelection
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickersTest {

    @Before
    fun setUp() = AppTestSupport.pointApp()

    @After
    fun tearDown() = Glide.tearDown()

    private fun url(path: String) = AppTestSupport.server.filesUrl + path

    /**
     * The frame's background is the bitmap inside the photo editor source's drawable; comparing
     * instances shows whether it was replaced.
     */
    private fun background(editor: EditScreen) =
        (editor.binding.photoEdit.source.drawable as BitmapDrawable).bitmap

    /** Taps [button] in the editor, picks the first image of the first tab and hands the result back. */
    private fun pick(editor: EditScreen, button: Int, title: Int, tab: String) {
        editor.findViewById<android.view.View>(button).performClick()
        awaitStart(editor, StickersSelection::class.java)
        // The request is peeked rather than taken, and it is kept so the picker's result can be
        // paired with it below.
        val request = shadowOf(editor).peekNextStartedActivity()
        val selection = AppTestSupport.follow(editor, StickersSelection::class.java).get()
        val grid = { selection.findViewById<RecyclerView>(R.id.rv_poster_list) }
        waitFor("the sticker grid") { grid()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(selection.getString(title), selection.binding.tvTitle.text.toString())
        assertEquals(1, selection.binding.tabCatagory.tabCount)
        val tabView = selection.binding.tabCatagory.getTabAt(0)!!.customView!!
        assertEquals(tab, tabView.findViewById<TextView>(R.id.txtTitle).text.toString())
        // Each picker's one category holds two images, so the grid has two cells, and the first
        // one is tapped.
        assertEquals(2, grid()!!.adapter!!.itemCount)

        grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap must finish the picker; its result code and intent are read from its shadow and
        // delivered to the editor as the answer to request.
        assertTrue(selection.isFinishing)
        val result = shadowOf(selection)
        shadowOf(editor).receiveResult(request, result.resultCode, result.resultIntent)
    }

    @Test
    fun pickedImageBecomesStickerOrBackground() {
        val editor = openEditor()
        // One category from each asset list, its images fetched from the albums server.
        waitFor("the sticker categories") {
            // Each of the four lists must hold exactly one category before any picker is opened.
            listOf(editor.backgroundDataList, editor.shapesDataList, editor.graphicsDataList, editor.textAreaDataList)
                .all { it.size == 1 }
        }
        assertEquals("Pastels", editor.backgroundDataList[0].name)
        assertEquals("Squares", editor.shapesDataList[0].name)
        assertEquals("Blocks", editor.graphicsDataList[0].name)
        assertEquals(listOf(url("stickers/204/1.png"), url("stickers/204/2.png")),
            editor.textAreaDataList[0].posterList.map { it.pURL })

        // A 32 x 16 text area: saved as a custom sticker file, placed 250 x 250 at the centre.
        pick(editor, R.id.li_text_area, R.string.textarea_title, "Labels")
        // The editor starts with two stickers here, so the picked text area is the third, at index
        // 2.
        waitFor("the new sticker") { editor.photoEditor.allStickersView.size == 3 }
        val sticker = editor.photoEditor.allStickersView[2]
        assertEquals(File(Constant.customstickerPath).canonicalPath, File(sticker.path).parentFile!!.canonicalPath)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(sticker.path, size)
        // The saved file keeps the source image's 32 x 16 size, while the sticker placed on the
        // frame is 250 x 250.
        assertEquals(32 to 16, size.outWidth to size.outHeight)
        assertEquals(250, sticker.s_width)
        assertEquals(250, sticker.s_height)
        // Centring puts the top-left corner at half the frame minus half of 250; for a 1000 x 800
        // frame that gives 500 - 125 = 375 and 400 - 125 = 275.
        assertEquals((editor.imgWidth / 2 - 125).toFloat(), sticker.s_xpos)
        assertEquals((editor.imgHeight / 2 - 125).toFloat(), sticker.s_ypos)

        // A background replaces the frame's image, stretched to the frame.
        val before = background(editor)
        pick(editor, R.id.li_background, R.string.background_title, "Pastels")
        // A new bitmap instance marks the replacement; it must match the frame's width and height,
        // and the sticker count stays 3 because a background adds no sticker.
        waitFor("the new background") { background(editor) !== before }
        assertEquals(editor.imgWidth, background(editor).width)
        assertEquals(editor.imgHeight, background(editor).height)
        assertEquals(3, editor.photoEditor.allStickersView.size)
    }

    private fun pickFromGallery(editor: EditScreen, image: Uri) {
        editor.binding.liGallery.performClick()
        val request = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, request.action)
        assertEquals("image/*", request.type)
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Intent().setData(image))
    }

    @Test
    fun galleryImageIsSavedAsCustomStickerAtCentre() {
        val editor = openEditor()
        val image = Uri.parse("content://media/external/images/media/7")
        // The content URI is backed by a real PNG from the stub files, so the editor reads it as a
        // user's gallery image.
        shadowOf(editor.contentResolver).registerInputStream(image, File("stubs/data/files/stickers/201/1.png").inputStream())
        pickFromGallery(editor, image)

        waitFor("the gallery sticker") { editor.photoEditor.allStickersView.size == 3 }
        val sticker = editor.photoEditor.allStickersView[2]
        val saved = File(sticker.path)
        assertEquals(File(Constant.customstickerPath).canonicalPath, saved.parentFile!!.canonicalPath)
        assertTrue(saved.length() > 0)
        assertEquals(250, sticker.s_width)
        assertEquals(250, sticker.s_height)
        assertEquals((editor.imgWidth / 2 - 125).toFloat(), sticker.s_xpos)
        assertEquals((editor.imgHeight / 2 - 125).toFloat(), sticker.s_ypos)
    }

    @Test
    fun unreadableGalleryImageIsNotSupported() {
        val editor = openEditor()
        // No stream is registered for this URI, so the image cannot be read; the editor must show
        // the not-supported toast and keep its two stickers.
        pickFromGallery(editor, Uri.parse("content://media/external/images/media/8"))
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.imagenotSupport) }
        assertEquals(2, editor.photoEditor.allStickersView.size)
    }

    // The sticker screen rebuilt by the system (no-argument fragments) keeps each page's stickers.
    @Test
    fun stickerPageRebuiltBySystemKeepsItsStickers() {
        val editor = openEditor()
        waitFor("the sticker categories") { editor.textAreaDataList.size == 1 }
        editor.findViewById<android.view.View>(R.id.li_text_area).performClick()
        val selection = AppTestSupport.followTo(editor, StickersSelection::class.java)
        waitFor("the sticker grid") { selection.get().findViewById<RecyclerView>(R.id.rv_poster_list) != null }
        // After recreate there must be exactly one stickersFragment, and its grid must still hold
        // both images.
        selection.recreate()
        val page = selection.get().supportFragmentManager.fragments.filterIsInstance<stickersFragment>().single()
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.rv_poster_list).adapter!!.itemCount)
    }
}
