/*
 * Drives the add-text sheet, an AddTextDailog found under the tag of the string resource add,
 * through new text, editing an existing text, reset, empty input and an activity rebuild. Each tap
 * goes through a helper that advances the clock 50 ms, and list rows are read only after a further
 * 50 ms. Results are checked on the text views the photo editor holds, fetched through Editor
 * helpers, by comparing each label's text, colour, typeface style and underline flag.
 */
package com.brivenex.postermaker.cardmaker.art

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.advance
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.dialog.AddTextDailog
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import ja.burhanrashid52.photoeditor.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextEditTest {
    companion object {
        /** The AddTextDailog EditScreen shows. */
        fun dialog(edit: EditScreen): AddTextDailog =
            edit.supportFragmentManager.findFragmentByTag(edit.getString(R.string.add)) as AddTextDailog
    }

    @Before
    fun setUp() = AppTestSupport.pointApp()

    /**
     * Each tap is followed by 50 ms of clock, so work posted by the tap runs before the next step.
     */
    private fun click(v: View) { v.performClick(); advance(50) }

    private fun row(list: RecyclerView, pos: Int): View {
        advance(50)
        // !! throws when the row at pos has no bound view holder, so an unfilled list fails here.
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun label(v: View) = v.findViewById<TextView>(R.id.tvPhotoEditorText)

    @Test
    fun newTextIsAddedAndAnExistingTextIsEditedInPlace() {
        val edit = openEditor()
        // The template's texts are taken first, so the added text can be recognised as the one
        // extra, last element.
        val others = Editor.graphics(edit, ViewType.TEXT) // the template's text, where it loads
        click(edit.binding.liAddText)
        val add = dialog(edit)
        val b = add.binding
        b.etText.setText("Hello")
        click(b.liFont)
        assertEquals(View.VISIBLE, b.rvFonts.visibility)
        val fonts = edit.resources.getStringArray(R.array.fontStyle)
        assertEquals(fonts.size, b.rvFonts.adapter!!.itemCount)
        // Row 1 picks fonts[1], which the reopened sheet must later report back as its fontStyle.
        click(row(b.rvFonts, 1))
        click(b.liColor)
        assertEquals(View.VISIBLE, b.rvColors.visibility)
        assertEquals(View.GONE, b.rvFonts.visibility)
        click(row(b.rvColors, 3)) // #F44336
        click(b.imgTextDone)
        assertNull(edit.supportFragmentManager.findFragmentByTag(edit.getString(R.string.add)))

        val texts = Editor.graphics(edit, ViewType.TEXT)
        assertEquals(others.size + 1, texts.size)
        val added = texts.last()
        assertEquals("Hello", label(added).text.toString())
        assertEquals(Color.parseColor("#F44336"), label(added).currentTextColor)

        // a double tap opens it with its own values; the changes land on the same view
        Editor.doubleTap(edit, Editor.centre(added))
        val change = dialog(edit)
        // isNew false marks the sheet as editing an existing view; the later check that the list
        // equals others + added shows that no second view was added.
        assertFalse(change.textInfoData.isNew)
        assertEquals("Hello", change.binding.etText.text.toString())
        assertEquals("#F44336", change.textInfoData.color)
        assertEquals(fonts[1], change.textInfoData.fontStyle)
        change.binding.etText.setText("Hello there")
        click(change.binding.liStyle)
        assertEquals(View.VISIBLE, change.binding.linearFont.visibility)
        click(change.binding.textBold)
        click(change.binding.textItalik)
        click(change.binding.liFont)
        click(row(change.binding.rvFonts, 2)) // another font keeps bold and italic
        // Bold and italic set before the font change must survive it, so the edit text's style is
        // BOLD_ITALIC after picking font 2.
        assertEquals(Typeface.BOLD_ITALIC, change.binding.etText.typeface.style)
        click(change.binding.textUnderline)
        click(change.binding.liColor)
        click(row(change.binding.rvColors, 0)) // #000000
        click(change.binding.imgTextDone)

        assertEquals(others + added, Editor.graphics(edit, ViewType.TEXT))
        assertEquals("Hello there", label(added).text.toString())
        assertEquals(Color.BLACK, label(added).currentTextColor)
        assertEquals(Typeface.BOLD_ITALIC, label(added).typeface.style)
        // Underline is a paint flag, so it is tested by masking paintFlags with
        // UNDERLINE_TEXT_FLAG.
        assertTrue(label(added).paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
    }

    @Test
    fun newTextTakesTheDefaultColourResetRestoresAndEmptyTextIsRefused() {
        val edit = openEditor()
        val text = Editor.addText(edit, "Happy Birthday")
        // A text added without choosing a colour is black.
        assertEquals(Color.BLACK, label(text).currentTextColor)
        Editor.doubleTap(edit, Editor.centre(text))
        val d = dialog(edit)
        d.binding.etText.setText("Changed")
        click(d.binding.liStyle)
        click(d.binding.textBold)
        click(d.binding.textUnderline)
        click(d.binding.liColor)
        click(row(d.binding.rvColors, 3))
        // Reset brings back the text, style and colour the view had when the sheet opened,
        // dropping the unsaved edits made above.
        click(d.binding.liReset)
        assertEquals("Happy Birthday", d.binding.etText.text.toString())
        assertFalse(d.textInfoData.isBold)
        assertFalse(d.textInfoData.isUnderLine)
        assertEquals("#000000", d.textInfoData.color)
        assertFalse(d.binding.etText.paint.isUnderlineText)

        d.binding.etText.setText("")
        click(d.binding.imgTextDone)
        // Empty text is refused with a toast, the same sheet stays open, and the label keeps its
        // old text.
        assertEquals(edit.getString(R.string.enter_new_text), ShadowToast.getTextOfLatestToast())
        assertSame(d, dialog(edit))
        assertEquals("Happy Birthday", label(text).text.toString())

        d.binding.etText.setText("Happy Day")
        click(d.binding.imgTextDone)
        // Saving after the refusal still edits the original view, which stays last, with the reset
        // values: black, normal style and no underline.
        assertEquals(text, Editor.graphics(edit, ViewType.TEXT).last())
        assertEquals("Happy Day", label(text).text.toString())
        assertEquals(Color.BLACK, label(text).currentTextColor)
        assertEquals(Typeface.NORMAL, label(text).typeface.style)
        assertEquals(0, label(text).paintFlags and Paint.UNDERLINE_TEXT_FLAG)
    }

    // Rotation rebuilds the editor and its fragments: an open text sheet closes instead of crashing.
    @Test
    fun anOpenTextSheetClosesWhenTheEditorIsRebuilt() {
        val home = launchHome()
        AppTestSupport.tapPoster(home)
        val editor = AppTestSupport.followTo(home, EditScreen::class.java)
        click(AppTestSupport.loaded(editor.get()).binding.liAddText)
        // recreate rebuilds the editor while the sheet is open; after 50 ms no fragment may remain
        // under the add tag.
        editor.recreate()
        advance(50)
        assertNull(editor.get().supportFragmentManager.findFragmentByTag(editor.get().getString(R.string.add)))
    }
}
