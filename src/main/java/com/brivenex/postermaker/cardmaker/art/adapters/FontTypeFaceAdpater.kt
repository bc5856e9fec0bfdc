/*
 * Lists font file names from a string resource array as text entries, shows the selected entry in
 * the app color, and reports taps to the listener given to setClickListener. The selection lives
 * in each textModel's isSelected flag. getFONTStyle sets it once from the current font name. A tap
 * rewrites the flags so only the tapped entry stays selected, and then the whole list is redrawn.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivenex.postermaker.cardmaker.art.ModelClass.textModel
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.CategoryItemsBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import java.util.Arrays

/**
 * currentFontName only decides which font entry starts out selected.
 */
class FontTypeFaceAdpater(contet:Context,currentFontName:String): RecyclerView.Adapter<FontTypeFaceAdpater.ViewHolder>() {
    lateinit var itemClick:onItemClick
    var context:Context
    var fontStylepicker:List<textModel>
    init {
        context = contet
        fontStylepicker = getFONTStyle(contet,currentFontName)
    }

    fun setClickListener(itemClick: onItemClick){
        this.itemClick = itemClick
    }

    class ViewHolder(var binding: CategoryItemsBinding): RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DataBindingUtil.inflate<CategoryItemsBinding>(LayoutInflater.from(parent.context), R.layout.category_items,parent,false).run {
            ViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        if (fontStylepicker.get(position).isSelected) holder.binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.appColor)) else holder.binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        // Drops the extension for display, so an entry such as Serif.ttf shows as Serif, while a
        // name without a dot is shown whole.
        val text = fontStylepicker[position].text.substringBefore(".")



        holder.binding.liBack.background= ColorDrawable(context.resources.getColor(R.color.white))
        holder.binding.txtTitle.setText("$text")

        holder.itemView.setOnClickListener {

            // With three entries and a tap on position 1, the flags become false, true, false.
            for (d in 0..fontStylepicker.size - 1){
                fontStylepicker[d].isSelected = d == position
            }
            notifyDataSetChanged()
            // Runs after the redraw is requested and receives the tapped textModel. itemClick is
            // lateinit, so it must be set before the first tap or this access throws.
            itemClick.onClick(fontStylepicker[position],position)
        }

    }

    override fun getItemCount(): Int {
    return fontStylepicker.size
    }

    fun getFONTStyle(context: Context, currentFontName: String):List<textModel>{
        val fontNames: List<String> = ArrayList(Arrays.asList(*context.applicationContext.resources.getStringArray(R.array.fontStyle)))
        val typefaceList: MutableList<com.brivenex.postermaker.cardmaker.art.ModelClass.textModel> = ArrayList()
        for (i in fontNames.indices) {
            typefaceList.add(textModel(
                fontNames.get(i),
                !currentFontName.isEmpty() && !currentFontName.contains("/") && currentFontName == fontNames.get(i)
            )
            )
        }
        return typefaceList
    }

}
