/*
 * Initializes MMKV key-value storage when the application process starts.
 */
package com.tools.blizzard.mylibs

import android.app.Application
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
