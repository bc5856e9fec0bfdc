/*
 * Shows color swatches parsed from a string resource array, tinting each item's background with
 * its color and reporting taps to the listener given to setOnColorPickerClickListener. The colors
 * are parsed once during construction. The listener must be set before any swatch is tapped.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.ColorPickerItemListBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick

class ColorPickerAdapters(context: Context) :
    RecyclerView.Adapter<ColorPickerAdapters.ViewHolder>(){
    lateinit var context:Context;
    var colorPickerColors = listOf<Int>()
    lateinit var onColorDone:onItemClick
    init {
        colorPickerColors = getDefaultColors(context)
    }
    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on anything else, so one bad entry in the array makes constructing
     * the adapter fail.
     */
    fun getDefaultColors(context: Context):List<Int>{
        val  TotolArray= context.resources.getStringArray(R.array.Customcolors)
        return TotolArray.map { color ->
            Color.parseColor(color)
        }
    }

    fun setOnColorPickerClickListener(click: onItemClick){
        onColorDone = click
    }


    class ViewHolder(binding1:ColorPickerItemListBinding): RecyclerView.ViewHolder(binding1.root) {
        var binding = binding1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DataBindingUtil.inflate<ColorPickerItemListBinding>(LayoutInflater.from(parent.context), R.layout.color_picker_item_list,parent,false).run {
            ViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.colorPickerView.background.apply {
            // MULTIPLY scales each channel of the background by the swatch color, so a white
            // background shows exactly that color while keeping the drawable's shape.
            colorFilter= PorterDuffColorFilter(colorPickerColors[position], PorterDuff.Mode.MULTIPLY)
        }.let {
            holder.binding.colorPickerView.background = it
        }
        holder.binding.root.setOnClickListener {
            if (onColorDone!=null){
                // Sends both the color int and the position captured when this item was bound.
                onColorDone.onClick(colorPickerColors[position],position)
            }

        }
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

}
