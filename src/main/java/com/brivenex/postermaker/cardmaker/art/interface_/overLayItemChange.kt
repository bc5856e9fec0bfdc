/*
 * Callback for an item move, with the target position before the source position.
 */
package com.brivenex.postermaker.cardmaker.art.interface_

interface overLayItemChange {
    fun onChange(toPos:Int,fromPos:Int)
}
