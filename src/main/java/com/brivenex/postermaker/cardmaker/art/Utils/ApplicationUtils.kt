/*
 * Sets up process-wide services when the app starts and exposes shared state to the rest of the
 * app. onCreate builds the Dagger component, opens the private SharedPreferences and keeps them
 * with one editor in companion fields. It then registers a process lifecycle observer that calls
 * AppOpenManager.appInForeground, and starts AppMetrica and OneSignal. Until onCreate has run, the
 * preference getters return null and getAppComponent throws, so callers must not use them earlier.
 * isNetworkAvailable reads the current connection through ConnectivityManager.
 */
package com.brivenex.postermaker.cardmaker.art.Utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.brivenex.postermaker.cardmaker.art.Ads.AppLifecycleObserver
import com.brivenex.postermaker.cardmaker.art.Ads.AppOpenLifeCycleChange
import com.brivenex.postermaker.cardmaker.art.Ads.AppOpenManager
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.constant.Constant
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ApplicationUtils : Application(), HasAndroidInjector {

    /**
     * Set to the application context in onCreate; isNetworkAvailable reads it and falls back to
     * false if it is not set yet.
     */
    lateinit var context: Context
    private var appmanager: AppOpenManager? = null

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>


    companion object {
        // One shared editor; putRate writes through it, so an editor passed to setPrefEditor
        // replaces the one made in onCreate.
        private var prefEditor: SharedPreferences.Editor? = null
        private var preferences: SharedPreferences? = null
        private lateinit var appComponent: AppComponent

        fun getPrefEditor(): SharedPreferences.Editor? {
            return prefEditor
        }

        fun setPrefEditor(prefEditor: SharedPreferences.Editor?) {
            this.prefEditor = prefEditor
        }

        fun getPreferences(): SharedPreferences? {
            return preferences
        }

        fun setPreferences(preferences: SharedPreferences?) {
            this.preferences = preferences
        }


        fun getAppComponent(): AppComponent {
            return appComponent
        }

        // commit writes synchronously and its result is ignored; when no editor is set, nothing is
        // stored.
        fun putRate(rate: Boolean) {
            prefEditor?.putBoolean(Constant.PREF_RATE, rate)
            prefEditor?.commit()
        }

        // Returns null before preferences are set, and false when the key was never written.
        fun getRate(): Boolean? {
            return preferences?.getBoolean(Constant.PREF_RATE, false)
        }
    }

    fun getAppmanager(): AppOpenManager? {
        return appmanager
    }

    fun setAppmanager(appmanager: AppOpenManager?) {
        this.appmanager = appmanager
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }



    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        FirebaseApp.initializeApp(this)
        // Built once per process; getAppComponent depends on this line having run.
        appComponent = DaggerAppComponent.builder().build()
        // The file name comes from the app_name string resource, so changing that resource opens a
        // different preferences file without the old values.
        preferences =
            getSharedPreferences(resources.getString(R.string.app_name), MODE_PRIVATE)
        prefEditor = preferences?.edit()

        prefEditor?.apply()

        appmanager = AppOpenManager(this)
        val appLifecycleObserver = AppLifecycleObserver(object : AppOpenLifeCycleChange {
            override fun onForeground() {
                // Only on versions above Q (API 29), with no app-open ad showing and the splash
                // flag off, is the manager told the app came to the foreground.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !AppOpenManager.isShowingAd && !Constant.isShplashScreen) {
                    appmanager!!.appInForeground()
                }
            }

            override fun onBackground() {
            }

        })
        // Registering on ProcessLifecycleOwner makes the callbacks follow the whole app moving
        // between foreground and background, not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // A failure in AppMetrica setup is printed and skipped, so startup still goes on to
        // OneSignal.
        try {
            val config = YandexMetricaConfig.newConfigBuilder(resources.getString(R.string.appmetrica)).build()
            YandexMetrica.activate(applicationContext, config)
            YandexMetrica.enableActivityAutoTracking(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Logs verbosely to logcat and shows no visual log alerts.
        OneSignal.setLogLevel(
            OneSignal.LOG_LEVEL.VERBOSE,
            OneSignal.LOG_LEVEL.NONE
        )
        OneSignal.initWithContext(this)
        OneSignal.setAppId(resources.getString(R.string.onesignalkey))
    }


    //returns true if the ConnectivityManager reports back that the network is connected
    //returns false if the ConnectivityManager reports back that the network isn't connected
    //returns false if it cannot get the ConnectionManager
    val isNetworkAvailable:Boolean
        get() {
            try {
                // context has a non-null type, so this check always passes; an unset context or a
                // missing service (requireNotNull) throws instead, and the catch turns that into
                // false.
                if (context != null) {
                    //getSystemService returns an Object so we cast it into a ConnectionManager
                    val cm = requireNotNull(context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    //activeNetworkInfo will be either null if there is no active connection or it will contain the current active connection
                    val networkInfo = cm.activeNetworkInfo
                    // True only when there is an active network and it reports connected.
                    return networkInfo != null && networkInfo.isConnected
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //no context, or the check failed
            return false
        }
}
