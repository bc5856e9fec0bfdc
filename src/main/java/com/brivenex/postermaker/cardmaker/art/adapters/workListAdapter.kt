/*
 * Shows saved works in a RecyclerView grid with one native ad slot mixed in. setData or addWork
 * fill dataList, getItemViewType picks a work or ad cell by whether the entry is a WorkDetails,
 * and onBindViewHolder either loads a preview image or asks AdmobAdManager for a native ad. A long
 * press toggles deleteMode, which shows each cell's delete button and swaps icons on the owning
 * MyWork fragment. The delete dialog reports the removal through itemRemove, then switches that
 * fragment between its empty and list views. setClickListener must run before any tap or delete,
 * since both listeners are lateinit.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.AdlayoutGrid1Binding
import com.brivenex.postermaker.cardmaker.art.databinding.WorkItemBinding
import com.brivenex.postermaker.cardmaker.art.fragments.MyWork
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.interface_.onItemRemove
import com.google.android.gms.ads.nativead.NativeAd

@Suppress("UNCHECKED_CAST")
class workListAdapter(var context: Context, var workFragment: MyWork) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds WorkDetails entries plus at most one non-WorkDetails marker (`true`), placed at index 1,
     * which is rendered as the native ad slot. Deleting the first work moves it to index 0.
     */
    var dataList: MutableList<Any> = mutableListOf()
    /**
     * Shared by every work cell. When true, taps do nothing and each cell shows liDeletePage. Both
     * enableDisabledeleteMode and a long press on any work cell change it.
     */
    private var deleteMode = false

    lateinit var itemClick: onItemClick
    lateinit var itemRemove: onItemRemove

    /**
     * Any entry that is not a WorkDetails, which here is only the `true` marker, maps to adType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is WorkDetails) {
            postType
        } else {
            adType
        }
    }

    companion object {
        /**
         * These codes are compared in onCreateViewHolder and onBindViewHolder, so the two values
         * must stay distinct.
         */
        var postType = 0
        var adType = 1
    }

    fun setClickListener(itemClick: onItemClick, itemRemove: onItemRemove) {
        this.itemClick = itemClick
        this.itemRemove = itemRemove
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(workList: List<WorkDetails>) {
        dataList.clear()
        dataList.addAll(workList)
        if (dataList.size > 1)
            dataList.add(1, true)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun enableDisabledeleteMode(isEnable: Boolean) {
        deleteMode = isEnable
        notifyDataSetChanged()
    }

    fun addWork(data: WorkDetails) {
        // The new work is always appended at the end and announced before any marker is added.
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
        if (dataList.size > 1)
            // Only a list with no ad marker yet gets one. Appending w1 to [w0] gives [w0, w1], then
            // [w0, ad, w1].
            if (dataList.all { it is WorkDetails }) {
                dataList.add(1, true)
                notifyItemInserted(1)
            }
    }

    /**
     * Replaces every entry whose id equals data.id and skips the ad marker. An unknown id changes
     * nothing.
     */
    fun updateWork(data: WorkDetails) {
        val size = dataList.size
        if (size > 0) {
            for (i in 0 until size) {
                if (dataList[i] is WorkDetails) {
                    if ((dataList[i] as WorkDetails).id == data.id) {
                        dataList[i] = data
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == adType) {
            val binding: AdlayoutGrid1Binding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.adlayout_grid1, parent, false
            )
            AdViewHolder(binding)
        } else {
            val binding: WorkItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.work_item, parent, false
            )
            WorkViewHolder(binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // Each bind of the ad cell starts a fresh native ad load. The ad is drawn into rlAd only
        // on success, so on an error or close the slot keeps its inflated layout.
        if (getItemViewType(position) == adType) {
            val adHolder = holder1 as AdViewHolder
            val loadAds = AdmobAdManager.getInstance(context)
            loadAds.LoadNativeAd(
                context, context.resources.getString(R.string.native_app_id), object : AdEventListener {
                    override fun onAdClosed() {
                    }

                    override fun onAdLoaded(`object`: Any?) {
                        loadAds.populateUnifiedNativeAdView(
                            context, adHolder.binding.rlAd, `object` as NativeAd, true, true
                        )
                    }

                    override fun onLoadError(errorCode: String?) {

                    }

                })
        } else {
            val holder: WorkViewHolder = holder1 as WorkViewHolder
            // INVISIBLE rather than GONE keeps the delete button's space, so the cell keeps its
            // size in both modes.
            if (deleteMode) {
                holder.binding.liDeletePage.visibility = View.VISIBLE
            } else {
                holder.binding.liDeletePage.visibility = View.INVISIBLE
            }
            if (dataList[holder.adapterPosition] is WorkDetails) {
                Glide.with(context)
                    .asBitmap().load((dataList[holder.adapterPosition] as WorkDetails).previewPath)
                    .into(holder.binding.imgPoster)
            }
            // Passes the entry found through adapterPosition at click time together with the
            // position captured when the cell was bound.
            holder.itemView.setOnClickListener { view: View? ->
                if (!deleteMode) {
                    itemClick.onClick(
                        dataList[holder.adapterPosition],
                        position
                    )
                }
            }
            // Flips deleteMode for the whole list and mirrors it on the fragment. While deleting,
            // the fragment shows the done icon and hides settings; otherwise it restores the
            // delete icon and settings. notifyDataSetChanged rebinds every cell so all delete
            // buttons show or hide. Returning true consumes the long press.
            holder.itemView.setOnLongClickListener { view: View? ->
                deleteMode = !deleteMode
                if (deleteMode) {
                    workFragment.binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.iv_done))
                    workFragment.binding.imgSetting.visibility = View.INVISIBLE
                } else {
                    workFragment.binding.imgSetting.visibility = View.VISIBLE
                    workFragment.binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.iv_delete))
                }
                notifyDataSetChanged()
                true
            }
            holder.binding.liDeletePage.setOnClickListener { view: View? ->
                showDeleteDialog(
                    holder.adapterPosition
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDeleteDialog(pos: Int) {
        val dialog = Dialog(context, R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.delete_dialog)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val liCancel = dialog.findViewById<LinearLayout>(R.id.li_cancel)
        val liDelete = dialog.findViewById<LinearLayout>(R.id.li_delete)
        liDelete.setOnClickListener {
            // The listener is told before the entry leaves dataList, so the cast still finds the
            // WorkDetails at pos.
            itemRemove.onRemove(dataList[pos] as WorkDetails)
            dataList.remove(dataList[pos])
            notifyItemRemoved(pos)
            // Only the ad placeholder is left, so drop it as well
            if (dataList.size == 1 && dataList[0] !is WorkDetails) {
                dataList.clear()
                notifyDataSetChanged()
            }
            // Once nothing is left, the fragment shows its no-data text and hides the list. It
            // then triggers imgDelete's click handler before hiding that button.
            if (dataList.size <= 0) {
                workFragment.loadNativeAd(true)
                workFragment.binding.txtNodata.visibility = View.VISIBLE
                workFragment.binding.rvMywork.visibility = View.GONE
                workFragment.binding.imgDelete.performClick()
                workFragment.binding.imgDelete.visibility = View.GONE
            } else {
                workFragment.binding.txtNodata.visibility = View.GONE
                workFragment.loadNativeAd(false)
                workFragment.binding.rvMywork.visibility = View.VISIBLE
                workFragment.binding.imgDelete.visibility = View.VISIBLE
            }
            dialog.dismiss()
        }
        liCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun getItemCount(): Int {
        // The count includes the ad marker, so two works give three cells.
        return dataList.size
    }

    class WorkViewHolder(var binding: WorkItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class AdViewHolder(val binding: AdlayoutGrid1Binding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Refers to the same binding object passed to the constructor.
         */
        var binding1: AdlayoutGrid1Binding = binding
    }
}
