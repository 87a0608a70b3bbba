package com.example.bdmpuzzlesolver

import android.app.Application

/**
 * Stand-in for the device's GPU under Robolectric, which robolectric.properties sets as the
 * application of every run, the start command's included. android-image-cropper asks the GPU
 * driver for its largest texture through EGL, which Robolectric can't load, and keeps the answer in
 * BitmapUtils.mMaxTextureSize; this gives it a device's figure instead.
 */
class GpuStandInApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize")
            .apply { isAccessible = true }
            .setInt(null, 2048)
    }
}
