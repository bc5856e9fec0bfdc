/*
 * Shows the saved poster whose path arrives in the shareKey extra and shares that file as a
 * FileProvider content URI, either to one app by package name or to any app through a multi-item
 * send. onCreate reads the path, starts native and interstitial ad loads, draws the image with
 * Glide and then wires the buttons, so imgPath is set before any share handler can run. Each
 * targeted share grants read access to the URI and shows an install-prompt toast when
 * startActivity throws. The done button requests an interstitial and finishes with RESULT_OK.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityShareScreenBinding
import com.google.android.gms.ads.nativead.NativeAd
import java.io.File

class ShareScreen : AppCompatActivity() {
    lateinit var binding: ActivityShareScreenBinding
    /**
     * Assigned once in onCreate. The !! there throws at creation if the shareKey extra is missing.
     */
    lateinit var imgPath: String
    private lateinit var loadAds: AdmobAdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_screen)
      imgPath  = intent.getStringExtra(Constant.shareKey)!!

        loadAds = AdmobAdManager.getInstance(this)
        // On load, the native ad is drawn into rlAd. The closed and error callbacks do nothing, so
        // after a failure rlAd keeps whatever the layout gave it.
        loadAds.LoadNativeAd(this,resources.getString(R.string.native_app_id),object :
            AdEventListener {
            override fun onAdLoaded(ad: Any?) {

                loadAds.populateUnifiedNativeAdView(
                    this@ShareScreen, binding.rlAd,
                    ad as NativeAd, true, false
                )

            }

            override fun onAdClosed() {


            }

            override fun onLoadError(errorCode: String) {


            }

        })
        loadAds.loadInterstitialAd(
            this,
            resources.getString(R.string.interstitial_id), 1, null
        )

        Glide.with(this).load(imgPath).into(binding.imgShareData)

        setViewClick()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun setViewClick() {
        binding.liInsta.setOnClickListener {
            instaShare()
        }
        binding.liFb.setOnClickListener {
                shareFb()
              }
        binding.liMore.setOnClickListener {

                share()
        }
        binding.liSnap.setOnClickListener {

               snapShare()
            }
        binding.liWp.setOnClickListener {
                wpShare()
        }
        binding.liDone.setOnClickListener {

            // isHomeAdFirstTimeShowed lives on the AdmobAdManager, not on this activity. The first
            // press sets it and passes 1; later presses pass 3.
            if (loadAds.isHomeAdFirstTimeShowed) {
                loadAds.loadInterstitialAd(
                    this,
                    resources.getString(R.string.interstitial_id), 3, null
                )
            } else {
                loadAds.isHomeAdFirstTimeShowed = (true)
                loadAds.loadInterstitialAd(this,resources.getString(R.string.interstitial_id), 1, null)
            }
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives RESULT_OK.
                setResult(RESULT_OK,Intent())
                onBackPressed()

        }
    }

    fun snapShare() {
        var f = File(imgPath);
        // The authority is packageName plus the provider suffix, and it must match a declared
        // FileProvider. getUriForFile throws outside the try block if it does not match or the
        // file is not under an exposed path.
        val uri: Uri = FileProvider.getUriForFile(
            this, packageName + resources.getString(
                R.string.provider
            ),f
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Assigning flags replaces any earlier ones. The read grant lets the receiving app open
        // the content URI.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = resources.getString(R.string.imageType)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // setPackage limits the Intent to one app. If that app is absent, startActivity throws
        // ActivityNotFoundException, which is caught and turned into the toast.
        shareIntent.setPackage(resources.getString(R.string.snapPackage))

        try {
            startActivity(shareIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(applicationContext,
                resources.getString(R.string.snap_install_msg)
                , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as snapShare, aimed at wpPackage and showing wp_install_msg on failure.
     */
    fun wpShare() {
        var f = File(imgPath);
        val uri: Uri =

            FileProvider.getUriForFile(
                this,
                packageName + resources.getString(
                    R.string.provider
                ),
                f
            )
        val shareIntent =
            Intent()
        shareIntent.action =
            Intent.ACTION_SEND
        shareIntent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = resources.getString(R.string.imageType)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.setPackage(resources.getString(R.string.wpPackage))
        try {
            startActivity(shareIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(applicationContext,
                resources.getString(R.string.wp_install_msg)
                , Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Same flow as snapShare, aimed at instaPack and showing insta_install_msg on failure.
     */
    fun instaShare(){
        var f = File(imgPath);
        val uri: Uri =

            FileProvider.getUriForFile(this,packageName + resources.getString(R.string.provider),f)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = resources.getString(R.string.imageType)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.setPackage(resources.getString(R.string.instaPack))
        try {
            startActivity(shareIntent);
        } catch (ex: Exception) {
            ex.printStackTrace();
            Toast.makeText(applicationContext, resources.getString(R.string.insta_install_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a one-element URI list with ACTION_SEND_MULTIPLE and no package, so the system offers
     * every matching app. Nothing here catches startActivity failures.
     */
    fun share(){
        val imageUris: ArrayList<Uri> = ArrayList<Uri>()

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.type = resources.getString(R.string.allType)

        var imgFile = File(imgPath);
        // applicationContext.packageName gives the same authority prefix as packageName in the
        // other share methods.
        var imageUri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + resources.getString(R.string.provider),
            imgFile
        )
        imageUris.add(imageUri)

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        startActivity(shareIntent)

    }

    // Tries each known Facebook package in turn until one of them accepts the share.
    private fun shareFb() {
        val f = File(imgPath);
        val uri: Uri = FileProvider.getUriForFile(this, packageName + resources.getString(R.string.provider),f)


        // Relaxes the calling thread's StrictMode policy to permit everything. Nothing restores it
        // afterwards.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build());

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = resources.getString(R.string.imageType)

        // One Intent is reused, and each setPackage overwrites the previous target. Order is
        // fbPackage, then fbPackage1 to fbPackage4. The first start that does not throw returns,
        // and exceptions are dropped silently.
        try {
            shareIntent.setPackage(resources.getString(R.string.fbPackage))
            startActivity(shareIntent)
            return
        } catch (ex: java.lang.Exception) {}

        try {
            shareIntent.setPackage(resources.getString(R.string.fbPackage1))
            startActivity(shareIntent)
            return
        } catch (ex: java.lang.Exception) {}

        try {
            shareIntent.setPackage(resources.getString(R.string.fbPackage2))
            startActivity(shareIntent)
            return
        } catch (ex: java.lang.Exception) {}

        try {
            shareIntent.setPackage(resources.getString(R.string.fbPackage3))
            startActivity(shareIntent)
            return
        } catch (ex: java.lang.Exception) {}

        try {
            shareIntent.setPackage(resources.getString(R.string.fbPackage4))
            startActivity(shareIntent)
            return
        } catch (ex: java.lang.Exception) {}

        // Reached only when all five attempts threw.
        Toast.makeText(applicationContext, resources.getString(R.string.fb_install_msg), Toast.LENGTH_SHORT).show()

    }
}
