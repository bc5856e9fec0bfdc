/*
 * Holds one serializable category: its album id, name, image name, the posters in it and whether
 * it is selected.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass

import java.io.Serializable

data class Category(
    var albumid: String,
    var name: String,
    var imagename: String,
    var posterList: ArrayList<Poster>,
    var isSelected: Boolean,
) : Serializable {

}
