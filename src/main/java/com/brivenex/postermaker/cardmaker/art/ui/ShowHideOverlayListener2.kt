package com.brivenex.postermaker.cardmaker.art.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Animator listener whose end handler only calls the adapter's own, adding no behaviour.
 */
class ShowHideOverlayListener2 : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
