package com.brivenex.postermaker.cardmaker.art.Utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * A readable file path for a picked image: a file uri's own path, the media file a content
     * uri points at when the provider names it, or else a copy of the content in the cache
     * folder. Null when the uri can't be read.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        try {
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }
            val resolver = context.contentResolver
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            resolver.query(uri, projection, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null && File(path).canRead()) {
                        return path
                    }
                }
            }
            val input = resolver.openInputStream(uri) ?: return null
            val copy = File(context.cacheDir, System.currentTimeMillis().toString())
            input.use { stream ->
                FileOutputStream(copy).use { stream.copyTo(it) }
            }
            return copy.path
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
