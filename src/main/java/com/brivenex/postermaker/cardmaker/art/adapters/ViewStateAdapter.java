/*
 * Supplies a ViewPager2 with one stickersFragment page per category, reading activity.categoryList
 * each time it is asked. Both the page count and each page's category come from that list, so it
 * must be filled before the pager uses this adapter.
 */
package com.brivenex.postermaker.cardmaker.art.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brivenex.postermaker.cardmaker.art.fragments.stickersFragment;
import com.brivenex.postermaker.cardmaker.art.ui.StickersSelection;

public class ViewStateAdapter extends FragmentStateAdapter {
    StickersSelection activity;


    public ViewStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, StickersSelection activity) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position indexes the category list directly: position 2 builds the page for the third
        // category. The activity is handed to each page too.
        return stickersFragment.Companion.newInstance(activity.categoryList.getCategoryArrayList().get(position),activity);
    }

    @Override
    public int getItemCount() {
        return activity.categoryList.getCategoryArrayList().size();
    }

}
