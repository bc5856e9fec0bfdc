/*
 * Backs a ViewPager2 with one postersFragment page per category, creating each page through
 * postersFragment.newInstance with that category and the HomePage activity.
 */
package com.brivenex.postermaker.cardmaker.art.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.fragments.postersFragment
import com.brivenex.postermaker.cardmaker.art.ui.HomePage

class homePageAdapter (
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: ArrayList<Category>,
    var activity: HomePage
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var fragmentList=ArrayList<postersFragment>()
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
       val fragment=postersFragment.newInstance(categories[position],activity)
        // Each call appends, so the list follows creation order rather than page position and
        // grows whenever a page fragment is created again.
        fragmentList.add(fragment)
        return fragment
    }
}
