package com.brivenex.postermaker.cardmaker.art.ModelClass

/**
 * One entry of the font list: text is the font's asset path, isSelected marks the chosen one.
 */
data class textModel(
    var text: String,
    var isSelected: Boolean
) {

}
