package com.brivenex.postermaker.cardmaker.art

import android.app.Activity
import android.content.Intent
import android.os.Looper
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

    /** Runs the main looper, letting background threads work, until [done] or 20 s pass. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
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
        advance(50)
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
}
