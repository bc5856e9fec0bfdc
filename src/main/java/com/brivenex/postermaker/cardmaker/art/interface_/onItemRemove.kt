/*
 * Single-method callback that is handed the WorkDetails record being removed.
 */
package com.brivenex.postermaker.cardmaker.art.interface_

import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails

fun interface onItemRemove {
    fun onRemove(data: WorkDetails)
}
