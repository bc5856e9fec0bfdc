/*
 * Single-method callback that receives an item of any type and its position.
 */
package com.brivenex.postermaker.cardmaker.art.interface_

fun interface onItemClick {
    fun onClick(itemData: Any,pos:Int)
}
