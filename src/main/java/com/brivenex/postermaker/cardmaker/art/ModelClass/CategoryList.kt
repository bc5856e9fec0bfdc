package com.brivenex.postermaker.cardmaker.art.ModelClass

/**
 * The categories handed to StickersSelection over RxBus.
 */
data class CategoryList(
    var categoryArrayList: ArrayList<Category>
) {

}
