package com.brivenex.postermaker.cardmaker.art

import com.brivenex.postermaker.cardmaker.art.ui.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val c = Robolectric.buildActivity(Splash::class.java).setup()
        println("SPLASH " + c.get())
    }
}
