/*
 * Keeps the Application as a context anyone can read once App.onCreate has run.
 */
package io.legado.app

import android.app.Application
import android.content.Context

lateinit var appCtx: Context
    private set

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appCtx = this
    }
}
