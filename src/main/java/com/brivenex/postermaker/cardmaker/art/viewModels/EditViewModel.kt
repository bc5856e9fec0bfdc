/*
 * Loads and holds the data a poster editor screen works with, and publishes each result through
 * LiveData for the UI to observe. One poster is rebuilt from a local JSON file into a
 * PosterDetails. Four category lists (backgrounds, shapes, graphics, text areas) are built in two
 * steps: a bundled asset file lists the categories, then one network request per category fetches
 * its posters. Each category is appended to its list as its response arrives. The remaining
 * methods list sticker files on disk and write user bitmaps as PNG files. All network
 * subscriptions share one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.ModelClass.PosterDetails
import com.brivenex.postermaker.cardmaker.art.ModelClass.background_json
import com.brivenex.postermaker.cardmaker.art.ModelClass.frame_json
import com.brivenex.postermaker.cardmaker.art.ModelClass.sticker_json
import com.brivenex.postermaker.cardmaker.art.ModelClass.textjson
import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1
import com.brivenex.postermaker.cardmaker.art.constant.Constant

import io.reactivex.disposables.CompositeDisposable

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Dependencies are injected from the init block rather than the constructor, so the no-argument
 * constructor is enough for the default ViewModel factory.
 */
class EditViewModel() : ViewModel() {

    @Inject
    lateinit var serviceApi: ServiceApi

    /**
     * Used for every per-category poster request in the four read*Json methods.
     */
    @Inject
    lateinit var serviceApi1: ServiceApi1

    /**
     * Receives a new PosterDetails each time readJson parses a poster file successfully; failed
     * reads leave it unchanged.
     */
    var posterDetails = MutableLiveData<PosterDetails>()


    /**
     * These four lists grow by one Category per network response, so observers see several partial
     * lists before the final one.
     */
    var backDetails = MutableLiveData<ArrayList<Category>>()
    var shapesDetails = MutableLiveData<ArrayList<Category>>()
    var graphicsDetails = MutableLiveData<ArrayList<Category>>()
    var textareaDetails = MutableLiveData<ArrayList<Category>>()

    /**
     * Holds the direct children of Constant.stickerPath as listed by readStickersFile.
     */
    var stickersList = MutableLiveData<ArrayList<File>>()

    /**
     * Collects the subscriptions started by the four category readers so that onCleared can cancel
     * any requests still in flight.
     */
    private var compositeDisable = CompositeDisposable()

    /**
     * After dispose, RxJava disposes any disposable added later at once, so requests subscribed
     * after this point are cancelled immediately.
     */
    override fun onCleared() = compositeDisable.dispose()


    /**
     * Injection runs during construction, before any method can touch the lateinit services;
     * reading them before this point would throw UninitializedPropertyAccessException.
     */
    init {
        ApplicationUtils.getAppComponent().inject(this);
    }


    /**
     * Parses "<zipPath>/<pos>.json" into a PosterDetails and posts it to posterDetails. Every key
     * is read with the throwing org.json getters, so a single missing or mistyped field in any
     * text or sticker entry throws. The outer catch then discards the whole poster, and nothing is
     * posted.
     */
    fun readJson(zipPath: String, pos: Int) {

        try {
            // For example, zipPath "/data/p" and pos 3 give "/data/p/3.json".
            val jsonPath = "$zipPath/" + pos + ".json"
            val file = File(jsonPath)
            val fileInputStream = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call.
            val size = fileInputStream.available()
            val buffer = ByteArray(size)
            fileInputStream.read(buffer)
            fileInputStream.close()
            val mResponse = String(buffer, Charset.forName(Constant.utf_key))
            val jsonObject = JSONObject(mResponse)
            // Top-level fields sit beside "data"; all layout values (size, orientation, layers)
            // are read from the nested data object.
            val zipFile = jsonObject.getString(Constant.posterKey_zipfile)
            val json_data = jsonObject.getJSONObject(Constant.posterKey_data)
            val sample_image = json_data.getString(Constant.posterKey_sample_image)
            val width = json_data.getInt(Constant.posterKey_width)
            val height = json_data.getInt(Constant.posterKey_height)
            val is_portrait = json_data.getInt(Constant.posterKey_is_portrait)
            val is_featured = json_data.getInt(Constant.posterKey_is_featured)

            // Text layers keep their array order, which is the order they are passed to
            // PosterDetails.
            val text_json_array = json_data.getJSONArray(Constant.posterKey_text_json)
            val textjsonList = ArrayList<textjson>()

            if (text_json_array.length() > 0) {
                for (i in 0 until text_json_array.length()) {
                    val jsonObject = text_json_array.getJSONObject(i)

                    val nxPos = jsonObject.getInt(Constant.posterKey_xPos)
                    val nyPos = jsonObject.getInt(Constant.posterKey_yPos)
                    val nwidth = jsonObject.getInt(Constant.posterKey_width)
                    val mheight = jsonObject.getInt(Constant.posterKey_height)

                    val mcolor = jsonObject.getString(Constant.posterKey_color)
                    val textS = jsonObject.getString(Constant.posterKey_text)
                    val Size = jsonObject.getInt(Constant.posterKey_size)
                    val nfontNAme = jsonObject.getString(Constant.posterKey_fontName)
                    val nfontPath = jsonObject.getString(Constant.posterKey_fontPath)
                    // the font file name is the last segment of the font path
                    var fontPathParts = nfontPath.split(File.separator)
                    // For example, "fonts/Roboto.ttf" splits into ["fonts", "Roboto.ttf"] and
                    // gives "Roboto.ttf"; a path with no separator is used whole. Both the
                    // declared font name and this file name are stored.
                    var fontName = fontPathParts[fontPathParts.size - 1]

                    val bg_image = jsonObject.getString(Constant.posterKey_bg_image)
                    val texture_image = jsonObject.getString(Constant.posterKey_texture_image)
                    val opacity = jsonObject.getInt(Constant.posterKey_opacity)
                    val angle = jsonObject.getInt(Constant.posterKey_angle)
                    val shadowColor = jsonObject.getString(Constant.posterKey_shadowColor)
                    val shadowRadius = jsonObject.getInt(Constant.posterKey_shadowRadius)
                    val shadowDistance = jsonObject.getInt(Constant.posterKey_shadowDistance)

                    textjsonList.add(
                        textjson(
                            nxPos,
                            nyPos,
                            nwidth,
                            mheight,
                            mcolor,
                            textS,
                            Size,
                            nfontNAme,
                            fontName,
                            bg_image,
                            texture_image,
                            opacity,
                            angle,
                            shadowColor,
                            shadowRadius,
                            shadowDistance
                        )
                    )
                }
            }

            // Frame and background are single required objects; if either is missing, the whole
            // poster read fails.
            var frame = json_data.getJSONObject(Constant.posterKey_frame_json)
            var frame_image = frame.getString(Constant.posterKey_frame_image)
            var frame_color = frame.getString(Constant.posterKey_frame_color)
            var frames = frame_json(frame_image, frame_color)

            var backg = json_data.getJSONObject(Constant.posterKey_background_json)
            var background_image = backg.getString(Constant.posterKey_background_image)
            var backgound_color = backg.getString(Constant.posterKey_background_color)
            var background = background_json(background_image, backgound_color)


            // Unlike text entries, each sticker carries an is_round flag and an image name, but no
            // text or style fields.
            var sticker_array = json_data.getJSONArray(Constant.posterKey_sticker_json)
            val stickerJsonList = ArrayList<sticker_json>()

            if (sticker_array.length() > 0) {
                for (i in 0 until sticker_array.length()) {
                    val jsonObject = sticker_array.getJSONObject(i)

                    val nxPos = jsonObject.getInt(Constant.posterKey_xPos)
                    val nyPos = jsonObject.getInt(Constant.posterKey_yPos)
                    val w = jsonObject.getInt(Constant.posterKey_width)
                    val h = jsonObject.getInt(Constant.posterKey_height)
                    val an = jsonObject.getInt(Constant.posterKey_angle)
                    val isround = jsonObject.getInt(Constant.posterKey_is_round)
                    val sticker_image = jsonObject.getString(Constant.posterKey_sticker_image)

                    stickerJsonList.add(
                        sticker_json(
                            nxPos, nyPos, h, w, an, isround, sticker_image
                        )
                    )
                }
            }

            // This is reached only when every field above parsed without throwing. setValue
            // requires the main thread, so readJson must be called from there.
            posterDetails.value = PosterDetails(
                zipFile,
                sample_image,
                width,
                height,
                is_portrait,
                is_featured,
                textjsonList,
                stickerJsonList,
                frames,
                background
            )

        } catch (e: Exception) {
            // The handler catches any Exception, including a missing file, bad JSON and type
            // mismatches. Each is only logged, and the method returns normally.
            Log.e("JSONNNNNNNN", e.localizedMessage + ":::sdsssssssssss::Fun")
            e.printStackTrace()
        }

    }


    /**
     * Lists the sticker directory without filtering or sorting and replaces stickersList with the
     * result. Order follows listFiles, which guarantees no particular order.
     */
    fun readStickersFile() {
        val listFile = File(Constant.stickerPath)
        val result = ArrayList<File>()
        // listFiles returns null when the path is missing or is not a directory.
        val files = listFile.listFiles()
        for (file in files) {
            result.add(file)
        }
        // Uses setValue, so this method must run on the main thread.
        stickersList.value = result
    }


    /**
     * The four asset reads run one after another on a new plain thread, so file parsing stays off
     * the main thread. Each reader only starts network requests, so the thread ends long before
     * the category lists are complete.
     */
    fun readAllJsonData(context: Context) {
        Thread {
            readBackJson(context)
            readShapesJson(context)
            readGraphicsJson(context)
            readTextJson(context)
        }.start()
    }


    /**
     * Reads the background category index from assets and starts one request per category. Every
     * response is handed to setbackList on the main thread. The other three readers follow the
     * same pattern and differ only in their asset file and target list.
     */
    private fun readBackJson(context: Context) {
        val mResponse = readJSON(Constant.backJsonFile, context)
        if (mResponse != null) {
            // A null result means readJSON hit an IOException; an empty string means the asset
            // held no bytes. Both cases skip all parsing, so backDetails keeps its current value.
            if (mResponse != "") {
                try {
                    val jsonObject = JSONObject(mResponse)
                    val categories = jsonObject.getJSONArray(Constant.posterKey_data)

                    if (categories.length() > 0) {
                        for (i in 0 until categories.length()) {
                            val categoy = categories.getJSONObject(i)
                            val albumId = categoy.getString(Constant.posterKey_id)
                            val albumName = categoy.getString(Constant.posterKey_name)
                            val coverImg = categoy.getString(Constant.posterKey_image)


                            // Requests run on the io scheduler and callbacks on the main thread,
                            // so setbackList can assign LiveData with setValue. Responses from
                            // separate requests may arrive in any order.
                            val disposable = serviceApi1.getCategoryPosters(
                                albumId
                            )
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({
                                    // A null body becomes a null string, which setbackList passes
                                    // straight into the JSONObject constructor.
                                    setbackList(
                                        it.body()?.string(),
                                        albumId,
                                        albumName,
                                        coverImg
                                    )
                                }, {
                                    // A failed request is only printed, so that category never
                                    // appears in backDetails.
                                    it?.printStackTrace()
                                })

                            // This add happens on the worker thread from readAllJsonData;
                            // CompositeDisposable accepts adds from any thread.
                            compositeDisable.add(disposable)
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("JSONNNNNNNN", e.localizedMessage + ":::backJsonFile")
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Same flow as readBackJson, but driven by Constant.shapeJsonFile, with results sent to
     * setShapesList and shapesDetails.
     */
    private fun readShapesJson(context: Context) {
        val mResponse = readJSON(Constant.shapeJsonFile, context)
        if (mResponse != null) {
            if (mResponse != "") {
                try {
                    val jsonObject = JSONObject(mResponse)
                    val categories = jsonObject.getJSONArray(Constant.posterKey_data)
                    if (categories.length() > 0) {
                        for (i in 0 until categories.length()) {
                            val categoy = categories.getJSONObject(i)
                            val albumId = categoy.getString(Constant.posterKey_id)
                            val albumName = categoy.getString(Constant.posterKey_name)
                            val coverImg = categoy.getString(Constant.posterKey_image)


                            val disposable = serviceApi1.getCategoryPosters(
                                albumId
                            )
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({
                                    setShapesList(
                                        it.body()?.string(),
                                        albumId,
                                        albumName,
                                        coverImg
                                    )
                                }, {
                                    it?.printStackTrace()
                                })

                            compositeDisable.add(disposable)

                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("JSONNNNNNNN", e.localizedMessage + ":::shapeJsonFile")
                }

            }
        }
    }

    /**
     * Same flow as readBackJson, but driven by Constant.graphicsJsonFile, with results sent to
     * setGraphicsList and graphicsDetails.
     */
    private fun readGraphicsJson(context: Context) {
        val mResponse = readJSON(Constant.graphicsJsonFile, context)
        if (mResponse != null) {
            if (mResponse != "") {
                try {
                    val jsonObject = JSONObject(mResponse)
                    val categories = jsonObject.getJSONArray(Constant.posterKey_data)
                    if (categories.length() > 0) {
                        for (i in 0 until categories.length()) {
                            val categoy = categories.getJSONObject(i)
                            val albumId = categoy.getString(Constant.posterKey_id)
                            val albumName = categoy.getString(Constant.posterKey_name)
                            val coverImg = categoy.getString(Constant.posterKey_image)


                            val disposable = serviceApi1.getCategoryPosters(
                                albumId
                            )
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({
                                    setGraphicsList(
                                        it.body()?.string(),
                                        albumId,
                                        albumName,
                                        coverImg
                                    )
                                }, {
                                    it?.printStackTrace()
                                })

                            compositeDisable.add(disposable)

                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("JSONNNNNNNN", e.localizedMessage + ":::graphicsJsonFile")
                }

            }
        }
    }

    /**
     * Same flow as readBackJson, but driven by Constant.textAreaJsonFile, with results sent to
     * setTextAreaList and textareaDetails.
     */
    private fun readTextJson(context: Context) {

        val mResponse = readJSON(Constant.textAreaJsonFile, context)
        if (mResponse != null) {
            if (mResponse != "") {
                try {
                    val jsonObject = JSONObject(mResponse)
                    val categories = jsonObject.getJSONArray(Constant.posterKey_data)
                    if (categories.length() > 0) {
                        for (i in 0 until categories.length()) {
                            val categoy = categories.getJSONObject(i)
                            val albumId = categoy.getString(Constant.posterKey_id)
                            val albumName = categoy.getString(Constant.posterKey_name)
                            val coverImg = categoy.getString(Constant.posterKey_image)


                            val disposable = serviceApi1.getCategoryPosters(
                                albumId
                            )
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({
                                    setTextAreaList(
                                        it.body()?.string(),
                                        albumId,
                                        albumName,
                                        coverImg
                                    )
                                }, {
                                    it?.printStackTrace()
                                })

                            compositeDisable.add(disposable)

                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("JSONNNNNNNN", e.localizedMessage + ":::textAreaJsonFile")
                }

            }
        }

    }


    /**
     * Returns the whole asset decoded with Constant.utf_key, or null when the asset cannot be
     * opened or read.
     */
    fun readJSON(jsonName: String?, context: Context): String? {
        var json: String? = null
        try {
            // A null name throws NullPointerException here, which the IOException handler below
            // does not catch.
            val inputStream = context.assets.open(jsonName!!)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.forName(Constant.utf_key))
        } catch (ex: IOException) {
            ex.printStackTrace()
            Log.e("JSONNNNNNNN", ex.localizedMessage + ":::readJSONFun")
            // Callers treat null as "skip this source" and do not try again.
            return null
        }
        return json
    }


    /**
     * Writes the bitmap as PNG into Constant.customstickerPath and returns that File, or null when
     * it could not be written. A file with the same name is overwritten.
     */
    fun saveCustomStickers(bitmap: Bitmap, fileNameToSave: String): File? {
        var file: File? = null

        try {

            val sdCard = File(Constant.customstickerPath)

            //create folder if not exists
            if (!sdCard.exists()) {
                // The result of mkdirs is ignored. If the folder still does not exist,
                // createNewFile throws below and the method returns null.
                sdCard.mkdirs()
            }

            file = File(sdCard.path + File.separator + fileNameToSave)
            // createNewFile returns false for an existing file; the FileOutputStream below then
            // truncates it, which gives the overwrite behaviour.
            file.createNewFile()

            val bos = ByteArrayOutputStream()
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 0 for this
            // format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapdata = bos.toByteArray()

            // use closes the stream even when write throws; the exception then reaches the catch
            // below.
            FileOutputStream(file).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }


        } catch (e: Exception) {
            e.printStackTrace();
            Log.e("JSONNNNNNNN", e.localizedMessage + ":::saveCustomStickers::Fun")
            // Clearing file means callers get null even though an empty or partial file may remain
            // on disk.
            file = null
        }

        return file
    }

    /**
     * Writes the bitmap as PNG into Constant.backstickerPath under fileNameToSave and returns that
     * File, or null on any failure. It follows the same overwrite and folder-creation rules as
     * saveCustomStickers.
     */
    fun saveCustomBackground(bitmap: Bitmap, fileNameToSave: String): File? {
        var file: File? = null

        try {

            val sdCard = File(Constant.backstickerPath)

            //create folder if not exists
            if (!sdCard.exists()) {
                sdCard.mkdirs()
            }

            file = File(sdCard.path + File.separator + fileNameToSave)
            file.createNewFile()

            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapdata = bos.toByteArray()

            FileOutputStream(file).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }


        } catch (e: Exception) {
            e.printStackTrace();
            Log.e("JSONNNNNNNN", e.localizedMessage + ":::saveCustomBackground::Fun")
            file = null
        }

        return file
    }


    /**
     * Turns one category's response into a Category and appends it to a copy of backDetails.
     * Parsing errors are not caught here, so they surface inside the RxJava success callback.
     */
    private fun setbackList(stringData: String?, albumid: String, name: String, imagename: String) {

        var posters = ArrayList<Poster>()
        var categories = ArrayList<Category>()
        // Poster items are read from photoset.photo; url_o becomes the poster URL, while id, title
        // and description are copied through unchanged.
        val json = JSONObject(stringData)

        val posterSetObject = json.getJSONObject(Constant.posterKey_photoset)
        val poster = posterSetObject.getJSONArray(Constant.posterKey_photo)
        if (poster.length() > 0) {
            for (i in 0 until poster.length()) {
                val posterObject = poster.getJSONObject(i)
                val p_id = posterObject.getString(Constant.posterKey_id)
                val ptitle = posterObject.getString(Constant.posterKey_title)
                val pdescription = posterObject.getString(Constant.posterKey_description)
                val purl = posterObject.getString(Constant.posterKey_url_o)
                posters.add(Poster(purl, p_id, ptitle, pdescription))
            }
        }
        // The old list is copied into a new one, so observers receive a fresh instance each time
        // rather than a mutated one.
        val existing = backDetails.value
        if (existing != null) {
            for (a in existing) {
                categories.add(a)
            }
        }
        // Each new category starts unselected and is appended after those already received.
        categories.add(Category(albumid, name, imagename, posters, false))
        // The first entry is the same object on every call, so the category whose response arrived
        // first stays selected. For example, if responses arrive as B then A, the list becomes
        // [B(selected), A].
        if (categories.size > 0) categories[0].isSelected = true
        // This runs on the main thread because of observeOn, so setValue is allowed here.
        backDetails.value = categories
    }

    /**
     * Identical to setbackList except that it reads and replaces shapesDetails.
     */
    private fun setShapesList(
        stringData: String?,
        albumid: String,
        name: String,
        imagename: String
    ) {
        var posters = ArrayList<Poster>()
        var categories = ArrayList<Category>()
        val json = JSONObject(stringData)

        val posterSetObject = json.getJSONObject(Constant.posterKey_photoset)
        val poster = posterSetObject.getJSONArray(Constant.posterKey_photo)

        if (poster.length() > 0) {
            for (i in 0 until poster.length()) {
                val posterObject = poster.getJSONObject(i)
                val p_id = posterObject.getString(Constant.posterKey_id)
                val ptitle = posterObject.getString(Constant.posterKey_title)
                val pdescription = posterObject.getString(Constant.posterKey_description)
                val purl = posterObject.getString(Constant.posterKey_url_o)
                posters.add(Poster(purl, p_id, ptitle, pdescription))
            }
        }
        val existing = shapesDetails.value
        if (existing != null) {
            for (a in existing) {
                categories.add(a)
            }
        }
        categories.add(Category(albumid, name, imagename, posters, false))
        if (categories.size > 0) categories[0].isSelected = true
        shapesDetails.value = categories
    }

    /**
     * Identical to setbackList except that it reads and replaces graphicsDetails.
     */
    private fun setGraphicsList(
        stringData: String?,
        albumid: String,
        name: String,
        imagename: String
    ) {
        var posters = ArrayList<Poster>()
        var categories = ArrayList<Category>()
        val json = JSONObject(stringData)

        val posterSetObject = json.getJSONObject(Constant.posterKey_photoset)
        val poster = posterSetObject.getJSONArray(Constant.posterKey_photo)

        if (poster.length() > 0) {
            for (i in 0 until poster.length()) {
                val posterObject = poster.getJSONObject(i)
                val p_id = posterObject.getString(Constant.posterKey_id)
                val ptitle = posterObject.getString(Constant.posterKey_title)
                val pdescription = posterObject.getString(Constant.posterKey_description)
                val purl = posterObject.getString(Constant.posterKey_url_o)
                posters.add(Poster(purl, p_id, ptitle, pdescription))
            }
        }
        val existing = graphicsDetails.value
        if (existing != null) {
            for (a in existing) {
                categories.add(a)
            }
        }
        categories.add(Category(albumid, name, imagename, posters, false))
        if (categories.size > 0) categories[0].isSelected = true
        graphicsDetails.value = categories
    }

    /**
     * Identical to setbackList except that it reads and replaces textareaDetails.
     */
    private fun setTextAreaList(
        stringData: String?,
        albumid: String,
        name: String,
        imagename: String
    ) {
        var posters = ArrayList<Poster>()
        var categories = ArrayList<Category>()
        val json = JSONObject(stringData)

        val posterSetObject = json.getJSONObject(Constant.posterKey_photoset)
        val poster = posterSetObject.getJSONArray(Constant.posterKey_photo)

        if (poster.length() > 0) {
            for (i in 0 until poster.length()) {
                val posterObject = poster.getJSONObject(i)
                val p_id = posterObject.getString(Constant.posterKey_id)
                val ptitle = posterObject.getString(Constant.posterKey_title)
                val pdescription = posterObject.getString(Constant.posterKey_description)
                val purl = posterObject.getString(Constant.posterKey_url_o)
                posters.add(Poster(purl, p_id, ptitle, pdescription))
            }
        }
        val existing = textareaDetails.value
        if (existing != null) {
            for (a in existing) {
                categories.add(a)
            }
        }
        categories.add(Category(albumid, name, imagename, posters, false))
        if (categories.size > 0) categories[0].isSelected = true
        textareaDetails.value = categories
    }

}
