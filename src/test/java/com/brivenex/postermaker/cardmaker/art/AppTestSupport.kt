package com.brivenex.postermaker.cardmaker.art

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivenex.postermaker.cardmaker.art.adapters.homePageAdapter
import com.brivenex.postermaker.cardmaker.art.fragments.MyTemplates
import com.brivenex.postermaker.cardmaker.art.fragments.postersFragment
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** What the tests share: the local server the app is pointed at, and waiting on the main looper. */
object AppTestSupport {
    val server: StubServer by lazy { StubServer().also { it.start() } }

    /** Points RestApi.baseUrl1 and Constant.dropBoxBase at the local server. */
    fun pointApp() = server.pointApp()

    /** Runs the main looper with its clock moving, letting background threads work, until [done] or 30 s pass. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            advance(50)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of main-looper time pass (posted delays run). */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val next: Intent = shadowOf(from).nextStartedActivity
        check(next.component?.className == cls.name) { "started ${next.component} instead of $cls" }
        return Robolectric.buildActivity(cls, next).setup()
    }

    /**
     * Waits until [from] has started [cls], passing over what it started before (HomePage's
     * permission check may start Dexter's activity first).
     */
    fun awaitStart(from: Activity, cls: Class<*>) = waitFor("${cls.simpleName} to start") {
        val next = shadowOf(from).peekNextStartedActivity()
        if (next != null && next.component?.className != cls.name) shadowOf(from).nextStartedActivity
        next?.component?.className == cls.name
    }

    /** [awaitStart], then starts it as the system would. */
    fun <T : Activity> followTo(from: Activity, cls: Class<T>): ActivityController<T> {
        awaitStart(from, cls)
        return follow(from, cls)
    }

    fun context() = RuntimeEnvironment.getApplication()

    /** Destroys [fragment]'s view and makes it again while its activity lives on. */
    fun remakeView(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /** HomePage's first tab. */
    fun postersTab(home: HomePage): postersFragment? {
        val pager = (home.adapter.getItem(0) as MyTemplates).view?.findViewById<ViewPager2>(R.id.view_pager)
        return (pager?.adapter as? homePageAdapter)?.fragmentList?.firstOrNull()
    }

    fun posterGrid(home: HomePage): RecyclerView? = postersTab(home)?.view?.findViewById(R.id.rv_poster_list)

    /** Waits until the first tab shows its first poster. */
    fun awaitPosters(home: HomePage) = waitFor("the first tab's posters") { posterGrid(home)?.findViewHolderForAdapterPosition(0) != null }

    /** Taps the first poster of the first tab once it shows, as a user does. */
    fun tapPoster(home: HomePage) {
        awaitPosters(home)
        posterGrid(home)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Taps the first poster on [home] and follows it to the editor once the template is loaded. */
    fun openEditor(home: HomePage = launchHome()): EditScreen {
        tapPoster(home)
        return loaded(followTo(home, EditScreen::class.java).get())
    }

    /** Waits until [edit] has placed its stickers and closed its loading dialog, and their first history entries are in. */
    fun loaded(edit: EditScreen): EditScreen {
        val loading = EditScreen::class.java.getDeclaredField("loadingDialog").apply { isAccessible = true }
        waitFor("the editor to load") {
            runCatching { edit.photoEditor.allStickersView.isNotEmpty() }.getOrDefault(false) &&
                !(loading.get(edit) as Dialog).isShowing
        }
        advance(600)
        return edit
    }

    /** The placed texts' views on the editor's poster. */
    fun texts(edit: EditScreen): List<TextView> {
        fun walk(v: View): List<TextView> = when {
            v is TextView && v.id == R.id.tvPhotoEditorText -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(edit.binding.photoEdit)
    }
}
