/*
 * Drives the photo editor with synthetic touches sent straight to its photoEdit frame, so every
 * coordinate is in that frame's space. Editor finds placed views by their ViewType tag, computes
 * centres from layout position plus translation, and builds drags, taps and double taps from timed
 * MotionEvents with advance between them. The tests open the editor through AppTestSupport, then
 * move, scale, rotate, delete and edit stickers and texts. Each test checks the resulting view
 * properties and how undo and redo step back and forth through that history, including that
 * deleted stickers stay gone.
 */
package com.brivenex.postermaker.cardmaker.art

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import ja.burhanrashid52.photoeditor.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drives the editor with touches, in the editor's coordinates. */
internal object Editor {
    /** Adds a text through the add-text button and the dialog's done; returns its view. */
    fun addText(edit: EditScreen, text: String): View {
        edit.binding.liAddText.performClick()
        // Gives the text dialog time to show before its binding is read.
        advance(100)
        val dialog = TextEditTest.dialog(edit)
        dialog.binding.etText.setText(text)
        dialog.binding.imgTextDone.performClick()
        // Lets the new text be placed; graphics lists bottom first, so the last TEXT view is the
        // one just added.
        advance(400)
        return graphics(edit, ViewType.TEXT).last()
    }

    /** The placed views of one type, bottom first. */
    fun graphics(edit: EditScreen, type: ViewType): List<View> {
        val frame = edit.binding.photoEdit
        // Only direct children of photoEdit tagged with a ViewType count; other children are left
        // out.
        return (0 until frame.childCount).map { frame.getChildAt(it) }.filter { it.tag == type }
    }

    /**
     * Uses left + translationX + width/2, e.g. left 100, translation 30, width 200 gives 230;
     * scale and rotation are ignored, which keeps the centre correct only while they pivot on the
     * view's centre.
     */
    fun centre(v: View) = floatArrayOf(v.left + v.translationX + v.width / 2f, v.top + v.translationY + v.height / 2f)

    /** Centre of a child of an unscaled, unrotated placed view. */
    fun centre(root: View, child: View) = floatArrayOf(
        root.left + root.translationX + child.left + child.width / 2f,
        root.top + root.translationY + child.top + child.height / 2f
    )

    /**
     * Set on each ACTION_DOWN and reused for the following MOVE and UP, so every event of a
     * gesture carries the same down time.
     */
    private var downTime = 0L
    fun touch(edit: EditScreen, action: Int, p: FloatArray) {
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        val ev = MotionEvent.obtain(downTime, now, action, p[0], p[1], 0)
        // Sent to photoEdit itself, so the points are read relative to that frame, not the screen.
        edit.binding.photoEdit.dispatchTouchEvent(ev)
        ev.recycle()
    }

    fun drag(edit: EditScreen, from: FloatArray, to: FloatArray) {
        touch(edit, MotionEvent.ACTION_DOWN, from)
        // Five moves, each 16 ms apart, each 1/5 further along: from (100,100) to (130,140) the
        // first is (106,108) and the fifth is (130,140).
        for (i in 1..5) {
            advance(16)
            touch(edit, MotionEvent.ACTION_MOVE, floatArrayOf(from[0] + (to[0] - from[0]) * i / 5, from[1] + (to[1] - from[1]) * i / 5))
        }
        touch(edit, MotionEvent.ACTION_UP, to)
        advance(300) // a sticker's move entry is pushed 200 ms after the move
    }

    fun tap(edit: EditScreen, p: FloatArray) {
        // Down and up 20 ms apart at the same point make a tap, not a drag.
        touch(edit, MotionEvent.ACTION_DOWN, p)
        advance(20)
        touch(edit, MotionEvent.ACTION_UP, p)
    }

    fun doubleTap(edit: EditScreen, p: FloatArray) {
        // Two taps 100 ms apart; the 400 ms after lets the double-tap result, such as the text
        // dialog, appear.
        tap(edit, p)
        advance(100)
        tap(edit, p)
        advance(400)
    }
}

@RunWith(RobolectricTestRunner::class)
class EditItemsTest {
    @Before
    fun setUp() = AppTestSupport.pointApp()

    /**
     * The 50 ms lets work posted by the click run before the asserts.
     */
    private fun click(v: View) { v.performClick(); advance(50) }

    @Test
    fun stickerMovesScalesRotatesAndDeletesAndUndoSkipsTheDeleted() {
        val edit = openEditor()
        // The first IMAGE view is the bottom-most sticker.
        val sticker = Editor.graphics(edit, ViewType.IMAGE)[0]
        val x0 = sticker.translationX
        val y0 = sticker.translationY

        // a drag moves it
        val c = Editor.centre(sticker)
        Editor.drag(edit, c, floatArrayOf(c[0] + 30, c[1] + 40))
        // Translation follows the drag offset to within half a pixel.
        assertEquals(x0 + 30, sticker.translationX, 0.5f)
        assertEquals(y0 + 40, sticker.translationY, 0.5f)

        // a tap selects it and shows its handles; the scale handle scales it about its centre
        Editor.tap(edit, Editor.centre(sticker))
        // Gives the selection time to show the handles before they are read.
        advance(400)
        val scaleHandle = sticker.findViewById<View>(R.id.imgPhotoEditorScale)
        val rotateHandle = sticker.findViewById<View>(R.id.imgPhotoEditorRotate)
        assertEquals(View.VISIBLE, scaleHandle.visibility)
        val mid = Editor.centre(sticker)
        val h = Editor.centre(sticker, scaleHandle)
        val r = Editor.centre(sticker, rotateHandle)
        // Drags the handle to 1.5 times its distance from the centre: centre (200,200) and handle
        // (260,240) give (290,260), so the scale should become 1.5.
        Editor.drag(edit, h, floatArrayOf(mid[0] + (h[0] - mid[0]) * 1.5f, mid[1] + (h[1] - mid[1]) * 1.5f))
        assertEquals(1.5f, sticker.scaleX, 0.02f)
        assertEquals(1.5f, sticker.scaleY, 0.02f)

        // the rotate handle (now further out by the scale) turns it by the finger's angle
        val r1 = floatArrayOf(mid[0] + (r[0] - mid[0]) * 1.5f, mid[1] + (r[1] - mid[1]) * 1.5f)
        // Turns the handle's offset (dx,dy) to (-dy,dx), e.g. (60,40) to (-40,60), a quarter turn
        // clockwise in screen axes where y grows downward, hence 90°.
        Editor.drag(edit, r1, floatArrayOf(mid[0] - (r1[1] - mid[1]), mid[1] + (r1[0] - mid[0])))
        assertEquals(90f, sticker.rotation, 1f)

        // a drag released outside the editor deletes the other sticker; the next undo takes back
        // the edit before the delete
        val target = Editor.graphics(edit, ViewType.IMAGE)[1]
        // Releasing at x = -20, left of the frame, deletes the sticker.
        Editor.drag(edit, Editor.centre(target), floatArrayOf(-20f, Editor.centre(target)[1]))
        assertEquals(listOf(sticker), Editor.graphics(edit, ViewType.IMAGE))
        assertTrue(target.parent == null)
        click(edit.binding.imgUndo)
        // Undo takes back the rotation but keeps the scale, and the deleted sticker stays gone.
        assertEquals(0f, sticker.rotation, 0.01f)
        assertEquals(1.5f, sticker.scaleX, 0.02f)
        assertEquals(listOf(sticker), Editor.graphics(edit, ViewType.IMAGE))
    }

    @Test
    fun aTextScalesByItsHandleAndDeletes() {
        val edit = openEditor()
        val others = Editor.graphics(edit, ViewType.TEXT) // the template's text, where it loads
        val text = Editor.addText(edit, "Scale me")
        Editor.tap(edit, Editor.centre(text))
        advance(400)
        val mid = Editor.centre(text)
        val h = Editor.centre(text, text.findViewById(R.id.imgPhotoEditorScale))
        // Doubling the handle's distance from the centre should double the scale.
        Editor.drag(edit, h, floatArrayOf(mid[0] + (h[0] - mid[0]) * 2, mid[1] + (h[1] - mid[1]) * 2))
        assertEquals(2f, text.scaleX, 0.03f)

        val tc = Editor.centre(text)
        // Dragging it out past the frame's left edge deletes it, leaving only the template's
        // texts.
        Editor.drag(edit, tc, floatArrayOf(-20f, tc[1]))
        assertEquals(others, Editor.graphics(edit, ViewType.TEXT))
        assertTrue(text.parent == null)
    }

    @Test
    fun undoAndRedoStepThroughTextAndStickerEditsInOrder() {
        val edit = openEditor()
        val others = Editor.graphics(edit, ViewType.TEXT) // the template's text, where it loads
        val text = Editor.addText(edit, "Hello")
        val label = text.findViewById<android.widget.TextView>(R.id.tvPhotoEditorText)
        // Index 1 is the upper of the two stickers.
        val sticker = Editor.graphics(edit, ViewType.IMAGE)[1]
        val x0 = sticker.translationX
        val tx0 = text.translationX

        // sticker move, text move, text edit through the dialog (double tap -> done)
        val c = Editor.centre(sticker)
        Editor.drag(edit, c, floatArrayOf(c[0] - 25, c[1] - 25))
        val t = Editor.centre(text)
        Editor.drag(edit, t, floatArrayOf(t[0] + 15, t[1] + 10))
        // A double tap on a text opens its edit dialog.
        Editor.doubleTap(edit, Editor.centre(text))
        val dialog = TextEditTest.dialog(edit)
        dialog.binding.etText.setText("Edited")
        dialog.binding.imgTextDone.performClick()
        advance(400)
        assertEquals("Edited", label.text.toString())
        assertEquals(tx0 + 15, text.translationX, 1f)

        click(edit.binding.imgUndo) // the text edit
        assertEquals("Hello", label.text.toString())
        assertEquals(tx0 + 15, text.translationX, 1f)
        click(edit.binding.imgUndo) // the text move
        assertEquals(tx0, text.translationX, 1f)
        assertEquals(x0 - 25, sticker.translationX, 0.5f)
        click(edit.binding.imgUndo) // the sticker move
        assertEquals(x0, sticker.translationX, 0.5f)
        assertEquals(others + text, Editor.graphics(edit, ViewType.TEXT))
        click(edit.binding.imgUndo) // the added text
        assertEquals(others, Editor.graphics(edit, ViewType.TEXT))
        // Undoing back to the start leaves both template stickers in place.
        assertEquals(2, Editor.graphics(edit, ViewType.IMAGE).size)

        // Redo replays the same steps in their original order.
        click(edit.binding.imgRedo)
        assertEquals(others + text, Editor.graphics(edit, ViewType.TEXT))
        assertEquals("Hello", label.text.toString())
        click(edit.binding.imgRedo)
        assertEquals(x0 - 25, sticker.translationX, 0.5f)
        assertEquals(tx0, text.translationX, 1f)
        click(edit.binding.imgRedo)
        assertEquals(tx0 + 15, text.translationX, 1f)
        click(edit.binding.imgRedo)
        assertEquals("Edited", label.text.toString())
        click(edit.binding.imgRedo) // nothing left to redo
        assertEquals("Edited", label.text.toString())
        assertEquals(x0 - 25, sticker.translationX, 0.5f)
    }

    @Test
    fun aDeletedStickerNeverReturnsThroughUndoOrRedo() {
        val edit = openEditor()
        // The template places exactly two stickers; the destructuring takes them bottom first.
        val (first, second) = Editor.graphics(edit, ViewType.IMAGE)
        click(edit.binding.imgUndo) // takes off the template's text, added after the stickers
        click(edit.binding.imgUndo) // takes off the newest sticker
        assertEquals(listOf(first), Editor.graphics(edit, ViewType.IMAGE))
        val c = Editor.centre(first)
        // Deletes the only sticker left by dragging it out of the frame.
        Editor.drag(edit, c, floatArrayOf(-20f, c[1]))
        assertEquals(0, edit.photoEditor.allStickersView.size)
        click(edit.binding.imgRedo) // brings back the undone one, not the deleted one
        assertEquals(listOf(second), Editor.graphics(edit, ViewType.IMAGE))
        // Going back and forth through the whole history still ends with only the undone sticker;
        // the deleted one never comes back.
        repeat(3) { click(edit.binding.imgUndo) }
        repeat(3) { click(edit.binding.imgRedo) }
        assertEquals(listOf(second), Editor.graphics(edit, ViewType.IMAGE))
        // The editor still holds its source bitmap after all of this.
        assertNotEquals(null, edit.binding.photoEdit.sourceBitmap)
    }
}
