package com.example.bdmpuzzlesolver

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start in its host: Robolectric launches the activity that the manifest's launcher
 * intent names, and this prints what its screen shows. The README's start command runs it;
 * `mvn test` does not.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Launcher.launchApp().get()
        println("Started ${activity.javaClass.simpleName}: ${activity.title}")
    }
}
