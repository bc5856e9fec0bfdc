package com.brivenex.postermaker.cardmaker.art.Ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.LayoutBigNativeAdMob1Binding
import com.brivenex.postermaker.cardmaker.art.databinding.LayoutBigNativeAdMobBinding
import com.brivenex.postermaker.cardmaker.art.databinding.LayoutSmallNativeAdMobBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * One shared manager for the banner, interstitial and native ads. All listener calls arrive on the
 * main thread.
 */
class AdmobAdManager private constructor() {

    /** The last native ad loaded, kept for the exit dialog; null while none has loaded. */
    var mNativeRateAd: NativeAd? = null

    /** Whether the last interstitial load failed. */
    var isAdLoadFailed = false
    var isHomeAdFirstTimeShowed = false
    var isEditAdFirstTimeShowed = false

    private var mInterstitialAd: InterstitialAd? = null
    private var interstitialCallCount = 0
    private var progressDialog: Dialog? = null

    companion object {
        private var instance: AdmobAdManager? = null

        fun getInstance(context: Context?): AdmobAdManager {
            if (instance == null) {
                instance = AdmobAdManager()
            }
            return instance!!
        }
    }

    /**
     * Loads a banner into container, replacing what it held. Adaptive to the container's width, or
     * a 300x250 rectangle when isMediumRectangle.
     */
    fun LoadAdaptiveBanner(
        context: Context,
        container: ViewGroup,
        id: String,
        listener: AdEventListener?,
        isMediumRectangle: Boolean
    ) {
        val adView = AdView(context)
        adView.setAdUnitId(id)
        if (isMediumRectangle) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        } else {
            val metrics = context.resources.displayMetrics
            var adWidthPixels = container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = metrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / metrics.density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth))
        }
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.removeAllViews()
                container.addView(adView)
                listener?.onAdLoaded(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener?.onLoadError(error.message)
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Loads an interstitial and keeps it for the next call that shows one; shows nothing. */
    fun loadInterstitialAd(activity: Activity, id: String) {
        InterstitialAd.load(activity, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isAdLoadFailed = false
                mInterstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isAdLoadFailed = true
            }
        })
    }

    /**
     * Shows an interstitial on every mode-th call (1: every call, 3: every third call). The kept ad
     * is shown if there is one, else one is loaded behind a progress dialog. callback runs when
     * the ad closes, when the load fails, or at once on calls that show none.
     */
    fun loadInterstitialAd(activity: Activity, id: String, mode: Int, callback: (() -> Unit)?) {
        interstitialCallCount++
        if (interstitialCallCount % mode != 0) {
            callback?.invoke()
            return
        }
        val keptAd = mInterstitialAd
        if (keptAd != null) {
            showInterstitial(activity, id, keptAd, callback)
            return
        }
        showProgress(activity)
        InterstitialAd.load(activity, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isAdLoadFailed = false
                dismissProgress(activity)
                showInterstitial(activity, id, ad, callback)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isAdLoadFailed = true
                dismissProgress(activity)
                callback?.invoke()
            }
        })
    }

    private fun showInterstitial(activity: Activity, id: String, ad: InterstitialAd, callback: (() -> Unit)?) {
        mInterstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback?.invoke()
                // Keep the next one ready.
                loadInterstitialAd(activity, id)
            }
        })
        ad.show(activity)
    }

    private fun showProgress(activity: Activity) {
        dismissProgress(activity)
        val dialog = Dialog(activity, R.style.WideDialog)
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.loading_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.title).text = activity.resources.getString(R.string.loading_msg)
        progressDialog = dialog
        dialog.show()
    }

    /** Closes the interstitial progress dialog if it is showing. */
    fun dismissProgress(activity: Activity) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
    }

    /**
     * Loads one native ad; on success it is also kept in mNativeRateAd and handed to
     * listener.onAdLoaded as a NativeAd.
     */
    fun LoadNativeAd(context: Context?, id: String?, listener: AdEventListener) {
        val ctx = context ?: return
        AdLoader.Builder(ctx, id)
            .forNativeAd { nativeAd ->
                mNativeRateAd = nativeAd
                listener.onAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener.onLoadError(error.message)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills frameLayout with the native ad: the big layout when isBig (its grid-cell variant when
     * isGrid too), else the small one. A null ad leaves frameLayout as it is.
     */
    fun populateUnifiedNativeAdView(
        context: Context?,
        frameLayout: FrameLayout,
        nativeAd: NativeAd?,
        isBig: Boolean,
        isGrid: Boolean
    ) {
        val ad = nativeAd ?: return
        val inflater = LayoutInflater.from(context ?: frameLayout.context)
        val adView: NativeAdView
        if (isBig) {
            if (isGrid) {
                val b = LayoutBigNativeAdMob1Binding.inflate(inflater)
                adView = b.adView
                fillNativeAdView(adView, ad, b.adTitle, b.adDescription, b.callToAction, b.adIcon, b.adAdvertiser, b.mediaView)
            } else {
                val b = LayoutBigNativeAdMobBinding.inflate(inflater)
                adView = b.adView
                fillNativeAdView(adView, ad, b.adTitle, b.adDescription, b.callToAction, b.adIcon, b.adAdvertiser, b.mediaView)
            }
        } else {
            val b = LayoutSmallNativeAdMobBinding.inflate(inflater)
            adView = b.adView
            fillNativeAdView(adView, ad, b.adTitle, b.adDescription, b.callToAction, b.adIcon, b.adAdvertiser, null)
        }
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

    private fun fillNativeAdView(
        adView: NativeAdView,
        ad: NativeAd,
        title: TextView,
        description: TextView,
        callToAction: TextView,
        icon: ImageView,
        advertiser: TextView,
        mediaView: MediaView?
    ) {
        title.text = ad.headline
        adView.setHeadlineView(title)
        description.text = ad.body
        adView.setBodyView(description)
        callToAction.text = ad.callToAction
        adView.setCallToActionView(callToAction)
        icon.setImageDrawable(ad.icon?.drawable)
        adView.setIconView(icon)
        advertiser.text = ad.advertiser
        adView.setAdvertiserView(advertiser)
        if (mediaView != null) {
            adView.setMediaView(mediaView)
        }
        adView.setNativeAd(ad)
    }
}
