package com.example.bdmpuzzlesolver

import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherStartsMainActivityWithItsToolbar() {
        val activity = Launcher.launchApp().get()

        assertEquals(MainActivity::class.java, activity.javaClass)
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        assertEquals("BDM Puzzle Solver", toolbar.title)
    }
}
