package com.brivenex.postermaker.cardmaker.art.Ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.LayoutBottomNavigationExitBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Exit bottom sheet showing the native ad kept in AdmobAdManager.mNativeRateAd. Exit closes every
 * activity of the task.
 */
class ExitDialogNative : BottomSheetDialogFragment() {
    lateinit var binding: LayoutBottomNavigationExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBottomNavigationExitBinding.inflate(inflater, container, false)
        val loadAds = AdmobAdManager.getInstance(context)
        loadAds.populateUnifiedNativeAdView(context, binding.adLayout, loadAds.mNativeRateAd, true, false)
        binding.tvExit.setOnClickListener {
            // Cleared as on HomePage's other exits, so the next launch shows the first ads again.
            loadAds.isHomeAdFirstTimeShowed = false
            loadAds.isEditAdFirstTimeShowed = false
            dismiss()
            requireActivity().finishAffinity()
        }
        return binding.root
    }
}
