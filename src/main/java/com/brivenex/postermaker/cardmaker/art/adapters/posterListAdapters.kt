/*
 * Shows a category's posters in a grid, with the cell at position 1 given to a native ad.
 * getItemViewType picks the cell type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then either requests an ad and fills the cell when it arrives, or loads the
 * poster image and attaches a tap handler. The item count equals the poster list size, so the ad
 * takes the slot of the poster at index 1. setOnClickListener must run before any poster is
 * tapped, because onItemClick is lateinit.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.AdlayoutGridBinding
import com.brivenex.postermaker.cardmaker.art.databinding.PosterItemsBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.google.android.gms.ads.nativead.NativeAd

class posterListAdapters(var category: Category, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var onItemClick: onItemClick
    fun setOnClickListener(click: onItemClick) {
        onItemClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == adType) {
            val binding: AdlayoutGridBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.adlayout_grid, parent, false
            )
            return AdViewHolder(binding)
        } else {
            val binding: PosterItemsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.poster_items, parent, false
            )
            return PosterViewHolder(binding)
        }
    }

    fun setData(posterList: ArrayList<Poster>) {
        // The new list is written into the category object itself, so any other holder of that
        // category sees the replacement. The whole grid is then rebound.
        this.category.posterList = posterList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 0 gives postType, position 1 gives adType, and position 2 onward
        // gives postType again.
        var type: Int = postType
        if (position == 1) {
            type = adType
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == adType) {
            val adHolder = holder as AdViewHolder
            // Each bind of the ad cell starts a new native ad request. This includes rebinding
            // after scrolling or after setData.
            val loadAds = AdmobAdManager.getInstance(context)
            loadAds.LoadNativeAd(context, context?.resources?.getString(R.string.native_app_id),
                object : AdEventListener {
                    override fun onAdClosed() {
                    }

                    override fun onLoadError(errorCode: String?) {
                    }

                    // The loaded object is cast to NativeAd and rendered into the rlAd container
                    // of the holder captured at bind time.
                    override fun onAdLoaded(`object`: Any?) {
                        loadAds.populateUnifiedNativeAdView(
                            context, adHolder.binding.rlAd, `object` as NativeAd, true, true
                        )
                    }
                })
        } else {

            val posterHolder = holder as PosterViewHolder
            // With a null context no image request is made, but the tap handler below is still
            // attached.
            if (context != null) {
                posterHolder.setData(category.posterList.get(position), context!!)
            }
            posterHolder.itemView.setOnClickListener {
                // The cell is made unclickable for 500 ms, so further taps in that window are
                // ignored. The handler uses the position captured when the cell was bound.
                posterHolder.itemView.isClickable = false
                onItemClick.onClick(category.posterList.get(position), position);
                // The no-argument Handler posts to the looper of the thread running this click,
                // which is the UI thread.
                Handler().postDelayed({ posterHolder.itemView.isClickable = true }, 500)
            }
        }
    }

    override fun getItemCount(): Int {
        return category.posterList.size
    }

    /**
     * Loads one poster image and, once it arrives, swaps the shimmer placeholder for the image.
     */
    class PosterViewHolder(val binding: PosterItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding1: PosterItemsBinding
        fun setData(poster: Poster, context: Context) {
            Glide.with(context).load(poster.pURL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true marks the failure as handled, so Glide sets no error
                        // drawable and the shimmer stays visible.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerRecyclerView.hideShimmerAdapter()
                        binding.shimmerRecyclerView.visibility = View.GONE
                        // The height reset is posted to run after the image is set, letting the
                        // container size itself to the loaded poster.
                        binding.imgPoster.post { binding.li1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }

                        // Returning false lets Glide still place the drawable into imgPoster.
                        return false
                    }

                }).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgPoster)
        }

        init {
            this.binding1 = binding
        }
    }

    class AdViewHolder(val binding: AdlayoutGridBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding1: AdlayoutGridBinding

        init {
            this.binding1 = binding
        }
    }

    companion object {
        /**
         * These view-type values are shared by every instance of the adapter. Both creation and
         * binding compare against them.
         */
        var postType = 0
        var adType = 1
    }
}
