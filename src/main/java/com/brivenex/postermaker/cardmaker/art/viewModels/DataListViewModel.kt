/*
 * Loads a category list from Firebase Remote Config and publishes it through categoryDataListLive.
 * fetchFireBaseConfig sets up Remote Config, fetches and activates values, and reads one JSON
 * string. When that string is usable, fetchCategory parses it into Category objects and assigns
 * the list to the LiveData. Both services are injected from the application component when the
 * view model is constructed.
 */
package com.brivenex.postermaker.cardmaker.art.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivenex.postermaker.cardmaker.art.ModelClass.Category
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.Utils.ApplicationUtils
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi
import com.brivenex.postermaker.cardmaker.art.api.ServiceApi1
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import javax.inject.Inject

import org.json.JSONObject

class DataListViewModel : ViewModel() {
    @Inject
    lateinit var serviceApi: ServiceApi

    @Inject
    lateinit var serviceApi1: ServiceApi1
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    val categoryDataListLive = MutableLiveData<ArrayList<Category>>()


    init {
        // Injection runs in init, so serviceApi and serviceApi1 are set before any method can be
        // called on the instance.
        ApplicationUtils.getAppComponent().inject(this)

    }


    fun fetchFireBaseConfig() {

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


        // A minimum fetch interval of zero lets each fetch go to the server rather than reuse
        // cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The fetched values are activated before they are read. The listener runs whether the
        // fetch succeeded or failed, and getString returns whatever values are then active.
        mFirebaseRemoteConfig.fetch(0).continueWithTask { mFirebaseRemoteConfig.activate() }.addOnCompleteListener {
            val data = mFirebaseRemoteConfig.getString(Constant.firebaseListKey)
            // Retry until the list is available instead of the "none" placeholder, or of the empty
            // value read before setDefaultsAsync has set the defaults
            if (data != Constant.firebasenoneKey && data.isNotEmpty()) {
                fetchCategory(data)
            }else{
                // This call comes from the completion listener, so the whole setup, fetch and
                // activate sequence runs again until a usable string arrives.
                fetchFireBaseConfig()
            }
        }


    }

    /**
     * Expects a JSON object with an array under posterKey_category; malformed JSON or a missing
     * key makes org.json throw JSONException.
     */
    fun fetchCategory(categoryJson: String) {

        val jsonObject = JSONObject(categoryJson)

        val categoryArray = ArrayList<Category>()
        val categoryJsonArray = jsonObject.getJSONArray(Constant.posterKey_category)
        val length = categoryJsonArray.length()
        if (length > 0) {
            for (i in 0 until length) {
                val categoryJsonObject = categoryJsonArray.getJSONObject(i)
                val lAlbumId = categoryJsonObject.getString(Constant.posterKey_albumid)
                val lCatName = categoryJsonObject.getString(Constant.posterKey_name)
                val lCatThumb = categoryJsonObject.getString(Constant.posterKey_imagename)
                val listPostRequest = JSONObject()
                listPostRequest.put(Constant.posterKey_albumid, lAlbumId)
                listPostRequest.put(Constant.limitKey, Constant.defaultPagelimit)
                listPostRequest.put(Constant.pageNoKey, Constant.defaultPageNum)

                // Each category starts with an empty item list, and only index 0 gets true, so
                // three entries give true, false, false.
                categoryArray.add(
                    Category(
                        lAlbumId, lCatName, lCatThumb, ArrayList(), (i == 0)
                    )
                )
            }
        }
        // An empty array still publishes an empty list; setting value directly requires the main
        // thread.
        categoryDataListLive.value = categoryArray
    }


}
