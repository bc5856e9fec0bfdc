/*
 * Holds app-wide settings in a companion object, so every member is read and written as
 * Constant.name without an instance. It groups runtime flags, storage paths, request codes,
 * pagination defaults, asset file names and the string keys used to read and pass poster data.
 * Most members are var, so any code can reassign them, and the new value is seen process-wide.
 */
package com.brivenex.postermaker.cardmaker.art.constant

class Constant {

    companion object {
        /**
         * Mutable flags shared by the whole process; whatever last wrote them is what every reader
         * sees.
         */
        var isShplashScreen=false
        var isInterShow=false
        val PREF_RATE = "Rate"
        /**
         * These lateinit paths have no default, so each must be assigned before its first read, or
         * Kotlin throws UninitializedPropertyAccessException.
         */
        lateinit var outputPath: String
        lateinit var backstickerPath: String
        lateinit var customstickerPath: String
        lateinit var stickerPath: String
        val workKey: String = "isWork"
        /**
         * Pagination defaults are kept as strings, "1" and "20", not as numbers.
         */
        val defaultPageNum = "1"
        val defaultPagelimit = "20"
        var dropBoxBase = "https://www.dropbox.com/s/"

        val shareKey = "img_path"
        /**
         * The request codes 102, 103 and 105 differ from each other, so a result handler can tell
         * the three requests apart by code.
         */
        val REQUEST_SELECT_IMAGE_IN_ALBUM = 102
        val REQUEST_SELECT_STICKER_IN_ALBUM = 103
        var workIdkey: String = "workId"

        var utf_key = "UTF-8"
        val SAVE_RESULT: Int = 105
        /**
         * The four asset file names are var, so they can be pointed at other files at runtime.
         */
        var backJsonFile = "background.json"
        var shapeJsonFile = "shapes.json"
        var graphicsJsonFile = "graphics.json"
        var textAreaJsonFile = "textArea.json"
        var plainTextKey = "text/plain"
        var isFromSplash = true

        var posterDataKey="posterData"
        var posterPathKey="path"
        var posterposKey="post_pos"
        var posterurlKey="url"
        var posterstickerTypeKey="stickerType"

        var firebaseListKey="categoryList"
        var firebasenoneKey="none"

        /**
         * Field names for poster data; a lookup only finds a value if its key matches one of these
         * strings exactly.
         */
        var limitKey: String = "limit"
        var pageNoKey: String = "page_no"
        var posterKey_photoset: String = "photoset"
        var posterKey_photo: String = "photo"
        var posterKey_id: String = "id"
        var posterKey_title: String = "title"
        var posterKey_description: String = "description"
        var posterKey_url_o: String = "url_o"
        var posterKey_zipfile = "zipfile"
        var posterKey_data = "data"
        var posterKey_category = "category"
        var posterKey_albumid = "albumid"
        var posterKey_name = "name"
        var posterKey_imagename = "imagename"
        var posterKey_image = "image"
        var posterKey_sample_image = "sample_image"
        var posterKey_width = "width"
        var posterKey_height = "height"
        var posterKey_is_portrait = "is_portrait"
        var posterKey_is_featured = "is_featured"
        var posterKey_text_json = "text_json"
        var posterKey_xPos = "xPos"
        var posterKey_yPos = "yPos"
        var posterKey_color = "color"
        var posterKey_text = "text"
        var posterKey_size = "size"
        var posterKey_fontName = "fontName"
        var posterKey_fontPath = "fontPath"
        var posterKey_bg_image = "bg_image"
        var posterKey_texture_image = "texture_image"
        var posterKey_opacity = "opacity"
        var posterKey_angle = "angle"
        var posterKey_shadowColor = "shadowColor"
        var posterKey_shadowRadius = "shadowRadius"
        var posterKey_shadowDistance = "shadowDistance"
        var posterKey_frame_json = "frame_json"
        var posterKey_frame_image = "frame_image"
        var posterKey_frame_color = "frame_color"
        var posterKey_background_json = "background_json"
        var posterKey_background_image = "background_image"
        var posterKey_background_color = "background_color"
        var posterKey_sticker_json = "sticker_json"
        var posterKey_is_round = "is_round"
        var posterKey_sticker_image = "sticker_image"
    }
}
