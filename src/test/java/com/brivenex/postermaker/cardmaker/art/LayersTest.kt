package com.brivenex.postermaker.cardmaker.art

import android.view.View
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.adapters.overlayAdapter
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import ja.burhanrashid52.photoeditor.ViewType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayersTest {
    @Before
    fun setUp() = AppTestSupport.pointApp()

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
        val layers = WrapperAdapterUtils.findWrappedAdapter(edit.binding.layersView.adapter, overlayAdapter::class.java)
        layers.onMoveItem(from, to)
        advance(100)
    }

    @Test
    fun panelShowsHidesListsStickersAndADragReordersThem() {
        val edit = Editor.open()
        val b = edit.binding
        assertEquals(View.VISIBLE, b.layersIc.visibility)
        assertEquals(View.GONE, b.layersView.visibility)
        toggle(edit)
        assertEquals(View.VISIBLE, b.layersView.visibility)
        assertEquals(0f, b.layersView.translationX, 0.01f)
        val stickers = Editor.graphics(edit, ViewType.IMAGE)
        assertEquals(2, b.layersView.adapter!!.itemCount)
        assertEquals(2, b.layersView.childCount)
        assertEquals(edit.photoEditor.allStickersView.map { it.path },
            WrapperAdapterUtils.findWrappedAdapter(b.layersView.adapter, overlayAdapter::class.java).dataList.map { it.path })

        drop(edit, 0, 1)
        assertEquals(stickers.reversed(), Editor.graphics(edit, ViewType.IMAGE))

        toggle(edit)
        assertEquals(View.GONE, b.layersView.visibility)
        assertEquals(-b.layersView.width.toFloat(), b.layersIc.translationX, 0.01f)
    }

    @Test
    fun dropsMoveTheDraggedStickerAndShiftTheOthers() {
        val edit = Editor.open()
        // two long-press copies, the top one deleted: the list is rebuilt with three stickers
        Editor.longPress(edit, Editor.graphics(edit, ViewType.IMAGE)[1])
        Editor.longPress(edit, Editor.graphics(edit, ViewType.IMAGE)[2])
        val top = Editor.graphics(edit, ViewType.IMAGE)[3]
        Editor.drag(edit, Editor.centre(top), floatArrayOf(-20f, Editor.centre(top)[1]))
        val (a, b, c) = Editor.graphics(edit, ViewType.IMAGE)
        assertEquals(3, edit.binding.layersView.adapter!!.itemCount)

        drop(edit, 0, 2) // bottom row to the top
        assertEquals(listOf(b, c, a), Editor.graphics(edit, ViewType.IMAGE))
        drop(edit, 2, 0) // and back
        assertEquals(listOf(a, b, c), Editor.graphics(edit, ViewType.IMAGE))
        drop(edit, 1, 2)
        assertEquals(listOf(a, c, b), Editor.graphics(edit, ViewType.IMAGE))
    }

    @Test
    fun deletingTheLastStickerHidesTheIconAndLeavesThePanelClosed() {
        for (panelOpen in listOf(false, true)) {
            val edit = Editor.open()
            if (panelOpen) toggle(edit)
            for (sticker in Editor.graphics(edit, ViewType.IMAGE)) {
                val c = Editor.centre(sticker)
                Editor.drag(edit, c, floatArrayOf(-20f, c[1]))
            }
            advance(400)
            assertEquals(0, edit.photoEditor.allStickersView.size)
            assertEquals(View.GONE, edit.binding.layersIc.visibility)
            assertEquals("panel first open: $panelOpen", View.GONE, edit.binding.layersView.visibility)
        }
    }
}
