/*
 * Application base that stores itself in a companion field during onCreate, so the static
 * accessors can reach the context and resources. onCreate also creates the app manager and runs
 * two library initializers. attachBaseContext installs MultiDex, which runs before onCreate.
 */
package com.quametia.sync.base.baseapp

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.multidex.MultiDex
import com.squareup.moshi.Moshi
import com.almero.tuiutils.systembar.AutoApplySystemBarAnnotation
import com.quametia.sync.ui.wireless.WirelessSettings

open class BaseApplication:Application() {

    override fun onCreate() {
        super.onCreate()
        baseApplication = this

        appManager = AppManager.getAppManager()
        AutoApplySystemBarAnnotation.init(this)
        WirelessSettings.init(this)
    }

    companion object {

        private var baseApplication: BaseApplication? = null

        @JvmStatic
        val appContext: Context?
            get() = baseApplication

        /**
         * The !! throws if this is called before onCreate has stored the instance.
         */
        fun getAppResources(): Resources = baseApplication!!.resources

        /**
         * One shared Moshi instance, built on first access.
         */
        val defaultMoshi: Moshi by lazy { Moshi.Builder().build() }

        var appManager: AppManager? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
