package com.brivenex.postermaker.cardmaker.art.Utils

import android.app.Activity
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * Creates the files that saved posters are written to, in the app's files folder under
 * Environment.DIRECTORY_PICTURES.
 */
class FileSaveHelper(private val activity: Activity) {

    interface OnFileCreateResult {
        fun onFileCreateResult(created: Boolean, filePath: String, error: String?, uri: Uri?)
    }

    /**
     * Creates the empty file and reports it to listener on the calling thread.
     */
    fun createFile(fileNameToSave: String, listener: OnFileCreateResult) {
        val folder = File(activity.filesDir, Environment.DIRECTORY_PICTURES)
        val file = File(folder, fileNameToSave)
        try {
            folder.mkdirs()
            file.createNewFile()
            listener.onFileCreateResult(true, file.path, null, Uri.fromFile(file))
        } catch (e: IOException) {
            e.printStackTrace()
            listener.onFileCreateResult(false, file.path, e.message, null)
        }
    }
}
