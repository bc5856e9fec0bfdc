/*
 * Holds one serializable poster's URL, id, name and description, all as mutable fields.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass

import java.io.Serializable

data class Poster(
    var pURL: String,
    var pId: String,
    var pName: String,
    var description: String
) : Serializable {

}
