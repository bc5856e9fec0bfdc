/*
 * Drives the editor's layer panel under Robolectric. The layers icon opens and closes the panel,
 * which must list the same sticker paths as the editor in the same order, and a row is moved by
 * calling the layer adapter's move callback directly. Each toggle must be followed by advancing
 * the clock past the slide, so visibility and translation have settled before they are read. A
 * second test drags every sticker off the left edge, once with the panel closed and once with it
 * open, and expects the icon and the panel to be gone.
 */
package com.brivenex.postermaker.cardmaker.art

import android.view.View
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.adapters.overlayAdapter
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import ja.burhanrashid52.photoeditor.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayersTest {
    @Before
    fun setUp() = AppTestSupport.pointApp()

    /**
     * The same icon click opens and closes the panel. Advancing the clock lets the slide end
     * before any visibility or translation is asserted.
     */
    private fun toggle(edit: EditScreen) {
        edit.binding.layersIc.performClick()
        advance(400) // the 300 ms slide
    }

    /**
     * A row dropped at another place: the drag-drop manager hands the drop to the layer adapter's
     * onMoveItem. (The manager's own touch tracking and auto-scroll don't run under Robolectric's
     * paused looper.)
     */
    private fun drop(edit: EditScreen, from: Int, to: Int) {
        // The drag-drop library wraps the list's adapter, so the overlayAdapter is looked up under
        // the wrapper before its move callback is called.
        val layers = WrapperAdapterUtils.findWrappedAdapter(edit.binding.layersView.adapter, overlayAdapter::class.java)
        layers.onMoveItem(from, to)
        advance(100)
    }

    @Test
    fun panelShowsHidesListsStickersAndADragReordersThem() {
        val edit = openEditor()
        val b = edit.binding
        assertEquals(View.VISIBLE, b.layersIc.visibility)
        assertEquals(View.GONE, b.layersView.visibility)
        toggle(edit)
        assertEquals(View.VISIBLE, b.layersView.visibility)
        // A translation of zero means the slide-in has fully ended, not just begun.
        assertEquals(0f, b.layersView.translationX, 0.01f)
        val stickers = Editor.graphics(edit, ViewType.IMAGE)
        // Both the adapter count and the laid-out children are checked, so the two rows are
        // actually bound and shown, not only counted.
        assertEquals(2, b.layersView.adapter!!.itemCount)
        assertEquals(2, b.layersView.childCount)
        assertEquals(edit.photoEditor.allStickersView.map { it.path },
            WrapperAdapterUtils.findWrappedAdapter(b.layersView.adapter, overlayAdapter::class.java).dataList.map { it.path })

        // With two stickers, moving row 0 to row 1 swaps them, so the editor's image order comes
        // back reversed.
        drop(edit, 0, 1)
        assertEquals(stickers.reversed(), Editor.graphics(edit, ViewType.IMAGE))

        // closed, the icon stays on the screen and a tap on it opens the panel again
        toggle(edit)
        assertEquals(View.GONE, b.layersView.visibility)
        val at = IntArray(2).also { b.layersIc.getLocationOnScreen(it) }
        // The icon's on-screen span must lie inside the window width, so closing the panel has not
        // slid the icon off the screen.
        assertTrue(at[0] >= 0 && at[0] + b.layersIc.width <= edit.window.decorView.width)
        toggle(edit)
        assertEquals(View.VISIBLE, b.layersView.visibility)
    }

    @Test
    fun deletingTheLastStickerHidesTheIconAndLeavesThePanelClosed() {
        // The same deletion runs twice, each time on a fresh editor: first with the panel closed,
        // then with it open.
        for (panelOpen in listOf(false, true)) {
            val edit = openEditor()
            if (panelOpen) toggle(edit)
            for (sticker in Editor.graphics(edit, ViewType.IMAGE)) {
                val c = Editor.centre(sticker)
                // Each sticker's centre is dragged to x = -20, past the left edge, which the size
                // check below expects to delete it.
                Editor.drag(edit, c, floatArrayOf(-20f, c[1]))
            }
            // Lets the close animation and the hiding of the icon finish after the last sticker
            // goes.
            advance(400)
            assertEquals(0, edit.photoEditor.allStickersView.size)
            assertEquals(View.GONE, edit.binding.layersIc.visibility)
            assertEquals("panel first open: $panelOpen", View.GONE, edit.binding.layersView.visibility)
        }
    }
}
