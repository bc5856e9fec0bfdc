/*
 * Shows category names as a selectable list whose data arrives through setData. It marks the
 * tapped category as selected, showing it in white text, and notifies the listener set by
 * setClickListener. The adapter owns its own ArrayList, and after a tap the selection pass leaves
 * exactly one item selected.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.CategoryItemsBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick

class categoryListAdapter(contet:Context): RecyclerView.Adapter<categoryListAdapter.ViewHolder>() {
    lateinit var itemClick:onItemClick
    var context:Context
   var dataList:ArrayList<Category>
   init {
       context = contet
        dataList = ArrayList()
   }

    fun setClickListener(itemClick: onItemClick){
        this.itemClick = itemClick
    }

    fun setData(categoryList: ArrayList<Category>){
        dataList.apply {
            // Copies the elements, so later changes to the caller's list do not reach this
            // adapter. The Category objects themselves are shared, though, so the isSelected
            // changes made on a tap are visible in them.
            this.clear()
            this.addAll(categoryList)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(var binding:CategoryItemsBinding):RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  DataBindingUtil.inflate<CategoryItemsBinding>(LayoutInflater.from(parent.context), R.layout.category_items,parent,false).run {
             ViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (dataList.get(position).isSelected) holder.binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white)) else holder.binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.binding.txtTitle.setText(dataList.get(position).name+"")
        holder.itemView.setOnClickListener {
            for (d in 0..dataList.size - 1){
                dataList[d].isSelected = d == position
            }
            notifyDataSetChanged()
            // itemClick is lateinit, so it must be set before the first tap.
            itemClick.onClick(dataList[position],position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
