package com.brivenex.postermaker.cardmaker.art

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.loaded
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.openEditor
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.texts
import com.brivenex.postermaker.cardmaker.art.AppTestSupport.waitFor
import com.brivenex.postermaker.cardmaker.art.DataBases.DatabaseHelper
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails
import com.brivenex.postermaker.cardmaker.art.DataBases.stickerDetails
import com.brivenex.postermaker.cardmaker.art.ModelClass.workEvent
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.fragments.MyWork
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyWorkTest {

    @Before
    fun setUp() = SavedWorkFlow.freshStart()

    private val dao by lazy { OpenHelperManager.getHelper(AppTestSupport.context(), DatabaseHelper::class.java).workDao }

    private fun work(page: String) = WorkDetails(null, 720, 1280, page, null, null, stickerDetails(emptyList(), emptyList()))

    private fun pages(myWork: MyWork) = SavedWorkFlow.items(myWork).map { it.pageKey }

    /** In delete mode: the delete button of the item at [position], then Delete or Cancel. */
    private fun tapDelete(myWork: MyWork, position: Int, confirm: Boolean) {
        waitFor("work $position") { myWork.binding.rvMywork.findViewHolderForAdapterPosition(position) != null }
        val item = myWork.binding.rvMywork.findViewHolderForAdapterPosition(position)!!.itemView
        val button = item.findViewById<View>(R.id.li_delete_page)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(if (confirm) R.id.li_delete else R.id.li_cancel).performClick()
        AppTestSupport.advance(500)
    }

    // Job 12 and the update rule of job 10: My Work lists the saved work from the database;
    // tapping it reopens it in the editor with its stickers and texts; saving it again updates
    // that row (same id, new preview) and the listed item, rather than adding one.
    @Test
    fun reopensSavedWorkAndSavesItAsUpdate() {
        val home = launchHome()
        var edit = openEditor(home)
        edit.findViewById<View>(R.id.li_add_text).performClick()
        waitFor("the text dialog") { edit.supportFragmentManager.findFragmentByTag(edit.getString(R.string.add))?.view != null }
        val dialog = edit.supportFragmentManager.findFragmentByTag(edit.getString(R.string.add)) as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_text).setText("Party")
        dialog.requireView().findViewById<View>(R.id.li_color).performClick()
        val colours = dialog.requireView().findViewById<RecyclerView>(R.id.rv_colors)
        waitFor("the colours") { colours.findViewHolderForAdapterPosition(0) != null }
        colours.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.img_text_done).performClick()
        SavedWorkFlow.leave(edit, save = true)
        val first = SavedWorkFlow.works().single()

        val myWork = SavedWorkFlow.showMyWork(home)
        assertEquals(first.workId, SavedWorkFlow.items(myWork).single().workId)
        myWork.binding.rvMywork.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit = loaded(AppTestSupport.followTo(home, EditScreen::class.java).get())
        assertTrue(edit.intent.getBooleanExtra(Constant.workKey, false))
        assertEquals(2, edit.photoEditor.allStickersView.size)
        assertTrue("Party" in texts(edit).map { it.text.toString() })

        SavedWorkFlow.leave(edit, save = true)
        val again = SavedWorkFlow.works().single()
        assertEquals(first.workId, again.workId)
        assertEquals(first.pageKey, again.pageKey)
        assertNotEquals(first.previewPath, again.previewPath)
        assertEquals(2, again.stickerdetails.stickerDataList.size)
        waitFor("My Work to follow the update") {
            SavedWorkFlow.items(myWork).single().previewPath == again.previewPath
        }
    }

    // Job 12 rule: an empty list shows the no-data text and a native ad, and no delete button.
    @Test
    fun emptyListShowsNoDataTextAndAd() {
        val myWork = SavedWorkFlow.showMyWork(launchHome())
        waitFor("the native ad") { myWork.binding.rlAd.childCount > 0 }
        assertEquals(View.VISIBLE, myWork.binding.txtNodata.visibility)
        assertEquals(View.VISIBLE, myWork.binding.rlAd.visibility)
        assertEquals(View.GONE, myWork.binding.imgDelete.visibility)
        assertEquals(View.GONE, myWork.binding.rvMywork.visibility)
    }

    // Job 12 rule: delete mode shows each work's delete button; cancel keeps a work, delete removes
    // it from the database and the list; removing the last one leaves delete mode and shows the
    // empty list.
    @Test
    fun deleteModeRemovesWorks() {
        repeat(2) { dao.create(work("page$it")) }
        val home = launchHome()
        val myWork = SavedWorkFlow.showMyWork(home)
        assertEquals(View.VISIBLE, myWork.binding.imgDelete.visibility)
        myWork.binding.imgDelete.performClick()
        assertTrue(myWork.isDeleteMode)
        assertEquals(View.INVISIBLE, myWork.binding.imgSetting.visibility)

        // [work 1, ad, work 2]
        tapDelete(myWork, 2, confirm = false)
        assertEquals(2, dao.getAllworkList().size)
        tapDelete(myWork, 2, confirm = true)
        waitFor("the delete") { dao.getAllworkList().map { it.pageKey } == listOf("page0") }
        assertEquals(listOf("page0"), SavedWorkFlow.items(myWork).map { it.pageKey })
        assertEquals(View.VISIBLE, myWork.binding.rvMywork.visibility)

        tapDelete(myWork, 0, confirm = true)
        waitFor("the last delete") { dao.getAllworkList().isEmpty() }
        assertEquals(0, myWork.adapter!!.itemCount)
        assertEquals(View.VISIBLE, myWork.binding.txtNodata.visibility)
        assertEquals(View.GONE, myWork.binding.imgDelete.visibility)
        assertEquals(false, myWork.isDeleteMode)
        assertEquals(View.VISIBLE, myWork.binding.imgSetting.visibility)
    }

    // Job 12 rule: one ad slot, also when the first work is deleted and a new one is then saved.
    @Test
    fun deletingTheFirstWorkThenSavingOneKeepsOneAdSlot() {
        repeat(3) { dao.create(work("page$it")) }
        val myWork = SavedWorkFlow.showMyWork(launchHome())
        myWork.binding.imgDelete.performClick()
        tapDelete(myWork, 0, confirm = true)
        EventBus.getDefault().post(workEvent(false, work("page3")))
        assertEquals(listOf("page1", "page2", "page3"), pages(myWork))
        assertEquals(1, myWork.adapter!!.dataList.count { it !is WorkDetails })
    }

    // My Work's view made again on the same fragment lists the works and follows new ones; the
    // fragment rebuilt by the system with HomePage (no-argument constructor) lists them too.
    @Test
    fun listSurvivesItsViewAndHomeBeingMadeAgain() {
        dao.create(work("page0"))
        val home = launchHomeController()
        val myWork = SavedWorkFlow.showMyWork(home.get())
        AppTestSupport.remakeView(myWork)
        waitFor("the list again") { myWork.binding.rvMywork.adapter != null }
        EventBus.getDefault().post(workEvent(false, work("page1")))
        assertEquals(listOf("page0", "page1"), pages(myWork))

        home.recreate()
        val again = home.get().supportFragmentManager.fragments.filterIsInstance<MyWork>().single()
        waitFor("the rebuilt list") { again.binding.rvMywork.adapter != null }
        assertEquals(listOf("page0"), pages(again))
    }

    // A work's event handed to onMessageEvent (as EventBus does) while the list is still loading
    // is passed over; the list then shows what the database holds.
    @Test
    fun workEventWhileTheListLoadsIsPassedOver() {
        dao.create(work("page0"))
        val home = launchHome()
        val myWork = home.adapter.getItem(1) as MyWork
        synchronized(OpenHelperManager::class.java) { // holds the list's database read back
            home.findViewById<View>(R.id.li_my_work).performClick()
            waitFor("My Work's view") { myWork.view != null }
            myWork.onMessageEvent(workEvent(false, work("page1")))
        }
        waitFor("the list") { myWork.binding.rvMywork.adapter != null }
        assertEquals(listOf("page0"), pages(myWork))
    }
}
