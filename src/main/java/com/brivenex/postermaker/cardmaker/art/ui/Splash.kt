/*
 * Shows a portrait splash screen for two seconds while an interstitial ad starts loading, then
 * opens HomePage and closes itself. Before that, it sets the shared Constant.isShplashScreen flag
 * to record that the splash screen has run.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.ActivitySplashBinding

class Splash : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    private lateinit var loadAds: AdmobAdManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Constant.isShplashScreen = true
        loadAds = AdmobAdManager.getInstance(this)
        // Ad loading starts through the singleton manager before the layout is set, so the request
        // runs while the splash is shown.
        loadAds.loadInterstitialAd(this, getResources().getString(R.string.interstitial_id))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // After 2000 ms HomePage is started, and finish() removes the splash from the back stack,
        // so Back from HomePage does not return here.
        Handler().postDelayed({
            startActivity(Intent(this, HomePage::class.java))
            finish()
        },2000)

    }

}
