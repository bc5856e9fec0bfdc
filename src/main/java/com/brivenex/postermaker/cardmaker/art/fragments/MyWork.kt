/*
 * Lists the user's saved works from a local database in a two-column staggered grid, and shows a
 * no-data message with a native ad panel when there are none. onCreateView subscribes to EventBus,
 * then startProcess reads all works on a background thread and hands them to setData, which builds
 * the adapter and attaches it and its click handlers on the UI thread. Later workEvent posts
 * either replace entries with a matching id or append a new one, keeping modelList and the adapter
 * in step. The delete icon toggles a delete mode shared with the adapter, and removals are written
 * to the database on their own thread.
 */
package com.brivenex.postermaker.cardmaker.art.fragments

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.brivenex.postermaker.cardmaker.art.Ads.AdEventListener
import com.brivenex.postermaker.cardmaker.art.Ads.AdmobAdManager
import com.brivenex.postermaker.cardmaker.art.DataBases.DatabaseHelper
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDao
import com.brivenex.postermaker.cardmaker.art.DataBases.WorkDetails
import com.brivenex.postermaker.cardmaker.art.ModelClass.workEvent
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.adapters.workListAdapter
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.brivenex.postermaker.cardmaker.art.databinding.ActivityMyWorkBinding
import com.brivenex.postermaker.cardmaker.art.interface_.onItemClick
import com.brivenex.postermaker.cardmaker.art.interface_.onItemRemove
import com.brivenex.postermaker.cardmaker.art.ui.EditScreen
import com.brivenex.postermaker.cardmaker.art.ui.Setting
import com.google.android.gms.ads.nativead.NativeAd
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.sql.SQLException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWork : Fragment() {
    lateinit var binding: ActivityMyWorkBinding
    var adapter: workListAdapter? = null
    lateinit var context1: Context

    /**
     * The fragment's own list of works. The background load replaces it wholesale, and updateWork
     * edits it in place; its size decides whether the grid or the empty-state panel is shown.
     */
    private var modelList: MutableList<WorkDetails> = ArrayList()
    /**
     * Starts false. Each toggle inverts it and passes the new value to the adapter, so the flag
     * and the adapter's mode stay in step.
     */
    var isDeleteMode = false

    companion object {
        /**
         * context1 is lateinit and is read by setData and the delete-icon swaps. onCreateView sets
         * it again, so a fragment the system rebuilds with the no-argument constructor has it too.
         */
        fun newInstance(context: Context): MyWork {
            val fragment = MyWork()
            fragment.context1 = context
            return fragment
        }


    }



    /**
     * ThreadMode.MAIN delivers the event on the main thread, so updateWork can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: workEvent) {
        updateWork(event)
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Both branches act only once setData has created the adapter. An event that arrives earlier
     * changes no data, but the visibility step at the end still runs.
     */
    private fun updateWork(event: workEvent?) {

        if (event != null && event.isUpdate) {
            if (adapter != null && event.details != null) {
                adapter!!.updateWork(event.details)
                val size = modelList.size
                if (size > 0) {
                    var i = 0
                    // The size > 0 guard lets the do-while read modelList[0] safely. For size 3, i
                    // takes 0, 1 and 2, and the loop stops when j reaches 3. Every entry with the
                    // event's id is replaced, not just the first.
                    do {
                        val j = i + 1
                        if (modelList[i].id == event.details.id) modelList[i] =
                            event.details
                        i = j
                    } while (j < size)

                }
            }

        } else {
            if (adapter != null && event!!.details != null) {
                adapter!!.addWork(event.details)
                modelList.add(event.details)
                // Scrolls to index size - 1 so the newly appended work is in view.
                binding.rvMywork.scrollToPosition(modelList.size - 1)
            }
        }
        // Picks the screen state after the change. With no works, the ad panel and no-data text
        // show and the grid and delete icon hide; otherwise the reverse.
        if (modelList.size <= 0) {

            loadNativeAd(true)
            binding.rvMywork.visibility = android.view.View.GONE
            binding.imgDelete.visibility = android.view.View.GONE

        } else {

            binding.rvMywork.setItemViewCacheSize(modelList.size)
            loadNativeAd(false)
            binding.rvMywork.visibility = android.view.View.VISIBLE
            binding.imgDelete.visibility = android.view.View.VISIBLE
            binding.rvMywork.setItemViewCacheSize(modelList.size)
        }


    }

    /**
     * Performs the same toggle as the delete icon's click listener, so it can be triggered from
     * outside the fragment. It does nothing until the adapter exists.
     */
    fun removeBack() {

        if (adapter != null) {
            isDeleteMode = !isDeleteMode
            adapter!!.enableDisabledeleteMode(isDeleteMode)
            if (isDeleteMode) {
                // In delete mode the icon becomes a done mark and settings is hidden, leaving the
                // toggle as the only header action.
                binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(context1, R.drawable.iv_done))
                binding.imgSetting.visibility = android.view.View.INVISIBLE
            } else {
                binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(context1, R.drawable.iv_delete))
                binding.imgSetting.visibility = android.view.View.VISIBLE
            }
        }

    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_my_work, container, false)
        context1 = requireContext()
        // The subscription is registered before the database load starts, and dropped with the
        // view in onDestroyView.
        registerEventBus()
        startProcess()
        setClicks()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView. Without it, a recreated view would call
        // register a second time, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this)
    }

    private fun setClicks() {
        binding.imgSetting.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    activity, Setting::class.java
                )
            )
        })
        // Inert while adapter is null, that is, before the background load has reached setData.
        binding.imgDelete.setOnClickListener(View.OnClickListener {


            if (adapter != null) {
                isDeleteMode = !isDeleteMode
                adapter!!.enableDisabledeleteMode(isDeleteMode)

                if (isDeleteMode) {
                    binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(context1, R.drawable.iv_done))
                    binding.imgSetting.visibility = android.view.View.INVISIBLE
                } else {
                    binding.imgDelete.setImageDrawable(ContextCompat.getDrawable(context1, R.drawable.iv_delete))
                    binding.imgSetting.visibility = android.view.View.VISIBLE

                }
            }
        })
    }

    // Loads the saved works from the database off the main thread
    private fun startProcess() {
        // getHelper and releaseHelper are paired so the helper's reference count returns to where
        // it was. Only SQLException is caught. On that failure modelList stays empty, setData is
        // never reached, and the adapter stays null.
        var thread = Thread {
            try {
                val workDao: WorkDao =
                    OpenHelperManager.getHelper(context, DatabaseHelper::class.java).getWorkDao()
                modelList = workDao.getAllworkList()
                OpenHelperManager.releaseHelper()
                setData()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
        thread.start()

    }

    /**
     * With true, shows the no-data text and ad container and requests a native ad. When it loads,
     * the ad is drawn into rlAd and the adapter is notified. With false, it only hides both views.
     */
    fun loadNativeAd(isAdShow: Boolean) {

        if (isAdShow) {
            binding.txtNodata.visibility = android.view.View.VISIBLE
            binding.rlAd.visibility = android.view.View.VISIBLE

            val loadAds = AdmobAdManager.getInstance(context)
            loadAds.LoadNativeAd(context, resources.getString(R.string.native_app_id),
                object : AdEventListener {
                    override fun onAdLoaded(`object`: Any?) {
                        loadAds.populateUnifiedNativeAdView(
                            context,
                            binding.rlAd,
                            `object` as NativeAd?,
                            true,
                            false
                        )
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                    // Load errors and close events are ignored, so the container stays visible
                    // with no ad drawn into it.
                    override fun onLoadError(error: String?) {}
                    override fun onAdClosed() {}
                })
        } else {
            binding.txtNodata.visibility = android.view.View.GONE
            binding.rlAd.visibility = android.view.View.GONE

        }
    }

    /**
     * Runs on the loader thread. The adapter is created and filled there, while every view change
     * is posted through runOnUiThread; if the activity is gone, nothing is posted.
     */
    private fun setData() {
        adapter = workListAdapter(context1, this)
        adapter!!.setData(modelList)

        context.let {
            activity?.runOnUiThread {

                if (modelList.size <= 0) {

                    loadNativeAd(true)
                    binding.imgDelete.visibility = android.view.View.GONE
                    binding.rvMywork.visibility = android.view.View.GONE

                } else {
                    loadNativeAd(false)
                    binding.imgDelete.visibility = android.view.View.VISIBLE
                    binding.rvMywork.visibility = android.view.View.VISIBLE
                    binding.rvMywork.setItemViewCacheSize(modelList.size)
                }

                // Tapping a work opens EditScreen with workKey set to true and the work's workId.
                // Entries that are not WorkDetails are ignored.
                adapter!!.setClickListener(onItemClick { itemData, pos ->
                    if (itemData is WorkDetails) {

                        startActivity(
                            Intent(
                                activity,
                                EditScreen::class.java
                            ).putExtra(Constant.workKey, true)
                                .putExtra(Constant.workIdkey, itemData.workId)
                        )

                    }
                }, onItemRemove { data ->
                    Thread {

                        // The delete runs on its own thread, off the UI thread.
                        try {
                            OpenHelperManager.getHelper(
                                context,
                                DatabaseHelper::class.java
                            ).getWorkDao().delete(data)
                            OpenHelperManager.releaseHelper()
                        } catch (e: SQLException) {
                            e.printStackTrace()
                        }
                    }.start()
                })
                // Two columns, scrolling vertically; items can differ in height.
                binding.rvMywork.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

                binding.rvMywork.adapter = adapter

            }
        }
    }
}
