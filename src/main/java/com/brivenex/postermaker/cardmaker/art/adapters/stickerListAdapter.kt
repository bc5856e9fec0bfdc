/*
 * Shows a category's posterList as a grid of sticker images. Each cell loads its item's pURL with
 * Glide and reports a tap to itemClick, passing the item and its position. setClickListener must
 * be called before the first tap, since itemClick is lateinit and reading it unset throws.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.StickerItemsBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick

class stickerListAdapter(var context: Context, var category: Category) :
    RecyclerView.Adapter<stickerListAdapter.ViewHolder>() {

    lateinit var itemClick: onItemClick

    fun setClickListener(itemClick: onItemClick) {
        this.itemClick = itemClick
    }

    // Inflates the row layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: StickerItemsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.sticker_items, parent, false
        )
        return ViewHolder(binding)
    }

    // Binds each row in the RecyclerView
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The placeholder shows until the image loads.
        Glide.with(context).load(category.posterList.get(position).pURL)
            .placeholder(R.drawable.icon_img_placeholder).into(holder.binding.imgSticker)

        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound, and the item is looked up
            // again in posterList at tap time.
            itemClick.onClick(category.posterList.get(position), position)
        }
    }



    // Total number of rows
    override fun getItemCount(): Int {
        return category.posterList.size
    }


    /**
     * Holds the row's binding so onBindViewHolder can reach imgSticker directly.
     */
    class ViewHolder(var binding: StickerItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
