/*
 * Shows one category's posters in a two-column grid and, when one is tapped, makes sure the
 * poster's files are on disk before opening the editor for it. The list comes from a view-model
 * service call whose JSON body is parsed into Poster objects and handed to the adapter. A tap runs
 * checkForDownload. An existing poster folder goes straight to startNextActivity; otherwise
 * StartProcess downloads the poster's JSON, readJson takes a zip name from it, and
 * startZipDownloaing fetches and unpacks that zip. Both downloads run on RxJava's io scheduler and
 * report through a full-screen progress dialog, and their handlers return to the UI thread.
 * selectedPosterData and posterFolderPath carry the tapped poster between these steps, so each
 * must be set before a later step reads it.
 */
package com.brivenex.postermaker.cardmaker.art.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.adapters.posterListAdapters
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.PostersfragmentBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.brivenex.postermaker.cardmaker.art.viewModels.PosterFragmentViewModel

import com.google.android.gms.ads.nativead.NativeAd

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.mahdi.mzip.zip.ZipArchive

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.ZipFile

import org.json.JSONObject

import rx.Subscription

class postersFragment : Fragment() {

    private lateinit var adapter: posterListAdapters
    private lateinit var binding: PostersfragmentBinding
    lateinit var category: Category
    lateinit var posterViewModel: PosterFragmentViewModel
    /**
     * This property hides Fragment.getActivity() behind the name activity, so activity means this
     * HomePage field; getActivity() is called by its full name where the live host, which may be
     * null, is needed.
     */
    lateinit var activity: HomePage
    lateinit var subscription: Subscription
    /**
     * Folder of the tapped poster, passed to the editor. It is lateinit, so both download paths
     * assign it before startNextActivity runs.
     */
    private lateinit var posterFolderPath: String
    lateinit var LoadingDialog: Dialog
    lateinit var img_poster: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var txt_progress: TextView
    /**
     * Set by the item click before any download step. Every path built below is derived from its
     * pId and pName.
     */
    lateinit var selectedPosterData: Poster
    var selectedPosterPos: Int = 0

    /**
     * Fetches only when the list exists and is empty. A null posterList skips the fetch, and a
     * list kept from an earlier load is reused without a network call.
     */
    fun updateData() {
        activity.runOnUiThread {
            if (category.posterList != null && category.posterList.size == 0) {
                fetchCategory(category.albumid)
            }
        }
    }

    /**
     * The service response is parsed on the main thread. An error is only printed, so the list
     * stays empty and the spinner stays visible.
     */
    fun fetchCategory(albumid: String) {
        val disposable = posterViewModel.serviceApi1.getCategoryPosters(albumid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t -> setPosterList(t.body()?.string()) }) { t -> t.printStackTrace() }
        // The subscription is held by the view model's composite rather than by this fragment.
        posterViewModel.compositeDisable.add(disposable)

    }

    /**
     * The body must hold an object under posterKey_photoset with an array under posterKey_photo. A
     * missing key or a null body makes JSONObject throw inside the subscriber.
     */
    private fun setPosterList(stringData: String?) {
        val posterList = ArrayList<Poster>()
        val photoSetObj = JSONObject(stringData)
                .getJSONObject(Constant.posterKey_photoset)
        val photoList = photoSetObj.getJSONArray(Constant.posterKey_photo)
        for (i in 0 until photoList.length()) {
            val photoObj = photoList.getJSONObject(i)
            val photoId = photoObj.getString(Constant.posterKey_id)
            val photoTitle = photoObj.getString(Constant.posterKey_title)
            val photoDescription = photoObj.getString(Constant.posterKey_description)
            // The poster's URL comes from the url_o field; pName takes the title and description
            // holds the JSON file name that StartProcess later downloads.
            val photoUrl = photoObj.getString(Constant.posterKey_url_o)
            posterList.add(Poster(photoUrl, photoId, photoTitle, photoDescription))
        }
        category.posterList = posterList

        // An empty result keeps the spinner in place of the grid, the same rule initView applies.
        if (posterList.size == 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rvPosterList.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.rvPosterList.visibility = View.VISIBLE
        }

        // A Poster with all fields empty goes at index 1, directly after the first real poster, so
        // the adapter receives one more item than the feed had.
        posterList.add(1, Poster("", "", "", ""))

        adapter.setData(posterList)
    }

    companion object {
        /**
         * category travels in the arguments, so a fragment the system rebuilds with the no-argument
         * constructor still has it. onCreateView sets category and activity before reading them.
         */
        fun newInstance(category: Category, homePage: HomePage): postersFragment {
            val frag = postersFragment()
            frag.arguments = Bundle().apply { putSerializable(Constant.posterKey_category, category) }
            frag.activity = homePage
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.postersfragment, container, false)
        // The category is read back from the arguments on every creation, so it also survives a
        // rebuild that skipped newInstance.
        category = requireArguments().getSerializable(Constant.posterKey_category) as Category
        activity = requireActivity() as HomePage
        // The order matters: initView creates the adapter that initListeners and updateData use,
        // and initializeDialog creates the dialog views that later progress updates write to.
        bindViewModel()
        initView()
        initializeDialog()
        initListeners()
        updateData()
        setmodelObservers()
        return binding.root
    }

    /**
     * Downloads the zip into the poster's folder, named pName plus the zip extension, next to its
     * JSON. The result handler unpacks it only when every entry stays inside that folder.
     */
    fun startZipDownloaing(zipName: String) {
        val folderPath = File(Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId)
        if (!folderPath.exists())
            folderPath.mkdirs()

        val zipFilePath = (Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId
                + File.separator + selectedPosterData.pName
                + activity.resources.getString(R.string.zipExtension))

        Observable.fromCallable {
            val zipUrl = URL(Constant.dropBoxBase + zipName)
            downloadToFile(zipFilePath, true, zipUrl)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
                .subscribe({ status ->
                    // getActivity() is null once the user has left the screen; the download's
                    // result is then dropped.
                    getActivity()?.runOnUiThread {
                        posterFolderPath = (Constant.outputPath + category.name
                                + File.separator + selectedPosterData.pId)

                        if (hasEntriesInsideFolder(zipFilePath, posterFolderPath)) {
                            // The zip itself is not deleted after unpacking; checkForEmptyZip
                            // later looks for it.
                            ZipArchive.unzip(zipFilePath, posterFolderPath, "")
                        } else {
                            // A zip with an entry resolving outside the folder, or one that cannot
                            // be opened, is removed instead of unpacked. startNextActivity then
                            // finds no zip and shows the failure toast.
                            File(zipFilePath).delete()
                        }
                        startNextActivity()
                        ShowDialog(false)
                    }
                })
    }

    private fun bindViewModel() {
        // Scoped to the host activity, so fragments of the same HomePage share one view model and
        // its service.
        posterViewModel = ViewModelProviders.of(activity).get(PosterFragmentViewModel::class.java)
        binding.viewModels = posterViewModel
    }

    private fun initListeners() {
        adapter.setOnClickListener(object : onItemClick {
            override fun onClick(itemData: Any, pos: Int) {
                if (itemData is Poster) {
                    selectedPosterPos = pos;
                    selectedPosterData = itemData

                    checkForDownload()
                }
            }
        })
    }

    /**
     * The separator is appended so that a sibling such as /out/ab is not treated as inside /out/a.
     * A target equal to the base also returns false. Canonical paths resolve ".." and symbolic
     * links first.
     */
    private fun isInsideFolder(base: File, target: File): Boolean {
        return target.canonicalPath.startsWith(base.canonicalPath + File.separator)
    }

    /**
     * For example, an entry named "../x.json" resolves to the parent of dest and makes the check
     * fail. A zip with no entries passes, and any exception while reading it counts as failure.
     */
    private fun hasEntriesInsideFolder(zipFilePath: String, destPath: String): Boolean {
        val dest = File(destPath)
        try {
            ZipFile(zipFilePath).use { zip ->
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    if (!isInsideFolder(dest, File(dest, entries.nextElement().name))) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Rejects a poster whose pId or pName would put its folder outside the category folder, or its
     * JSON outside that folder, before anything is created or downloaded.
     */
    private fun checkForDownload() {
        val folderPath = File(Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId)
        val posterFile = File(folderPath, selectedPosterData.pName
                + activity.resources.getString(R.string.jsonExtension))
        if (!isInsideFolder(File(Constant.outputPath + category.name), folderPath)
                || !isInsideFolder(folderPath, posterFile)) {
            Toast.makeText(activity, activity.getString(R.string.downloadFailMsg), Toast.LENGTH_LONG).show()
            return
        }
        // An existing folder means an earlier download. posterFolderPath must be set before
        // startNextActivity reads it.
        if (folderPath.isDirectory && folderPath.exists()) {
            posterFolderPath = (Constant.outputPath + category.name
                    + File.separator + selectedPosterData.pId)
            // A folder without the JSON counts as a broken earlier download. checkForEmptyFile
            // then tries to remove the folder, and the user gets the failure toast.
            if (checkForEmptyFile()) {
                startNextActivity()
            } else {
                Toast.makeText(activity, activity.getString(R.string.downloadFailMsg), Toast.LENGTH_LONG).show()
            }
        } else {
            StartProcess()
        }
    }

    /**
     * Returns whether the poster's JSON exists. When it is missing, the folder removal only
     * succeeds if the folder is already empty.
     */
    fun checkForEmptyFile(): Boolean {
        val posterPath = (Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId
                + File.separator + selectedPosterData.pName
                + activity.resources.getString(R.string.jsonExtension))

        val src = File(posterPath)
        if (!src.exists()) {
            val folderPath = File(src.parent)
            folderPath.deleteOnExit()
            if (folderPath.exists()) {
                folderPath.delete()
            }

            return false
        }
        return true
    }

    /**
     * Returns whether the downloaded zip is still in the poster folder. When it is missing,
     * deleteFolder also clears the folder's files so the next tap starts a fresh download.
     */
    fun checkForEmptyZip(): Boolean {
        val posterPath = (Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId
                + File.separator + selectedPosterData.pName
                + activity.resources.getString(R.string.zipExtension))

        val src = File(posterPath)
        if (!src.exists()) {
            val folderPath = File(src.parent)
            folderPath.deleteOnExit()
            if (folderPath.exists()) {
                folderPath.delete()
            }

            deleteFolder()
            return false
        }
        return true
    }

    /**
     * Deletes only the folder's direct children. A non-empty subdirectory is left, and the folder
     * delete then does nothing.
     */
    private fun deleteFolder() {
        val folderPath = (Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId)
        val folder = File(folderPath)
        if (folder.isDirectory) {
            val children = folder.list()
            for (i in children.indices) {
                File(folder, children[i]).delete()
            }
            folder.delete()
        }
    }

    private fun startNextActivity() {
        // pName must parse as an Int; toInt throws otherwise. The value reaches the editor as the
        // poster position.
        val posterRealPos = selectedPosterData.pName.toInt()


        if (checkForEmptyZip()) {
            // The editor is started from the activity, not the fragment, so the SAVE_RESULT result
            // arrives in HomePage.onActivityResult.
            activity.startActivityForResult(Intent(activity, EditScreen::class.java)
                    .putExtra(Constant.posterDataKey, selectedPosterData)
                    .putExtra(Constant.posterPathKey, posterFolderPath)
                    .putExtra(Constant.posterposKey, posterRealPos), Constant.SAVE_RESULT)
        } else {
            Toast.makeText(activity, activity.getString(R.string.downloadFailMsg), Toast.LENGTH_LONG).show()
        }
    }

    fun initializeDialog() {
        // The dialog fills the screen and cannot be cancelled by back or outside touches, so the
        // user waits for the download to finish. It must be built before ShowDialog or
        // updateDialog touch its views.
        LoadingDialog = Dialog(context!!, R.style.WideDialog)
        LoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        LoadingDialog.setContentView(R.layout.poster_downloading_dialog)
        LoadingDialog.setCanceledOnTouchOutside(false)
        LoadingDialog.setCancelable(false)
        val lp = LoadingDialog.window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        LoadingDialog.window!!.attributes = lp
        LoadingDialog.window!!.setBackgroundDrawableResource(R.color.black_trans)

        img_poster = LoadingDialog.findViewById(R.id.img_poster)
        progressBar = LoadingDialog.findViewById(R.id.progressBar)
        txt_progress = LoadingDialog.findViewById(R.id.txt_progress)
    }

    /**
     * It posts to the UI thread so the download threads can call it. Showing an already visible
     * dialog does nothing, so the zip phase keeps the progress left by the JSON phase instead of
     * resetting it to 5 %.
     */
    fun ShowDialog(isShow: Boolean) {
        activity.runOnUiThread(Runnable {
            if (isShow) {
                if (!LoadingDialog.isShowing()) {
                    LoadingDialog.show()
                    progressBar.setProgress(5)
                    txt_progress.setText("5 %")
                }
            } else {
                if (LoadingDialog.isShowing())
                    LoadingDialog.dismiss()
            }
        })
    }

    fun updateDialog(progress: Int) {
        activity.runOnUiThread(Runnable {
            txt_progress.setText(progress.toString() + " %")
            progressBar.setProgress(progress)
        })
    }

    /**
     * The poster preview is loaded into the dialog while the JSON downloads. The JSON path is
     * built from pName as a string, but readJson rebuilds it from pName's integer value.
     */
    private fun StartProcess() {
        Glide.with(activity).load(selectedPosterData.pURL).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_poster)

        var folderPath = File(Constant.outputPath + category.name +
                File.separator + selectedPosterData.pId)

        if (!folderPath.exists())
            folderPath.mkdirs()

        val jsonFile = (Constant.outputPath + category.name
                + File.separator + selectedPosterData.pId
                + File.separator + selectedPosterData.pName
                + activity.resources.getString(R.string.jsonExtension))

        Observable.fromCallable {
            val jsonURL = URL(Constant.dropBoxBase + selectedPosterData.description)
            downloadToFile(jsonFile, false, jsonURL)
            true
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    getActivity()?.runOnUiThread{
                        val file = File(jsonFile)
                        // A failed download leaves no file, since downloadToFile swallows its
                        // errors, and the handler then tries to remove the empty folder.
                        if (!file.exists()) {
                            val folderPath = File(file.parent)
                            folderPath.deleteOnExit()
                            if (folderPath.exists()) {
                                folderPath.delete()
                            }
                            Toast.makeText(activity, activity.getString(R.string.downloadFailMsg), Toast.LENGTH_LONG).show()
                            ShowDialog(false)
                        } else {
                            posterFolderPath = (Constant.outputPath + category.name
                                    + File.separator + selectedPosterData.pId)
                            readJson(posterFolderPath, selectedPosterData.pName.toInt())
                        }
                    }
                })
    }

    /**
     * Reads the whole file into a buffer sized by available(), decodes it with the charset named
     * in the utf_8 resource, and starts the zip download using the posterKey_zipfile value. Any
     * failure, such as a missing file, bad JSON or a missing key, shows the toast and hides the
     * dialog.
     */
    fun readJson(folderPath: String, pos: Int) {
        try {
            val jsonPath = folderPath + "/" + "${pos}" + activity.resources.getString(R.string.jsonExtension)
                val file = File(jsonPath)

                //Read text from file
                var text = StringBuilder()
                val `is` = FileInputStream(file)
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                text = StringBuilder(String(buffer, Charset.forName(activity.resources.getString(R.string.utf_8))))
                val jsonObj = JSONObject(text.toString())

                val zipFile = jsonObj.getString(Constant.posterKey_zipfile)
                startZipDownloaing(zipFile)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.downloadFailMsg), Toast.LENGTH_LONG).show()
            ShowDialog(false)
        }

    }

    /**
     * Errors are only printed, so callers judge success by whether the file exists afterward. The
     * connection is used for the content length, and url.openStream opens a second request for the
     * body.
     */
    private fun downloadToFile(filePath: String, isZip: Boolean, url: URL) {
        try {

            //create the new connection
            val urlConnection = url.openConnection()

            urlConnection.connect()

            // The native ad is requested only in the JSON phase and is placed in the dialog's
            // rl_ad frame, so one ad covers both downloads.
            if (!isZip) {
                var adManager =
                        AdmobAdManager.getInstance(context)
                adManager.LoadNativeAd(
                        context,
                        resources.getString(R.string.native_app_id),
                        object : AdEventListener {
                            override fun onAdLoaded(obj: Any?) {
                                adManager.populateUnifiedNativeAdView(
                                        context,
                                        LoadingDialog.findViewById<FrameLayout>(R.id.rl_ad),
                                        obj as (NativeAd),
                                        false,
                                        false
                                )
                            }

                            override fun onAdClosed() {}

                            override fun onLoadError(errorCode: String?) {}
                        })
            }


            ShowDialog(true)

            val file_size = urlConnection.contentLength

            val inputStream = BufferedInputStream(url.openStream())

            //Read bytes to the Buffer until there is nothing more to read(-1).
            val outputStream = FileOutputStream(filePath)
            // Progress is reported, and a UI-thread update posted, once per read of up to 1024
            // bytes.
            val data = ByteArray(1024)
            var total = 0L
            var count = 0
            while (`inputStream`.read(data).also { count = it } != -1) {
                total += count
                if (!isZip) {
                    // The JSON download fills 0–50 % and the zip download fills 50–100 %. For
                    // example, 512 of 1024 bytes gives 25 for the JSON and 75 for the zip. total
                    // is a Long, so total * 50 is computed without Int overflow. An unknown length
                    // (-1) leaves the bar at the phase's start.
                    val progress = if (file_size > 0) (total * 50 / file_size).toInt() else 0
                    println("Progress:: $progress")
                    updateDialog(progress)
                } else {
                    val progress = if (file_size > 0) (total * 50 / file_size).toInt() else 0
                    println("Progress:: ${50 + progress}")
                    updateDialog(50 + progress)
                }

                outputStream.write(data, 0, count)
            }

            outputStream.flush()
            outputStream.close()
            `inputStream`.close()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun initView() {
        // Two vertical columns with staggered heights. Unlike updateData, a null posterList shows
        // the grid rather than the spinner.
        adapter = posterListAdapters(category, context)
        binding.rvPosterList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvPosterList.adapter = adapter

        if (category.posterList != null && category.posterList.size == 0) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rvPosterList.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.rvPosterList.visibility = View.VISIBLE
        }

    }

    private fun setmodelObservers() {

    }

}
