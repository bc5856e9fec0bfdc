/*
 * Callbacks AppLifecycleObserver invokes on app-wide ON_START and ON_STOP.
 */
package com.brivenex.postermaker.cardmaker.art.Ads

interface AppOpenLifeCycleChange {
    fun onForeground()
    fun onBackground()
}
