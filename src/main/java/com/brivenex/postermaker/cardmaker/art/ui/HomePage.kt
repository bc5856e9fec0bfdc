/*
 * Home screen activity that hosts two pages in a ViewPager2, templates at index 0 and saved work
 * at index 1, switched only by two tab buttons whose icons are tinted to mark the active page.
 * onCreate runs a fixed order: get the ad manager, build the loading dialog, bind views and the
 * view model and request storage permissions, create the sticker folders, add the pages, then
 * attach click handlers. When the permission check reports, banner and interstitial ads are
 * loaded, and the interstitial callback uses isDataloaded to decide whether the loading dialog
 * stays up. Back presses and the rate dialog share rating_count and the ad manager's first-time
 * flags, and a successful save result jumps to the work page.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.Ads.ExitDialogNative
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.adapters.MyViewPagerAdapter
import com.brivenex.postermaker.cardmaker.art.base.Base
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityHomePageBinding
import com.brivenex.postermaker.cardmaker.art.fragments.MyTemplates
import com.brivenex.postermaker.cardmaker.art.fragments.MyWork
import com.brivenex.postermaker.cardmaker.art.viewModels.DataListViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File

class HomePage : Base() {
    lateinit var adapter: MyViewPagerAdapter
    lateinit var dataViewModel: DataListViewModel
    // Renamed getter so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    lateinit var title: TextView
    private lateinit var binding: ActivityHomePageBinding
    /**
     * Read only by showHideProgress: while false the loading dialog is shown, once true it is
     * dismissed. It starts false and nothing in this class sets it.
     */
    var isDataloaded=false
    /**
     * Stars picked in the rate dialog, where 0 means none yet; initRateDialog resets it to 0 so a
     * choice from an earlier dialog does not carry over.
     */
    private var rating_count = 0
    private lateinit var loadAds: AdmobAdManager
    /**
     * Built once in initializeDialog and reused by ShowDialog; being lateinit, ShowDialog must not
     * run before onCreate has called initializeDialog.
     */
    private lateinit var LoadingDialog: Dialog

    override fun getLayoutId(): Int {
        return R.layout.activity_home_page
    }

    override fun getViewModelClass(): Class<out ViewModel> {
        return DataListViewModel::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ApplicationUtils.getAppComponent().inject(this)
        loadAds = AdmobAdManager.getInstance(this)

        // initializeDialog comes first so the dialog exists before any ad callback can show it,
        // and initAllViews must precede setupTabLayout and setClicks because it assigns binding,
        // which they use.
        initializeDialog()
        initAllViews()
        setInitialPaths()
        setupTabLayout()
        setClicks()
    }

    fun initializeDialog() {
        LoadingDialog = Dialog(this, R.style.WideDialog)
        // FEATURE_NO_TITLE has to be requested before setContentView.
        LoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back may cancel the dialog, but a touch outside it may not.
        LoadingDialog.setCancelable(true)
        LoadingDialog.setContentView(R.layout.loading_dialog)
        LoadingDialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets only the shape drawn by loading_dialog show.
        LoadingDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        title = LoadingDialog.findViewById(R.id.title)
        title.setText(resources.getString(R.string.loading_msg))
    }

    /**
     * Each branch checks isShowing first, so repeated calls with the same flag neither show the
     * dialog twice nor dismiss one that is not up.
     */
    fun ShowDialog(isShow: Boolean) {
        if (isShow) {
            if (!LoadingDialog.isShowing) {
                LoadingDialog.show()
            }
        } else {
            if (LoadingDialog.isShowing) {
                LoadingDialog.dismiss()
            }
        }
    }

    private fun setClicks() {
        // Sets the pager page directly, since swiping is disabled; the active tab icon gets
        // appColor and the other black.
        binding.liMyWork.setOnClickListener {
            findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
            binding.imgTemplate.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.imgMywork.setColorFilter(ContextCompat.getColor(this, R.color.appColor))
        }
        binding.liTemplates.setOnClickListener {
            // Index 1 is MyWork because setupTabLayout adds it second; if that page is in delete
            // mode, removeBack is called before switching to templates.
            val fragment = adapter.getItem(1)
            if (fragment is MyWork) {
                val myWork: MyWork = fragment
                if (myWork.isDeleteMode) {
                    myWork.removeBack()
                }
            }
            findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
            binding.imgTemplate.setColorFilter(ContextCompat.getColor(this, R.color.appColor))
            binding.imgMywork.setColorFilter(ContextCompat.getColor(this, R.color.black))
        }
    }

    private fun initAllViews() {
        // Both casts rely on Base building the binding from getLayoutId and the view model from
        // getViewModelClass, which here give activity_home_page and DataListViewModel.
        binding = getBinding() as ActivityHomePageBinding
        dataViewModel = getViewModel() as DataListViewModel
        binding.setViewmodel(dataViewModel)

        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Ads load as soon as the check reports, whether or not the permissions were
                    // granted.
                    loadInterAds()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                }
            }).check()
        // A directory under app-private filesDir named by app_name, ending in a separator so a
        // file name can be appended directly, for example <filesDir>/<app_name>/name.png.
        Constant.outputPath =
            filesDir.absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator
    }
     private fun loadInterAds() {
        // runOnUiThread keeps the banner view work on the main thread, whichever thread delivers
        // the permission callback.
        runOnUiThread(Runnable {
            // Puts an adaptive banner for banner_id into the rlAd container; the null and false
            // arguments are passed as they stand.
            loadAds.LoadAdaptiveBanner(
                this, binding.rlAd, resources.getString(
                    R.string.banner_id
                ), null, false
            )
            // Its completion callback clears isInterShow, shows or hides the loading dialog and
            // clears isShplashScreen 2000 ms later.
            loadAds.loadInterstitialAd(this, resources.getString(R.string.interstitial_id), 1) {
                loadAds.dismissProgress(this)
                Constant.isInterShow = false
                showHideProgress()
                Handler(Looper.getMainLooper()).postDelayed({ Constant.isShplashScreen = false }, 2000)
            }
            // Set right after the interstitial is requested; the completion callback above sets it
            // back to false.
            Constant.isInterShow=true
        })
    }

    private fun setupTabLayout() {
        // The order of the addFragment calls fixes the page indices that setClicks, onBackPressed
        // and onActivityResult depend on: MyTemplates is 0 and MyWork is 1.
        adapter = MyViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(
            MyTemplates.newInstance(this, this),
            resources.getString(R.string.templates)
        )
        adapter.addFragment(MyWork.newInstance(this), resources.getString(R.string.Work))
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // With swipes off, the page changes only through the tab buttons or onActivityResult,
        // which also update the icon tints, so the tint always matches the page.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.adapter = adapter
    }


    override fun onBackPressed() {
        // On the work page, back only calls removeBack while MyWork is in delete mode; if page 1
        // is not a MyWork, nothing happens. Otherwise both branches make the same three-way
        // choice: show the native exit dialog if mNativeRateAd is loaded, else show the rate
        // dialog if no rating is stored, else clear the ad flags and leave normally.
        if (binding.viewPager.currentItem == 1) {
            val fragment = adapter.getItem(1)
            if (fragment is MyWork) {
                val myWork: MyWork = fragment
                if (myWork.isDeleteMode) {
                    myWork.removeBack()
                } else {
                    if (AdmobAdManager.getInstance(this).mNativeRateAd != null) {
                        val exitDialog = ExitDialogNative()
                        exitDialog.show(supportFragmentManager, exitDialog.tag)
                    } else if (ApplicationUtils.getRate() != true) {
                        initRateDialog()
                    } else {
                        // Both first-time-shown ad flags are reset before the activity closes.
                        loadAds.isHomeAdFirstTimeShowed=false
                        loadAds.isEditAdFirstTimeShowed=false
                        super@HomePage.onBackPressed()
                    }
                }
            }
        } else {
            if (AdmobAdManager.getInstance(this).mNativeRateAd != null) {
                val exitDialog = ExitDialogNative()
                exitDialog.show(supportFragmentManager, exitDialog.tag)
            } else if (ApplicationUtils.getRate()!=true) {
                initRateDialog()
            } else {
                loadAds.isHomeAdFirstTimeShowed=false
                loadAds.isEditAdFirstTimeShowed=false
                super@HomePage.onBackPressed()
            }
        }
    }


    private fun initExitDialog() {
        // Asks the user to confirm leaving: the positive button dismisses the dialog and finishes
        // this activity, while the negative one only dismisses it. Html.fromHtml lets the resource
        // strings carry markup.
        AlertDialog.Builder(this, R.style.AlertDialogCustom1)
            .setTitle(Html.fromHtml(resources.getString(R.string.exit_string)))
            .setMessage(Html.fromHtml(resources.getString(R.string.exit_warning)))
            .setPositiveButton(
                Html.fromHtml(resources.getString(R.string.exit_yes)),
                DialogInterface.OnClickListener { dialogInterface, which ->
                    dialogInterface.dismiss()
                    finish()
                })
            .setNegativeButton(
                Html.fromHtml(resources.getString(R.string.exit_cancel)),
                DialogInterface.OnClickListener { dialogInterface, which -> dialogInterface.dismiss() })
            .create().show()
    }

    /**
     * Builds a new dialog on each call. Each star sets rating_count to its own number and fills
     * every star up to it; for example, tapping rate3 fills stars 1 to 3, empties 4 and 5, and
     * stores 3.
     */
    private fun initRateDialog() {
        rating_count = 0
        val dialog =
            Dialog(this, R.style.rateDioalog)
        dialog.setContentView(R.layout.dialog_rate_us1)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        val later = dialog.findViewById<Button>(R.id.later)
        val liRate = dialog.findViewById<ImageView>(R.id.li_rate)
        val rate1 = dialog.findViewById<ImageView>(R.id.rate_1)
        val rate2 = dialog.findViewById<ImageView>(R.id.rate_2)
        val rate3 = dialog.findViewById<ImageView>(R.id.rate_3)
        val rate4 = dialog.findViewById<ImageView>(R.id.rate_4)
        val rate5 = dialog.findViewById<ImageView>(R.id.rate_5)

        rate1.setOnClickListener {
            rating_count = 1
            rate1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
        }

        rate2.setOnClickListener {
            rating_count = 2
            rate1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
        }

        rate3.setOnClickListener {
            rating_count = 3
            rate1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
            rate5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
        }

        rate4.setOnClickListener {
            rating_count = 4
            rate1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.start_empty))
        }

        rate5.setOnClickListener {
            rating_count = 5
            rate1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
            rate5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_star))
        }

        // Closes every activity in this task without storing a rating, so getRate stays unset and
        // the dialog is offered again on a later back press.
        later.setOnClickListener {
            loadAds.isHomeAdFirstTimeShowed=false
            loadAds.isEditAdFirstTimeShowed=false
            dialog.dismiss()
            finishAffinity()
        }

        liRate.setOnClickListener {
            // Submitting with no star chosen shows rate_msg and leaves the dialog open.
            if (rating_count == 0) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.rate_msg),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                dialog.dismiss()
                // The rating flag is stored before any intent starts, so onBackPressed skips this
                // dialog from then on, whatever the user does in the store or mail app.
                ApplicationUtils.putRate(true)
                // High ratings go to the store page, low ones to a feedback e-mail
                if (rating_count >= 4) {
                    // For 4 or 5 stars the URI is the playStore string followed by packageName;
                    // for 1 to 3 stars, the else branch below builds a SENDTO URI from mail_msg
                    // followed by the URI-encoded feedback_email, with app_name as the subject.
                    val url =
                        resources.getString(R.string.playStore) + packageName
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
                } else {
                    val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse(
                            resources.getString(R.string.mail_msg) + Uri.encode(
                                resources.getString(R.string.feedback_email)
                            )
                        )
                    )
                    intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    // The chooser is started inside try so that, when no activity can handle the
                    // intent, email_warning is shown instead of the app crashing.
                    try {
                        startActivity(
                            Intent.createChooser(
                                intent,
                                resources.getString(R.string.send_to)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            resources.getString(R.string.email_warning),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        dialog.show()
        // Called after show(), so back can still dismiss the dialog.
        dialog.setCancelable(true)
    }

    /**
     * Builds three nested folders under filesDir/app_name: stickers, stickers/customstickers and
     * stickers/background, each path ending in a separator. mkdirs also creates any missing
     * parents, so the first call creates the app_name folder as well.
     */
    private fun setInitialPaths() {
        Constant.stickerPath =
            filesDir.absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator + resources.getString(
                R.string.stickers
            ) + File.separator
        Constant.customstickerPath =
            filesDir.absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator + resources.getString(
                R.string.stickers
            ) + File.separator + resources.getString(R.string.customstickers) + File.separator
        Constant.backstickerPath =
            filesDir.absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator + resources.getString(
                R.string.stickers
            ) + File.separator + resources.getString(R.string.background) + File.separator
        var mFile = File(Constant.stickerPath)
        if (!mFile.exists()) {
            mFile.mkdirs()
        }
        mFile = File(Constant.customstickerPath)
        if (!mFile.exists()) {
            mFile.mkdirs()
        }

        mFile = File(Constant.backstickerPath)
        if (!mFile.exists()) {
            mFile.mkdirs()
        }

    }

    /**
     * Maps isDataloaded onto ShowDialog; the interstitial completion callback calls it once ad
     * loading finishes.
     */
    fun showHideProgress(){
        if (isDataloaded) {
            ShowDialog(false)
        } else{
            ShowDialog(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a SAVE_RESULT that returns RESULT_OK switches to the work page, with the same tints
        // as tapping liMyWork; every result is still passed to super.
        if (requestCode == Constant.SAVE_RESULT && resultCode == Activity.RESULT_OK) {
            findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
            binding.imgTemplate.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.imgMywork.setColorFilter(ContextCompat.getColor(this, R.color.appColor))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
