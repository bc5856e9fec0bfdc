/*
 * Shows the stickers of one category in a three-column grid inside the StickersSelection screen.
 * Tapping a sticker returns its URL and the activity's sticker_type as an OK result, then closes
 * the activity. The category comes from the fragment's arguments and the host from
 * requireActivity, so both survive recreation.
 */
package com.brivenex.postermaker.cardmaker.art.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.ModelClass.Poster
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.adapters.stickerListAdapter
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.PostersfragmentBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.ui.StickersSelection

class stickersFragment : Fragment() {

    private lateinit var binding: PostersfragmentBinding
    lateinit var category: Category
    lateinit var stickersActivity: StickersSelection



    companion object {
        /**
         * category travels in the arguments, so a fragment the system rebuilds with the no-argument
         * constructor still has it. onCreateView sets category and stickersActivity before initView
         * reads both.
         */
        fun newInstance(
            category: Category,
            activity: StickersSelection
        ): stickersFragment {
            val fragment = stickersFragment()
            fragment.arguments = Bundle().apply { putSerializable(Constant.posterKey_category, category) }
            fragment.stickersActivity = activity
            return fragment
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.postersfragment, container, false)
        // Throws if the arguments are missing or hold no Category under this key.
        category = requireArguments().getSerializable(Constant.posterKey_category) as Category
        // Replaces the activity set in newInstance with the current host. The cast fails unless
        // the fragment sits inside StickersSelection.
        stickersActivity = requireActivity() as StickersSelection

        initView()
        initListeners()


        return binding.root
    }

    private fun initView() {


        binding.rvPosterList.layoutManager = GridLayoutManager(context, 3)

        // The adapter receives the category directly, so the list is shown at once and the
        // progress bar is hidden without waiting for any load.
        val adapter = stickerListAdapter(stickersActivity, category)
        adapter.setClickListener(onItemClick { itemData, pos ->

            if (itemData is Poster) {

                // The caller reads posterurlKey and posterstickerTypeKey from this result. Items
                // that are not a Poster do nothing.
                var i = Intent()
                i.putExtra(Constant.posterurlKey, itemData.pURL)
                i.putExtra(Constant.posterstickerTypeKey, stickersActivity.sticker_type)
                stickersActivity.setResult(Activity.RESULT_OK, i)
                stickersActivity.finish()

            }


        })
        binding.rvPosterList.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.rvPosterList.adapter = adapter


    }

    /**
     * Has no body; the only listener is the adapter click set in initView.
     */
    private fun initListeners() {
    }


}
