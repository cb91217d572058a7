package com.vallavio.vocalsearch

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.vallavio.vocalsearch.core.di.DaggerAppComponent
import com.vallavio.vocalsearch.core.di.Injector

/**
 * Builds the dependency graph that the view models are created from.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Kotpref.init(this)
        val builder = DaggerAppComponent.builder()
        builder.setContext(this)
        Injector.component = builder.build()
    }
}
