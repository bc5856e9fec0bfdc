/*
 * Enumerates the four sticker kinds: background, graphics, shapes and text area.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass

enum class StickersType {
    BACKGROUND,
    GRAPHICS,
    SHAPES,
    TEXTAREA
}
