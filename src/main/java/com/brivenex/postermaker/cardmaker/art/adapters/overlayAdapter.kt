/*
 * Shows overlay stickers as rows with a layer label and a thumbnail, and lets the user drag rows
 * to reorder them. setData fills dataList and stores the change listener. During a drag, the drag
 * library calls onMoveItem, which reports each single-step move to the listener and then applies
 * the same move to dataList. Row identity across moves comes from each sticker's id through stable
 * ids.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.OverlayItemsBinding
import com.brivenex.postermaker.cardmaker.art.interface_.overLayItemChange
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import ja.burhanrashid52.photoeditor.Custom.RepeatEditSticker

class overlayAdapter(contet: Context) : RecyclerView.Adapter<overlayAdapter.ViewHolder>(),
    DraggableItemAdapter<overlayAdapter.ViewHolder> {
    var dataList = ArrayList<RepeatEditSticker>()
    var context: Context
    lateinit var onItemChange: overLayItemChange

    /**
     * Copies the elements into dataList, so later adds or removals on stickers don't reach the
     * adapter. This must run before any drag, since onItemChange is lateinit.
     */
    fun setData(stickers: ArrayList<RepeatEditSticker>, onItemChange: overLayItemChange) {
        dataList.clear()
        dataList.addAll(stickers)
        this.onItemChange = onItemChange
        // Stable ids let the drag library follow a row by its sticker id rather than by its
        // position while rows shift during a drag.
        setHasStableIds(true);
        notifyDataSetChanged()
    }

    init {
        context = contet;
    }

    override fun getItemId(position: Int): Long {
        // Sticker ids should be distinct among the listed stickers, since two rows with the same
        // stable id cannot be told apart.
        return dataList.get(position).id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): overlayAdapter.ViewHolder {
        val binding: OverlayItemsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.overlay_items, parent, false
        )

        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: overlayAdapter.ViewHolder, position: Int) {
        // The label uses the adapter position at bind time, so the third row reads as the prefix
        // followed by 2, and a moved row's label only changes once it is rebound.
        holder.binding.txt.text = context.resources.getString(R.string.layer_prefix) + position

        // The thumbnail is decoded from the sticker's path as a bitmap and shown in imgSticker.
        Glide.with(context)
            .asBitmap()
            .load(dataList.get(position).path)
            .into(holder.binding.imgSticker);
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {

        if (onItemChange != null) {
            // The listener receives the destination position first and the source position second,
            // the reverse of this method's parameter order.
            onItemChange.onChange(toPosition, fromPosition)
        }
        // Removing and reinserting shifts the rows in between. For example, moving from 0 to 2 in
        // [A, B, C] leaves [B, C] after the removal and [B, C, A] after the insert.
        dataList.add(toPosition, dataList.removeAt(fromPosition))
    }

    /**
     * Any row may be dropped at any position.
     */
    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true;
    }

    /**
     * A drag may start from any row and from any touch point inside it.
     */
    override fun onCheckCanStartDrag(holder: ViewHolder, position: Int, x: Int, y: Int): Boolean {
        return true;
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
    }

    override fun onGetItemDraggableRange(holder: ViewHolder, position: Int): ItemDraggableRange? {
        // Returning null sets no range limit, so a row can be dragged across the whole list.
        return null;
    }

    override fun onItemDragStarted(position: Int) {

    }

    /**
     * Extends the library's draggable holder, which the drag manager uses to track each row's drag
     * state.
     */
    class ViewHolder(binding: OverlayItemsBinding) :
        AbstractDraggableItemViewHolder(binding.getRoot()) {
        var binding: OverlayItemsBinding

        init {
            this.binding = binding
        }
    }

}
