/*
 * Hosts the poster editor: it opens either a template read from an extracted zip folder or a work
 * row saved earlier, sizes the canvas to the design's aspect ratio, and places the background,
 * stickers and texts on a PhotoEditor. Loading runs onCreate, then startData, then startProcess
 * once the banner ad reports back, then setData or setWorkData after short delays; the loading
 * dialog stays up until that last step. The user can add text, gallery images and picked stickers,
 * undo and redo, and drag-reorder image layers in a side panel. Saving runs off the UI thread:
 * saveImage creates the file, saveBitmap writes the frame as PNG and triggers a media scan, and
 * savePage stores or updates the database row, posts a workEvent, then opens sharing or finishes.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.DataBases.DatabaseHelper
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails
import com.brivenex.postermaker.cardmaker.art.DataBases.stickerDetails
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.CategoryList
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.ModelClass.PosterDetails
import com.brivenex.postermaker.cardmaker.art.ModelClass.StickersType
import com.brivenex.postermaker.cardmaker.art.ModelClass.TextInfo
import com.brivenex.postermaker.cardmaker.art.ModelClass.sticker_json
import com.brivenex.postermaker.cardmaker.art.ModelClass.textjson
import com.brivenex.postermaker.cardmaker.art.ModelClass.workEvent
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.Utils.FileSaveHelper
import com.brivenex.postermaker.cardmaker.art.Utils.FileUtils
import com.brivenex.postermaker.cardmaker.art.Utils.RxBus
import com.brivenex.postermaker.cardmaker.art.adapters.overlayAdapter
import com.brivenex.postermaker.cardmaker.art.base.Base
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityEditScreenBinding
import com.brivenex.postermaker.cardmaker.art.dialog.AddTextDailog
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.interface_.overLayItemChange
import com.brivenex.postermaker.cardmaker.art.viewModels.EditViewModel
import com.google.android.material.snackbar.Snackbar
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.stmt.PreparedQuery
import ja.burhanrashid52.photoeditor.Custom.GifData
import ja.burhanrashid52.photoeditor.Custom.RepeatEditSticker
import ja.burhanrashid52.photoeditor.Custom.RepeatEditText
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorImpl
import ja.burhanrashid52.photoeditor.ViewType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Base supplies the binding and view model that initAllViews casts; getLayoutId and
 * getViewModelClass, overridden at the end, name the layout and the EditViewModel class it uses.
 */
class EditScreen : Base() {
    lateinit var binding: ActivityEditScreenBinding
    lateinit var editViewModel: EditViewModel
    /**
     * Assigned only inside the delayed blocks of setData or setWorkData, so undo, redo, text,
     * layer and save actions need loading to have finished first.
     */
    lateinit var photoEditor: PhotoEditorImpl
    /**
     * Set in onCreate only when the activity was opened for a saved work and the lookup returned a
     * row; savePage then updates this row instead of creating one.
     */
    lateinit var workDetails: WorkDetails
    lateinit var posterDetails: PosterDetails

    lateinit var selectedPosterData: Poster
    private lateinit var mSaveFileHelper: FileSaveHelper
    private lateinit var zipPath: String
    private lateinit var loadingDialog: Dialog
    lateinit var title: TextView
    /**
     * Guards startProcess so it runs once, whichever banner callback (loaded or error) arrives
     * first.
     */
    var isProcessStart = false

    /**
     * True while the layers panel is hidden; showHideOverlay flips it and picks the slide
     * direction from it.
     */
    private var isAnimatedLayer = true
    /**
     * Filled by setTextData with one entry per template text; savePage works from its own local
     * list built from the editor instead.
     */
    var textList = ArrayList<textjson>()
    var stickersList = ArrayList<sticker_json>()
    var workStickersList: List<RepeatEditSticker> = ArrayList()
    var graphicsList = ArrayList<File>()
    var backgroundDataList = ArrayList<Category>()
    var graphicsDataList = ArrayList<Category>()
    var shapesDataList = ArrayList<Category>()
    var textAreaDataList = ArrayList<Category>()
    /**
     * Index of the template's subfolder, so template files resolve as zipPath/pos/name.
     */
    var pos = 0
    /**
     * Pixel size of the edited background: the laid-out frame for templates, or the stored
     * back_width and back_height for saved work.
     */
    var imgWidth = 0
    var imgHeight = 0
    /**
     * Design size of the template or work; setRatio turns it into the frame's aspect ratio, and
     * 720x1280 only holds until data loads.
     */
    var baseTempW = 720
    var baseTempH = 1280
    /**
     * Float copies of baseTempW and baseTempH, used as divisors when scaling template sticker
     * coordinates to imgWidth and imgHeight.
     */
    private var width = 0f
    private var height = 0f
    var isFromWork = false
    var workId = 0
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * The text view the editor last reported for editing; OpenNewTextDialog edits this view when
     * the dialog's TextInfo is not new.
     */
    lateinit var selectedView: View
    /**
     * Becomes true once a background-button interstitial load finishes without failure, after
     * which that button stops loading ads.
     */
    var isBackSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first interstitial load passes 1 and flips isEditAdFirstTimeShowed; later openings
        // of this screen pass 3 instead.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val context: Context = this@EditScreen
        var interstitialAdManager = AdmobAdManager.getInstance(context)
        if (interstitialAdManager.isEditAdFirstTimeShowed) {
            interstitialAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                3,
                null
            )
        } else {
            interstitialAdManager.isEditAdFirstTimeShowed = true
            interstitialAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                1,
                null
            )
        }
        initAllViews()
        initializeDialog()
        // The work flag decides between two sources: a database row looked up by id, or a template
        // described by the Poster, zip path and position extras.
        isFromWork = intent.getBooleanExtra(Constant.workKey, false)
        if (intent.getBooleanExtra(Constant.workKey, false)) {
            workId = intent.getIntExtra(Constant.workIdkey, 0)
            val workDao = getDatabaseHelper().workDao
            // The helper taken by getDatabaseHelper is released right after the query; if no row
            // matches, startData is not called on this path.
            val list = workDao!!.getWork(workId.toString())
            OpenHelperManager.releaseHelper()
            if (list.size > 0) {
                workDetails = list[0]
                startData()
            }
        } else {
            // Template mode expects all three extras; a missing path string fails at the !!
            // assertion.
            selectedPosterData = intent.getSerializableExtra(Constant.posterDataKey) as Poster
            zipPath = intent.getStringExtra(Constant.posterPathKey)!!
            pos = intent.getIntExtra(Constant.posterposKey, 0)
        }
        // These reads feed the LiveData that setModelObserver subscribes to below, so the sticker
        // and category lists arrive through those observers.
        editViewModel.readAllJsonData(context)
        // The loading dialog opened here is closed only by setData or setWorkData once the editor
        // is built.
        ShowDialog(true)
        title.text = resources.getString(R.string.loading_msg)
        if (!isFromWork) {
            startData()
        }
        editViewModel.readStickersFile()
        mSaveFileHelper = FileSaveHelper(this)
        setModelObserver()
        setClickListeners()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = getColor(R.color.white)
        }

    }

    private fun setModelObserver() {
        // Each observer swaps in the whole list, so the sticker buttons always pass the latest
        // category data to the selection screen.
        editViewModel.stickersList.observe(this) {
            graphicsList = it
        }

        editViewModel.backDetails.observe(this) {
            backgroundDataList = it
        }
        editViewModel.graphicsDetails.observe(this) {
            graphicsDataList = it
        }

        editViewModel.shapesDetails.observe(this) {
            shapesDataList = it
        }
        editViewModel.textareaDetails.observe(this) {
            textAreaDataList = it
        }
    }

    fun selectImageInAlbum() {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            // The MIME type comes from a string resource; the picked image comes back in
            // onActivityResult under REQUEST_SELECT_IMAGE_IN_ALBUM.
            intent.type = resources.getString(R.string.imageType)
            startActivityForResult(intent, Constant.REQUEST_SELECT_IMAGE_IN_ALBUM)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initializeDialog() {
        // Back can cancel the dialog, but taps outside it do not; the same dialog shows both the
        // loading and the saving message through title.
        loadingDialog = Dialog(this, R.style.WideDialog)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setCancelable(true)
        loadingDialog.setContentView(R.layout.loading_dialog)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        title = loadingDialog.findViewById<TextView>(R.id.title)!!
    }

    /**
     * Checks isShowing first, so repeated show or hide calls from the load and save paths do no
     * harm.
     */
    fun ShowDialog(isShow: Boolean) {
        if (isShow) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        } else {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun setClickListeners() {
        // A fresh TextInfo marked new with the default font makes the dialog's done action add a
        // view instead of editing selectedView.
        binding.liAddText.setOnClickListener {
            val textInfo = TextInfo()
            textInfo.setNew(true)
            textInfo.setFontStyle(getString(R.string.defaultFontName))
            OpenNewTextDialog(textInfo)
        }

        binding.liGallery.setOnClickListener {
            selectImageInAlbum()
        }

        binding.liStickers.setOnClickListener {
            startStickerSelectionActivity(
                CategoryList(graphicsDataList), StickersType.GRAPHICS
            )
        }
        // The selection screen opens at once; the interstitial load runs alongside it and repeats
        // on each tap until one load succeeds.
        binding.liBackground.setOnClickListener {
            startStickerSelectionActivity(
                CategoryList(backgroundDataList), StickersType.BACKGROUND
            )
            if (!isBackSplash) {
                val interstitialAdManager = AdmobAdManager.getInstance(this)
                interstitialAdManager.loadInterstitialAd(
                    this,
                    getString(R.string.interstitial_id), 1
                ) {
                    // isAdLoadFailed is read from the shared manager instance inside the callback
                    // to decide whether to stop further loads.
                    if (AdmobAdManager.getInstance(this@EditScreen).isAdLoadFailed.not()) {
                        isBackSplash = true
                    }
                }
            }
        }
        binding.liShapes.setOnClickListener {
            startStickerSelectionActivity(CategoryList(shapesDataList), StickersType.SHAPES)
        }
        binding.liTextArea.setOnClickListener {
            startStickerSelectionActivity(CategoryList(textAreaDataList), StickersType.TEXTAREA)

        }
        binding.imgUndo.setOnClickListener {
            photoEditor.undo()

        }
        binding.imgRedo.setOnClickListener {
            photoEditor.redo()
        }

        binding.layersIc.setOnClickListener {
            showHideOverlay()
        }
        // Saving runs on a new thread; saveImage posts its UI work back with runOnUiThread.
        binding.imgSave.setOnClickListener {
            Thread { this@EditScreen.saveImage(true) }.start()
        }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Slides the layers panel and its icon together: showing moves both to x 0, hiding moves both
     * left by the panel width and then sets the panel GONE.
     */
    fun showHideOverlay() {

        if (isAnimatedLayer) {
            isAnimatedLayer = false
            binding.layersView.visibility = View.VISIBLE
            binding.layersIc.animate().translationX(0F).duration = 300L
            // A ViewPropertyAnimator keeps its listener across animations, so this empty listener
            // replaces the hide listener and stops the panel being set GONE at the end of a show.
            binding.layersView.animate().translationX(0F).setDuration(300L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        } else {
            isAnimatedLayer = true
            binding.layersIc.animate()
                .translationX(-binding.layersView.getWidth().toFloat()).duration = 300L
            binding.layersView.animate()
                .translationX(-binding.layersView.width.toFloat())
                .setDuration(300L).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Hiding waits for the slide to end before GONE, so the panel stays visible
                    // while it moves out.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.layersView.visibility = View.GONE
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }
    }

    /**
     * Called from the media scan callback after the PNG is written; path is that PNG and becomes
     * the preview path of the row.
     */
    private fun savePage(path: String, isShare: Boolean) {
        val currentDate = SimpleDateFormat(resources.getString(R.string.dateFormate)).format(Date())
        val pageKey: String
        // A new work gets a key of poster name, poster id, a dash and the current date; saved work
        // keeps its stored key so the update targets the same page.
        pageKey = if (!isFromWork) {
            selectedPosterData.pName + selectedPosterData.pId + resources.getString(R.string.dash) + currentDate
        } else
            workDetails.getPageKey()

        // The editor serialises its sticker and text views against imgWidth and imgHeight, which
        // setWorkData reads back as stored positions and sizes.
        val stickerList = photoEditor.getStickersList(pageKey, imgWidth, imgHeight, this)
        val textList = photoEditor.getTextDataList(pageKey, imgWidth, imgHeight, this)
        val fileDate = SimpleDateFormat(resources.getString(R.string.dateFormate)).format(Date())
        val fileName =
            resources.getString(R.string.app_name) + resources.getString(R.string.dash) + fileDate + resources.getString(
                R.string.dash
            ) + resources.getString(R.string.png_formate)
        val bitmap = binding.photoEdit.sourceBitmap
        // The current background bitmap is saved as its own PNG so a reopened work can load it
        // with BitmapFactory.decodeFile.
        val outputFile = editViewModel.saveCustomBackground(bitmap, fileName)
        if (!isFromWork) {
            val stickerdetails = stickerDetails(textList, stickerList)
            val workDetails = WorkDetails(
                outputFile?.path, imgWidth, imgHeight, pageKey, zipPath, path, stickerdetails
            )
            try {
                val workDao = getDatabaseHelper().workDao
                workDao!!.create(workDetails)
                // Ordering by the id column descending with limit 1 fetches the row just created,
                // with its generated id, for the workEvent.
                val queryBuilder = workDao.queryBuilder()
                queryBuilder?.limit(1L)
                queryBuilder?.orderBy(Constant.workIdkey, false)
                val preparedQuery: PreparedQuery<WorkDetails>? = queryBuilder?.prepare()
                val list = workDao.query(preparedQuery)
                // Releases the helper reference taken by getDatabaseHelper above; each getHelper
                // call is paired with one release.
                OpenHelperManager.releaseHelper()
                // Dialog, event and navigation run on the UI thread because this method is reached
                // from the scan callback, not from the main thread.
                runOnUiThread {
                    if (list != null && list.size > 0) {
                        // The false flag marks a newly created work; the update branch below posts
                        // true.
                        EventBus.getDefault().post(workEvent(false, list[0]))
                    }
                    ShowDialog(false)
                    if (isShare) {
                        startNextActivity(path)
                    } else {
                        finish()
                    }
                }

            } catch (e: SQLException) {
                Log.e("SADGHAHSDFc", e.localizedMessage)
                e.printStackTrace()
            }
        } else {
            val stickerdetails = stickerDetails(textList, stickerList)
            // The existing row is changed in place: new background, new preview and the freshly
            // serialised stickers and texts, then written back with update.
            workDetails.setBackImage(outputFile?.path)
            workDetails.setPreviewPath(path)
            this.workDetails.setStickerdetails(stickerdetails)
            try {
                val workDao = getDatabaseHelper().workDao
                workDao!!.update(workDetails)
                val queryBuilder = workDao.queryBuilder()
                // Re-reads the row by its id so the event carries what the database now holds.
                val where = queryBuilder?.where()
                where?.eq(Constant.workIdkey, workDetails.getId())
                val preparedQuery: PreparedQuery<WorkDetails>? = queryBuilder?.prepare()
                val list = workDao.query(preparedQuery)
                OpenHelperManager.releaseHelper()
                runOnUiThread {
                    if (list != null && list.size > 0) {
                        EventBus.getDefault().post(workEvent(true, list[0]))
                    }
                    ShowDialog(false)
                    if (isShare) {
                        startNextActivity(path)
                    } else {
                        finish()
                    }
                }
            } catch (e: SQLException) {
                Log.e("SADGHAHSDFc", e.localizedMessage)
                e.printStackTrace()
            }
        }

    }

    private fun startNextActivity(path: String) {
        // ShareScreen receives the PNG path; its result comes back in onActivityResult under
        // SAVE_RESULT.
        val intent = Intent(this, ShareScreen::class.java)
        intent.putExtra(Constant.shareKey, path)
        startActivityForResult(intent, Constant.SAVE_RESULT)
    }

    /**
     * Back never leaves directly; the save dialog decides between saving and discarding.
     */
    override fun onBackPressed() {
        showSaveDialog()
    }

    /**
     * Reuses the delete dialog layout: its li_delete row becomes Save and runs saveImage(false) on
     * a new thread, li_cancel becomes Discard and finishes without saving.
     */
    fun showSaveDialog() {
        val saveDialog = Dialog(this, R.style.WideDialog)
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        saveDialog.setCancelable(true)
        saveDialog.setContentView(R.layout.delete_dialog)
        saveDialog.setCanceledOnTouchOutside(false)
        saveDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val close = saveDialog.findViewById<ImageView>(R.id.img_close)
        val textTitle = saveDialog.findViewById<TextView>(R.id.txtTitle)
        val textsave = saveDialog.findViewById<TextView>(R.id.txt_save)
        val textcancel = saveDialog.findViewById<TextView>(R.id.txt_cancel)
        val linearDiscard = saveDialog.findViewById<LinearLayout>(R.id.li_cancel)
        val linearSave = saveDialog.findViewById<LinearLayout>(R.id.li_delete)
        close.visibility = View.VISIBLE
        close.setOnClickListener {
            saveDialog.dismiss()
        }
        textTitle.text = resources.getString(R.string.save_msg)
        textcancel.text = resources.getString(R.string.discard)
        textsave.text = resources.getString(R.string.save)
        linearSave.setOnClickListener {
            saveDialog.dismiss()
            Thread { this@EditScreen.saveImage(false) }.start()
        }
        linearDiscard.setOnClickListener {
            saveDialog.dismiss()
            finish()
        }
        saveDialog.show()
    }

    /**
     * isShare chooses the end of the chain: true opens ShareScreen after saving, false finishes
     * the activity.
     */
    private fun saveImage(isShare: Boolean) {
        // The file name is the current time in milliseconds plus the PNG suffix from resources.
        val fileName = System.currentTimeMillis()
            .toString() + resources.getString(R.string.png_formate)
        runOnUiThread {
            ShowDialog(true)
            title.text = resources.getString(R.string.saving_msg)
        }

        // The deselect is posted to the UI thread, since this method runs on a worker thread.
        runOnUiThread { photoEditor.deSelectAllView() }
        mSaveFileHelper.createFile(fileName, object : FileSaveHelper.OnFileCreateResult {
            override fun onFileCreateResult(
                created: Boolean,
                filePath: String,
                error: String?,
                uri: Uri?
            ) {
                // If the file could not be created, the saving dialog closes and the error shows.
                if (created) {
                    saveBitmap(filePath, isShare)
                } else runOnUiThread {
                    ShowDialog(false)
                    Toast.makeText(this@EditScreen, error, Toast.LENGTH_SHORT).show()
                }

            }

        })
    }

    /**
     * Draws frame11 as it appears on screen into a bitmap of the same pixel size, so the saved PNG
     * matches the view's layout size.
     */
    private fun saveBitmap(filePath: String, isShare: Boolean) {
        val bitmap =
            Bitmap.createBitmap(binding.frame11.width, binding.frame11.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.frame11.draw(canvas)
        val file = File(filePath)
        try {
            val fos = FileOutputStream(file, false)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            val filePaths = arrayOf(filePath)
            // savePage runs only from the scan completion callback, so the database row is written
            // after the file has been handed to the media scanner; an IOException stops the chain
            // before this.
            MediaScannerConnection.scanFile(this, filePaths, null,
                OnScanCompletedListener { path, uri ->
                    savePage(filePath, isShare)
                })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Each call takes a reference that the caller gives back with OpenHelperManager.releaseHelper().
    fun getDatabaseHelper(): DatabaseHelper {
        return OpenHelperManager.getHelper(this@EditScreen, DatabaseHelper::class.java)
    }

    /**
     * Opens the sticker picker for one type and sends it the category list over RxBus instead of
     * through the intent.
     */
    private fun startStickerSelectionActivity(
        categoryList: CategoryList, stickertype: StickersType
    ) {
        val intent = Intent(this, StickersSelection::class.java)
            .putExtra(Constant.posterstickerTypeKey, stickertype)
        startActivityForResult(intent, Constant.REQUEST_SELECT_STICKER_IN_ALBUM)
        // The list is posted 200 ms after the start call, on a Handler bound to this thread's
        // looper.
        Handler().postDelayed({ RxBus.getInstance().post(categoryList) }, 200)
    }


    /**
     * Editor callbacks: a text edit request opens the text dialog prefilled, and removing an image
     * view rebuilds the layers list; the other callbacks do nothing.
     */
    var photoEditListener: OnPhotoEditorListener = object : OnPhotoEditorListener {
        override fun onADDChangeListener(
            rootView: View,
            text: String?,
            colorCode: Int,
            currentTypeBold: Typeface?,
            fontStyle: String?,
            textSize: Float,
            textData: RepeatEditText
        ) {
            // Remembered so OpenNewTextDialog can pass this exact view to photoEditor.editText
            // when the dialog is confirmed.
            selectedView = rootView
            // Masking with 0xFFFFFF drops alpha: colorCode 0xFF112233 gives "#112233", which the
            // dialog later parses back with Color.parseColor.
            val hexColor = String.format("#%06X", 0xFFFFFF and colorCode)
            val textInfo = TextInfo()
            textInfo.setText(text)
            textInfo.setColor(hexColor)
            textInfo.setFontStyle(fontStyle)
            textInfo.setBold(textData.isBold)
            textInfo.setItalic(textData.isItalic)
            textInfo.setUnderLine(textData.isUnderLine)
            // Marked not new so the dialog's done action edits selectedView instead of adding a
            // second text.
            textInfo.setNew(false)
            OpenNewTextDialog(textInfo)
        }

        override fun onEditTextChangeListener(
            rootView: View?,
            text: String?,
            colorCode: Int
        ) {
        }

        override fun onAddViewListener(
            view: View?,
            viewType: ViewType?,
            numberOfAddedViews: Int
        ) {

        }


        // Only image removals rebuild the layers list, because that list holds sticker views from
        // allStickersView.
        override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int, pos: Int) {
            if (viewType == ViewType.IMAGE) {
                setOverLaymenu()
            }
        }

        override fun onStartViewChangeListener(viewType: ViewType?) {}
        override fun onStopViewChangeListener(viewType: ViewType?) {}
        override fun onTouchSourceImage(event: MotionEvent?) {}
        override fun onMoveComplete(
            rootView: View?,
            fontName: String?,
            text: String?,
            size: Int,
            opacity: Int,
            colorCode: Int,
            gravity: Int,
            tX: Float,
            tY: Float
        ) {

        }
        override fun onMoveComplete(rootView: View?) {}
    }

    /**
     * Shows AddTextDailog; on done it builds a typeface and either adds a text view or edits
     * selectedView, depending on isNew.
     */
    private fun OpenNewTextDialog(textInfo: TextInfo) {
        val addTextDailog = AddTextDailog(this, textInfo)
        addTextDailog.setDoneListener(object : onItemClick {
            @SuppressLint("SimpleDateFormat")
            override fun onClick(itemData: Any, pos: Int) {
                val editedTextInfo = itemData as TextInfo
                val color = Color.parseColor(editedTextInfo.getColor())
                // Width grows with character count: "Hello" gives 5 + 200 = 205.
                val viewWidth: Int = editedTextInfo.getText().length + 200
                val typeface: Typeface

                // A font style containing a path separator is a file on disk; otherwise it names
                // an asset, as the default font from resources does.
                if (editedTextInfo.getFontStyle().contains(File.separator)) {
                    typeface = Typeface.createFromFile(editedTextInfo.getFontStyle())
                } else {
                    typeface = Typeface.createFromAsset(assets, editedTextInfo.getFontStyle())
                }

                if (editedTextInfo.isNew()) {
                    // New text starts at x 50, y 50 with size 100, height 50 and no rotation.
                    photoEditor.addText(
                        typeface,
                        editedTextInfo.getText(),
                        color,
                        50f,
                        50f,
                        100f,
                        viewWidth,
                        50,
                        null,
                        editedTextInfo.getColor(),
                        editedTextInfo.getFontStyle(),
                        0f,
                        true
                    )
                } else {
                    photoEditor.editText(
                        selectedView, typeface,
                        editedTextInfo.getText(),
                        Color.parseColor(editedTextInfo.getColor()),
                        editedTextInfo.getFontStyle(),
                        editedTextInfo.isUnderLine,
                        editedTextInfo.isBold,
                        editedTextInfo.isItalic
                    )
                }
                // Reads the TextInfo passed into this method, not the edited copy, to show the
                // snackbar hint only for newly added text.
                if (textInfo.isNew()) {
                    val snackbar = Snackbar.make(
                        binding.card, resources.getString(R.string.doubletap_msg),
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
            }
        })
        addTextDailog.show(
            supportFragmentManager, resources.getString(R.string.add)
        )
    }

    /**
     * Must run before any binding or editViewModel use, since both lateinit fields are set only
     * here.
     */
    private fun initAllViews() {
        binding = (getBinding() as ActivityEditScreenBinding?)!!
        editViewModel = (viewModel as EditViewModel?)!!
        binding.viewmodel1 = editViewModel
    }

    fun startProcess() {
        // Loading starts 1 s after the banner result. Work rows go to setWorkData and templates are
        // read from the zip folder.
        Handler().postDelayed({
            if (intent.getBooleanExtra(Constant.workKey, false)) {
                setWorkData()
            } else {
                editViewModel.readJson(zipPath, pos)
                // The observer is attached once, because isProcessStart lets startProcess run only
                // one time; each posterDetails value triggers setData.
                editViewModel.posterDetails.observe(this@EditScreen,
                    { posterDetails ->
                        this@EditScreen.posterDetails = posterDetails
                        setData()
                    })
            }
        }, 1000L)
    }

    /**
     * The banner's loaded and error callbacks both start loading, so content appears whether or
     * not the ad shows.
     */
    private fun startData() {
        val context: Context = this@EditScreen
        AdmobAdManager.getInstance(context).LoadAdaptiveBanner(
            context,
            binding.rlAd,
            resources.getString(R.string.banner_id),
            object : AdEventListener {
                override fun onAdLoaded(responseInfo: Any?) {
                    if (!isProcessStart) {
                        isProcessStart = true
                        startProcess()
                    }
                }

                override fun onLoadError(error: String?) {
                    if (!isProcessStart) {
                        isProcessStart = true
                        startProcess()
                    }
                }

                override fun onAdClosed() {}
            }, false
        )
    }

    /**
     * Rebuilds a saved work: the stored width and height set the aspect ratio and the bitmap size,
     * and positions come back as stored, without rescaling.
     */
    private fun setWorkData() {
        if (workDetails != null) {
            baseTempH = workDetails.back_height
            baseTempW = workDetails.back_width
            setRatio()
            // The 500 ms wait gives the layout time to apply the new ratio before the editor is
            // built.
            Handler().postDelayed({
                imgWidth = workDetails.back_width
                imgHeight = workDetails.back_height
                // The saved background file is decoded and scaled to the stored size; an
                // unreadable file stops this block at createScaledBitmap.
                val bigBitmap = BitmapFactory.decodeFile(workDetails.getBackImage())
                val bitmap = Bitmap.createScaledBitmap(
                    bigBitmap, imgWidth, imgHeight, true
                )
                val context: Context = this@EditScreen
                photoEditor = PhotoEditor.Builder(context, binding.photoEdit)
                    .setPinchTextScalable(true).build()
                binding.photoEdit.source.setImageBitmap(bitmap)
                photoEditor.setBackground(bitmap)

                photoEditor.setOnPhotoEditorListener(photoEditListener)
                displayWidth = Resources.getSystem().displayMetrics.widthPixels
                displayHeight = Resources.getSystem().displayMetrics.heightPixels

                height = baseTempH.toFloat()
                width = baseTempW.toFloat()
                setWorkStickersData()
                setWorkTextData()
                setOverLaymenu()
                ShowDialog(false)
                photoEditor.deSelectAllView()
                // Once a work is loaded, another interstitial load runs with the count 3.
                val interstitialAdManager = AdmobAdManager.getInstance(context)
                interstitialAdManager.loadInterstitialAd(
                    this,
                    getString(R.string.interstitial_id),
                    3,
                    null
                )

            }, 500)
        }
    }

    /**
     * Builds the editor for a template: applies its ratio, waits 500 ms for layout, then sizes
     * everything to the frame's real pixel width and height.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setData() {
        baseTempH = posterDetails.getHeight()
        baseTempW = posterDetails.getWidth()
        setRatio()
        Handler().postDelayed({
            // frame11's size after layout becomes imgWidth and imgHeight, the target every
            // template coordinate is scaled to.
            imgWidth = binding.frame11.width
            imgHeight = binding.frame11.height

            // The background file sits in the template folder zipPath/pos, named by the poster's
            // background data.
            val bigBitmap = BitmapFactory.decodeFile(
                zipPath + File.separator + pos + File.separator + posterDetails.getBackgrounData().getBackground_image()
            )
            val bitmap = Bitmap.createScaledBitmap(
                bigBitmap, imgWidth, imgHeight, true
            )
            photoEditor = PhotoEditor.Builder(this@EditScreen, binding.photoEdit)
                .setPinchTextScalable(true).build()
            binding.photoEdit.source.setImageBitmap(bitmap)
            photoEditor.setBackground(bitmap)
            photoEditor.setOnPhotoEditorListener(photoEditListener)
            displayWidth = Resources.getSystem().displayMetrics.widthPixels
            displayHeight = Resources.getSystem().displayMetrics.heightPixels

            height = baseTempH.toFloat()
            width = baseTempW.toFloat()
            setStickersData()
            setTextData()
            setOverLaymenu()
            photoEditor.deSelectAllView()
            ShowDialog(false)
        }, 500L)
    }

    /**
     * Rebuilds the layers panel from the editor's current stickers; it runs after loading, after
     * adding a gallery image and after an image is removed.
     */
    fun setOverLaymenu() {
        val stickersList = photoEditor.allStickersView
        if (stickersList.size > 0) {
            binding.layersIc.visibility = View.VISIBLE
            val context: Context = this@EditScreen
            val overlayAdapter = overlayAdapter(context)
            overlayAdapter.setData(stickersList, object : overLayItemChange {
                // Dragging a row passes the move to changeStickerPos, keeping the panel order and
                // the editor's sticker order the same.
                override fun onChange(toPosition: Int, fromPosition: Int) {
                    photoEditor.changeStickerPos(toPosition, fromPosition)
                }
            })
            binding.layersView.setHasFixedSize(true)
            // Drag starts on move or on long press; the wrapped adapter from the manager, not
            // overlayAdapter itself, must be set on the list.
            val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
            mRecyclerViewDragDropManager.setInitiateOnMove(true)
            mRecyclerViewDragDropManager.setInitiateOnLongPress(true)

            //adapter
            binding.layersView.layoutManager = LinearLayoutManager(context)
            binding.layersView.adapter =
                mRecyclerViewDragDropManager.createWrappedAdapter(overlayAdapter)
            // Start dragging after long press
            mRecyclerViewDragDropManager.attachRecyclerView(binding.layersView)
        } else {
            // With no stickers the layers icon is hidden and an open panel is closed.
            binding.layersIc.visibility = View.GONE
            if (!isAnimatedLayer) showHideOverlay()
        }

    }

    /**
     * Converts each template sticker from design units to screen pixels, writes the new values
     * back into the sticker data and adds it to the editor.
     */
    private fun setStickersData() {
        stickersList = ArrayList()
        val stickers_list_size = posterDetails.getStickersList().size
        if (stickers_list_size > 0) {
            for (i in 0 until stickers_list_size) {
                val stickerData: sticker_json = posterDetails.getStickersList().get(i)
                val path =
                    zipPath + File.separator + pos + File.separator + stickerData.getStickerImage()
                // Scales from design to frame: with imgWidth 360 and width 720, an xPos of 100
                // becomes 50, before the _12sdp offset below is subtracted.
                var newsX = imgWidth.toFloat() * stickerData.getxPos() / width
                var newsY = imgHeight.toFloat() * stickerData.getyPos() / height
                var newScalX: Float
                var newScaleY: Float

                // Both coordinates move up and left by the _12sdp dimension.
                newsX -= resources.getDimension(R.dimen._12sdp)
                newsY -= resources.getDimension(R.dimen._12sdp)

                newScalX =
                    imgWidth.toFloat() * stickerData.getWidth() / width

                // Height reduces to imgWidth * h / width, so both axes use the width ratio: with
                // imgWidth 360 and width 720, a height of 400 becomes 200.
                newScaleY =
                    height * imgWidth / width * stickerData.getHeight() / height
                // A sticker that spans the full design width or height is set to the exact frame
                // size instead of the scaled value.
                if (stickerData.getWidth() == width.toInt()) {
                    newScalX = imgWidth.toFloat()
                }
                if (stickerData.getHeight() == height.toInt()) {
                    newScaleY = imgHeight.toFloat()
                }
                // The converted values overwrite the sticker_json fields, so the posterDetails
                // entries hold pixel values after this runs.
                stickerData.setxPos(newsX.toInt())
                stickerData.setyPos(newsY.toInt())
                stickerData.setWidth(newScalX.toInt())
                stickerData.setHeight(newScaleY.toInt())
                val imageItem = GifData()
                imageItem.setGifName(path)
                imageItem.setTransX(newsX)
                imageItem.setTransY(newsY)
                imageItem.setWidth(newScalX.toInt())
                imageItem.setHeight(newScaleY.toInt())
                imageItem.setRotation(0f)
                photoEditor.addImage(imageItem)
            }
        }
    }

    /**
     * Restores saved stickers with their stored position, size, scale and rotation, exactly as
     * savePage recorded them.
     */
    private fun setWorkStickersData() {
        workStickersList = ArrayList()
        workStickersList = workDetails.getStickerdetails().getStickerDataList()
        if (workStickersList != null && workStickersList.size > 0) {
            for (i in workStickersList.indices) {
                val imageItem = GifData()
                imageItem.setGifName(workStickersList[i].getPath())
                imageItem.setTransX(workStickersList[i].getS_xpos())
                imageItem.setTransY(workStickersList[i].getS_ypos())
                imageItem.setWidth(workStickersList[i].getS_width())
                imageItem.setHeight(workStickersList[i].getS_height())
                imageItem.setScalX(workStickersList[i].getsX())
                imageItem.setScalY(workStickersList[i].getsY())
                imageItem.setRotation(workStickersList[i].getRotation())
                photoEditor.addImage(imageItem)
            }
        }
    }

    /**
     * Converts each template text to screen pixels, fits its font size to the scaled box width and
     * adds it to the editor; a failing entry is skipped and the rest still load.
     */
    @SuppressLint("SetTextI18n") private fun setTextData() {
        val size = posterDetails.getTextList().size
        if (size > 0) {
            var i = 0
            while (i < size) {
                val textData = posterDetails.getTextList()[i]
                val text = textjson()
                try {
                    // A font file missing from the template folder falls back to the default asset
                    // font.
                    val fontPath =
                        zipPath + File.separator + pos + File.separator + textData.getFontPath()
                    val font = File(fontPath)
                    val typeface: Typeface
                    val font_name = font.toString()
                    typeface = if (font.exists()) {
                        Typeface.createFromFile(font)
                    } else {
                        Typeface.createFromAsset(
                            assets, resources.getString(R.string.defaultFontName)
                        )
                    }
                    val xPos = textData.getxPos()
                    val yPos = textData.getyPos()
                    val width = textData.getWidth()
                    val height = textData.getHeight()
                    val color = textData.getColor()
                    val size = textData.getSize()
                    val textMain = textData.getText()
                    text.setTypeface(typeface)
                    text.setxPos(xPos)
                    text.setyPos(yPos)
                    text.setWidth(width)
                    text.setHeight(height)
                    text.setColor(color)
                    text.setSize(size)
                    text.setText(textMain)
                    text.setFontPath(font_name)
                    val sWidth = baseTempW.toFloat()
                    val sHeight = baseTempH.toFloat()

                    val imgNewWidth = imgWidth.toFloat()
                    val imgNewHeigh = imgHeight.toFloat()
                    // Positions scale by the frame-to-design ratio on each axis, then shift by
                    // _12sdp, like the stickers.
                    val newX = imgNewWidth * xPos / sWidth - resources.getDimension(R.dimen._12sdp)
                    val newY = imgNewHeigh * yPos / sHeight - resources.getDimension(R.dimen._12sdp)
                    val scaledWidth = imgNewWidth * width / sWidth
                    var newTextSize =
                        scaledWidth - resources.getDimension(R.dimen._12sdp)
                    // Height reduces to imgWidth * height / baseTempW, scaled by the width ratio
                    // like sticker heights.
                    val newHeight =
                        (imgNewWidth * sHeight / sWidth * height / sHeight).toInt()
                    val paint = TextPaint()
                    val bounds = Rect()
                    paint.typeface = typeface
                    paint.textSize = size.toFloat()
                    val newWidth = scaledWidth.toInt()

                    // Measure the longest line so the text size fits the box width
                    if (textMain.contains("\n")) {
                        val textLine = textMain.split("\n").toTypedArray()
                        var textBiggest = ""
                        var textBiggestLength = 0
                        for (line in textLine) {
                            if (textBiggestLength < line.length) {
                                textBiggest = line
                                textBiggestLength = line.length
                            }
                        }
                        paint.getTextBounds(textBiggest, 0, textBiggest.length, bounds)
                    } else {
                        paint.getTextBounds(textMain, 0, textMain.length, bounds)
                    }
                    // Size is scaled so the longest line fills the box: size 40 measuring 300 px
                    // wide, with a box of 168 px after the offset, gives 40 * 168 / 300 = 22.4.
                    newTextSize = size.toFloat() * newTextSize / bounds.width()
                    textList.add(text)
                    photoEditor.addText(
                        typeface,
                        textMain,
                        Color.parseColor(color),
                        newX,
                        newY,
                        newTextSize,
                        newWidth,
                        newHeight,
                        null,
                        color,
                        font_name,
                        text.getAngle(),
                        true
                    )
                } catch (e: Exception) {
                    // The exception is only printed; the loop carries on with the next text.
                    e.printStackTrace()
                }
                i++
            }
        }
    }

    /**
     * Restores saved texts with stored position, size, rotation and scale; a font name with a path
     * separator loads from file, falling back to the default asset if the file is gone.
     */
    private fun setWorkTextData() {
        val textDetails = workDetails.getStickerdetails().getTextDataList()
        if (textDetails != null && textDetails.size > 0) {
            for (i in textDetails.indices) {
                val textData = textDetails[i]
                val font_name = textDetails[i].getT_text_type()
                val typeface: Typeface
                typeface = if (font_name.contains(File.separator)) {
                    val font = File(font_name)
                    if (font.exists()) {
                        Typeface.createFromFile(font)
                    } else {
                        Typeface.createFromAsset(
                            assets, resources.getString(R.string.defaultFontName)
                        )
                    }
                } else {
                    Typeface.createFromAsset(assets, font_name)
                }
                // This addText overload takes the saved scale values instead of a width and
                // height.
                photoEditor.addText(
                    typeface,
                    textData.getT_text_main(),
                    Color.parseColor(textData.getT_text_color()),
                    textData.getT_xpos(),
                    textData.getT_ypos(),
                    textData.getT_text_Size(),
                    textData.getT_text_color(),
                    font_name,
                    textData.getRotation(),
                    true,
                    textData.getScalX(),
                    textData.getScalY()
                )
            }
        }
    }

    /**
     * Builds a ConstraintLayout ratio string of width:height, such as "720:1280", so rl1 keeps the
     * design's proportions.
     */
    private fun setRatio() {
        val ratio = "$baseTempW:$baseTempH"
        val layoutParams = binding.rl1.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        binding.rl1.layoutParams = layoutParams
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gallery result: resolves a file path, copies the image through saveCustomStickers, adds
        // it as a centred image and refreshes the layers panel; an unresolved path shows the
        // unsupported toast.
        if (requestCode == Constant.REQUEST_SELECT_IMAGE_IN_ALBUM) {
            if (resultCode == RESULT_OK) {
                val realPath: String? = null
                val uri = data?.data
                if (uri != null) {
                    val absolutePath =
                        FileUtils.getRealPath(this@EditScreen, uri)
                    if (absolutePath != null) {
                        val customImage: Bitmap = BitmapFactory.decodeFile(absolutePath)
                        val fileDate = SimpleDateFormat(resources.getString(R.string.dateFormate)).format(
                            Date()
                        )
                        val fileName =
                            resources.getString(R.string.app_name) + resources.getString(R.string.dash) + fileDate + resources.getString(
                                R.string.dash
                            ) + resources.getString(R.string.png_formate)
                        val outputFile: File? =
                            editViewModel.saveCustomStickers(customImage, fileName)
                        val imageItem = GifData()
                        imageItem.setGifName(outputFile?.path ?: realPath)
                        // A 250x250 image is centred: with imgWidth 360, transX = 180 - 125 = 55.
                        imageItem.setWidth(250)
                        imageItem.setHeight(250)
                        imageItem.setTransX((imgWidth / 2 - imageItem.getWidth() / 2).toFloat())
                        imageItem.setTransY((imgHeight / 2 - imageItem.getWidth() / 2).toFloat())
                        photoEditor.addImage(imageItem)
                        setOverLaymenu()
                    } else {
                        Toast.makeText(
                            this@EditScreen,
                            resources.getString(R.string.imagenotSupport),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else if (requestCode == Constant.REQUEST_SELECT_STICKER_IN_ALBUM) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker must return the sticker path; Glide loads it as a bitmap off the main
                // thread and hands it to EditScreenResourceListener with the result data.
                val path = data.getStringExtra(Constant.posterurlKey)!!
                Glide.with(this)
                    .asBitmap()
                    .load(path).listener(EditScreenResourceListener(data, this))
                    .submit()
            }
        } else if (requestCode == Constant.SAVE_RESULT) {
            // After ShareScreen, this screen always finishes; only an OK result is passed on to
            // the caller as RESULT_OK.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tells Base which layout to inflate into the binding cast in initAllViews.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_screen
    }

    /**
     * Tells Base which view model class to create, later cast to EditViewModel in initAllViews.
     */
    override fun getViewModelClass(): Class<out ViewModel?> {
        return EditViewModel::class.java
    }
}
