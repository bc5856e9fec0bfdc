/*
 * Glide listener that puts a loaded bitmap into the EditScreen editor, choosing what to do from
 * the sticker type carried in the launching Intent. A BACKGROUND bitmap is scaled to the editor's
 * size and becomes the background. SHAPES, GRAPHICS and TEXTAREA bitmaps are saved to a file
 * through the view model and added as a centred 250x250 image. Any other type is ignored. View
 * work runs through runOnUiThread, whatever thread Glide calls back on.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivenex.postermaker.cardmaker.art.ModelClass.StickersType
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import ja.burhanrashid52.photoeditor.Custom.GifData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class EditScreenResourceListener(private val data: Intent, val editScreen: EditScreen) :
    RequestListener<Bitmap> {
   /**
    * Returning false lets Glide go on with its usual failure handling for the target.
    */
   override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) :Boolean{
        return false
    }

    /**
     * Returning true marks the resource as handled, so Glide does not pass it on to the target.
     * This holds even when the resource is null or the type matches no branch.
     */
    override fun onResourceReady(resource: Bitmap?,model: Any, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        resource?.let {
            // The posterstickerTypeKey extra must be present and be a StickersType, or the cast
            // throws before any branch runs.
            if ((data.getSerializableExtra(Constant.posterstickerTypeKey) as StickersType) == StickersType.BACKGROUND) {
                editScreen.runOnUiThread {
                    val bitmap = Bitmap.createScaledBitmap(
                        resource,
                        editScreen.imgWidth,
                        editScreen.imgHeight,
                        true
                    )
                    // The same scaled bitmap is shown in the source view and given to photoEditor
                    // as its background.
                    editScreen.binding.photoEdit.getSource().setImageBitmap(bitmap)
                    editScreen.photoEditor.setBackground(bitmap)
                }
            } else if ((data.getSerializableExtra(Constant.posterstickerTypeKey) as StickersType) == StickersType.SHAPES || (
                        data.getSerializableExtra(
                            Constant.posterstickerTypeKey
                        ) as StickersType) == StickersType.GRAPHICS || (
                        data.getSerializableExtra(
                            Constant.posterstickerTypeKey
                        ) as StickersType) == StickersType.TEXTAREA
            ) {

                // The file name is the app name, a dash, a timestamp in the dateFormate pattern, a
                // dash and the png_formate suffix. Names only differ when the timestamp differs.
                val date = SimpleDateFormat(editScreen.resources.getString(R.string.dateFormate)).format(
                    Date()
                )
                val name = editScreen.resources.getString(R.string.app_name) + editScreen.resources.getString(
                    R.string.dash
                ) + date + editScreen.resources.getString(R.string.dash) + editScreen.resources.getString(
                    R.string.png_formate
                )
                var savedFile =
                    editScreen.editViewModel.saveCustomStickers(resource, name)

                var imageItem = GifData()
                imageItem.setGifName(savedFile?.path)
                imageItem.setWidth(250)
                imageItem.setHeight(250)
                // Centring uses integer division: with imgWidth 1080 the offset is 540 - 125 =
                // 415.
                imageItem.setTransX(editScreen.imgWidth / 2 - imageItem.getWidth() / 2)
                imageItem.setTransY(editScreen.imgHeight / 2 - imageItem.getHeight() / 2)
                editScreen.runOnUiThread {
                    editScreen.photoEditor.addImage(imageItem)
                    // The Handler is created on the UI thread here, so setOverLaymenu runs on the
                    // main looper 200 ms after addImage.
                    Handler().postDelayed({
                        editScreen.setOverLaymenu()
                    }, 200)

                }
            }
        }
        return true
    }
}
