/*
 * Shows category tabs over a horizontal pager of per-category pages, built from the category list
 * that the host activity's view model publishes. onCreateView binds the layout and takes the host
 * HomePage and its context. It then asks the view model for the remote config and observes the
 * live category list. Each emission fills the category adapter, rebuilds the pager adapter and
 * attaches tab views whose background and text color follow selection. Clicks in the category
 * adapter move the pager to the clicked position.
 */
package com.brivenex.postermaker.cardmaker.art.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.adapters.categoryListAdapter
import com.brivenex.postermaker.cardmaker.art.adapters.homePageAdapter
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityFetchDataBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.ui.HomePage
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class MyTemplates : Fragment() {
    /**
     * Set in onCreateView; as a lateinit property, any read before that throws.
     */
    lateinit var binding: ActivityFetchDataBinding

    lateinit var homePage: HomePage
    lateinit var categoryListAdapter: categoryListAdapter
    /**
     * Used to inflate tab views and resolve drawables and colors, so it must be set before
     * setCategories runs.
     */
    lateinit var context1: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_fetch_data, container, false
        )
        // Taken from the host, so an instance the system rebuilds with the no-argument constructor
        // has them as well as one from newInstance.
        context1 = requireContext()
        // The cast throws unless the hosting activity is a HomePage.
        homePage = requireActivity() as HomePage
        // Created before setListners, which registers its click listener on this instance.
        categoryListAdapter = categoryListAdapter(context1)

        initModelData()
        // The observer is registered after the fetch is requested, with this fragment's view as
        // lifecycle owner, so it goes with the view.
        setViewObservers()
        setListners()
        return binding.root
    }

    private fun setListners() {
        categoryListAdapter.setClickListener(object: onItemClick {
            override fun onClick(itemData: Any, pos: Int) {
                // The position matches the pager page because setCategories gives the same list to
                // both the adapter and the pager.
                binding.viewPager.currentItem = pos
            }
        })
    }

    private fun initModelData() {
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        homePage.dataViewModel.fetchFireBaseConfig()
    }

    private fun setViewObservers() {
        homePage.dataViewModel.categoryDataListLive.observe(
            viewLifecycleOwner,
            Observer { categoryList ->
                println("DATA : " + categoryList.size)
                // The flag is set before showHideProgress is called on the host.
                homePage.isDataloaded = true
                setCategories(categoryList)
                homePage.showHideProgress()
            })
    }

    /**
     * Runs on each emission and rebuilds the pager and tabs from the new list.
     */
    private fun setCategories(categoryList: ArrayList<Category>) {
        categoryListAdapter.setData(categoryList)

        binding.viewPager.adapter =
            homePageAdapter(childFragmentManager, lifecycle, categoryList, homePage)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // attach() creates one tab per pager page right away, titled from the list at that index,
        // so tabCount is already correct in the loop below.
        TabLayoutMediator(binding.tabCategory, binding.viewPager) { tab, position ->
            tab.customView = getTabView(categoryList[position].name, position)
        }.attach()

        // Horizontal spacing between the tabs
        for (i in 0 until binding.tabCategory.tabCount) {
            // The TabLayout's first child is the strip that holds the tab views, and child i
            // belongs to tab i.
            val tabChild = ((binding.tabCategory.getChildAt(0) as ViewGroup).getChildAt(i))
            val layoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            // The values are pixels, not dp: 20 on each side leaves 40 px between neighbouring
            // tabs.
            layoutParams.setMargins(20, 0, 20, 0)
            tabChild.requestLayout()
        }
        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view comes from getTabView, which holds li_back and txtTitle; a null
                // tab makes the cast throw.
                var li_back: LinearLayout = tab?.customView?.findViewById<View>(R.id.li_back) as LinearLayout
                li_back.background = ContextCompat.getDrawable(
                    context1,
                    R.drawable.category_back_selected
                )
                (tab?.customView?.findViewById<View>(R.id.txtTitle) as TextView)
                    .setTextColor(ContextCompat.getColor(context1, R.color.white))
            }

            // Restores the unselected look, mirroring onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                var li_back: LinearLayout = tab?.customView?.findViewById<View>(R.id.li_back) as LinearLayout
                li_back.background = ContextCompat.getDrawable(
                    context1,
                    R.drawable.category_back
                )
                (tab?.customView?.findViewById<View>(R.id.txtTitle) as TextView)
                    .setTextColor(ContextCompat.getColor(context1, R.color.black))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun getTabView(text: String, pos: Int): View {
        val v = LayoutInflater.from(context1).inflate(R.layout.category_items1, null);
        v.findViewById<TextView>(R.id.txtTitle).setSingleLine()
        v.findViewById<TextView>(R.id.txtTitle).text = text
        // Tab 0 is selected when the tabs are first added, before the listener above is
        // registered, so its selected look is applied here.
        if (pos == 0) {
            v.findViewById<LinearLayout>(R.id.li_back).background =
                ContextCompat.getDrawable(context1, R.drawable.category_back_selected)
            v.findViewById<TextView>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(context1, R.color.white))
        }
        return v
    }

    fun readJSON(jsonName: String?): String? {
        return try {
            // With a null name, the !! throws a NullPointerException, which the IOException catch
            // does not handle.
            val inputStream: InputStream = context1.assets.open(jsonName!!)
            // available() is taken as the full asset length, and a single read fills the buffer.
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // The charset name is read from a string resource.
            val charset: Charset = Charset.forName(resources.getString(R.string.utf_8))
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Sets the fields directly; onCreateView reassigns both from the host anyway.
         */
        fun newInstance(homePage: HomePage, context: Context): MyTemplates {
            val myTemplates = MyTemplates()
            myTemplates.homePage = homePage
            myTemplates.context1 = context
            return myTemplates
        }
    }
}
