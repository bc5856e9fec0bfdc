/*
 * Shows the sticker categories of one kind as horizontally swiped pages, with a tab for each.
 * onCreate reads the StickersType extra to pick the title, then subscribes to RxBus for a
 * CategoryList. The pager and tabs are built only in setInitialData, once such a list arrives, so
 * until then the screen shows just its layout. The list is sorted by name before the tabs are
 * attached, so tab labels follow that sorted order. Highlighting is done by hand: getTabView marks
 * position 0, and the selection listener swaps the background and text colour as tabs change.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.CategoryList
import com.brivenex.postermaker.cardmaker.art.ModelClass.StickersType
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.Utils.RxBus
import com.brivenex.postermaker.cardmaker.art.adapters.ViewStateAdapter
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityStickersSelectionBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Collections

class StickersSelection : AppCompatActivity() {
    lateinit var binding: ActivityStickersSelectionBinding
    lateinit var sticker_type: StickersType
    lateinit var categoryList: CategoryList
    lateinit var adapter: ViewStateAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_selection)
        // The extra must be a StickersType, since a missing extra or one of another type makes
        // this cast throw. A value matching none of the four branches below keeps the title text
        // from the layout.
        sticker_type = intent.getSerializableExtra("stickerType") as StickersType
        if (sticker_type == StickersType.BACKGROUND) {
            binding.tvTitle.setText(resources.getString(R.string.background_title))
        } else if (sticker_type == StickersType.GRAPHICS) {
            binding.tvTitle.setText(resources.getString(R.string.graphics_title))
        } else if (sticker_type == StickersType.SHAPES) {
            binding.tvTitle.setText(resources.getString(R.string.shapes_title))
        } else if (sticker_type == StickersType.TEXTAREA) {
            binding.tvTitle.setText(resources.getString(R.string.textarea_title))
        }
        initializeRxBus()
        binding.imgBack.setOnClickListener { onBackPressed() }
    }

    private fun initializeRxBus() {
        // Subscription happens on the io scheduler, but results are delivered on the main thread,
        // which the view changes in setInitialData require. distinctUntilChanged drops a
        // CategoryList equal to the one just received, so posting the same list again does not
        // rebuild the pager.
        val subscription = RxBus.getInstance().toObservable(CategoryList::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe { result ->
                if (result != null) {
                    setInitialData(result)
                }
            }
        // The subscription is handed to RxBus under this activity as its key.
        RxBus.getInstance().addSubscription(this, subscription)
    }

    fun setInitialData(categoryList: CategoryList) {
        this.categoryList = categoryList
        // The list is sorted in place, so the received CategoryList object itself is reordered.
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
        Collections.sort(categoryList.categoryArrayList) { obj1: Category, obj2: Category ->
            obj1.name.compareTo(
                obj2.name
            )
        }
        adapter = ViewStateAdapter(supportFragmentManager, lifecycle, this)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = adapter
        // Each tab's view takes the category name at the same position, so if the pager reports
        // more pages than there are categories, this lookup throws.
        TabLayoutMediator(
            binding.tabCatagory, binding.viewPager
        ) { tab: TabLayout.Tab, pos: Int ->
            tab.customView = getTabView(
                categoryList.categoryArrayList[pos].name, pos
            )
        }.attach()
        // This listener is added after attach(), so it does not run for the initial selection. The
        // pos == 0 branch in getTabView covers that first highlight instead.
        binding.tabCatagory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This relies on the custom view set by getTabView, and a tab without one throws
                // here.
                val li_back = tab?.customView!!.findViewById<LinearLayout>(R.id.li_back)
                li_back.background = ContextCompat.getDrawable(
                    this@StickersSelection, R.drawable.category_back_selected
                )
                val txtTitle = tab.customView!!.findViewById<TextView>(R.id.txtTitle)
                txtTitle.setTextColor(
                    ContextCompat.getColor(
                        this@StickersSelection, R.color.white
                    )
                )
            }

            // Mirrors onTabSelected, putting back the plain category_back background and black
            // text.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val li_back = tab?.customView!!.findViewById<LinearLayout>(R.id.li_back)
                li_back.background = ContextCompat.getDrawable(
                    this@StickersSelection, R.drawable.category_back
                )
                val txtTitle = tab.customView!!.findViewById<TextView>(R.id.txtTitle)
                txtTitle.setTextColor(
                    ContextCompat.getColor(
                        this@StickersSelection, R.color.black
                    )
                )
            }

            // Reselecting a tab leaves its look unchanged.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun getTabView(text: String, pos: Int): View {
        // The view is inflated with no parent, so it has no layout params until TabLayout adds it
        // as the tab's custom view.
        val v: View = LayoutInflater.from(this).inflate(R.layout.category_items1, null)
        val tv = v.findViewById<View>(R.id.txtTitle) as TextView
        // Single-line mode keeps long category names from wrapping inside the tab.
        tv.setSingleLine()
        tv.text = text
        // The first tab starts out highlighted
        if (pos == 0) {
            val li_back = v.findViewById<View>(R.id.li_back) as LinearLayout
            li_back.background = ContextCompat.getDrawable(
                this, R.drawable.category_back_selected
            )
            val txtTitle = v.findViewById<View>(R.id.txtTitle) as TextView
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        return v
    }
}
