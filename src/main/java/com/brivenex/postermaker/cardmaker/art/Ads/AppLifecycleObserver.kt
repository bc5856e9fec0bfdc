package com.brivenex.postermaker.cardmaker.art.Ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added to ProcessLifecycleOwner: the whole app coming to the foreground (ON_START) or going to
 * the background (ON_STOP) is passed on to the listener.
 */
class AppLifecycleObserver(private val lifeCycleChange: AppOpenLifeCycleChange) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            lifeCycleChange.onForeground()
        } else if (event == Lifecycle.Event.ON_STOP) {
            lifeCycleChange.onBackground()
        }
    }
}
