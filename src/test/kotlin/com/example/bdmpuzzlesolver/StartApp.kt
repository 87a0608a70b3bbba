package com.example.bdmpuzzlesolver

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.bdmpuzzlesolver.network.ApiClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/**
 * The app's start in its host: Robolectric launches the activity that the manifest's launcher
 * intent names, against the stand-in puzzle host unless puzzles.url names another, and this prints
 * what its screen shows once loading ends. The README's start command runs it; `mvn test` does not.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        if (URI(ApiClient.BASE_URL).host == "127.0.0.1") StandInHost.start()
        val activity = Launcher.launchApp().get()
        val progressBar = activity.findViewById<View>(R.id.progressBar)
        Launcher.waitUntil { !progressBar.isVisible }

        println("Started ${activity.javaClass.simpleName}: ${activity.title}")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        println(
            if (list.isVisible) "${list.adapter!!.itemCount} puzzles from ${ApiClient.BASE_URL}"
            else activity.findViewById<TextView>(R.id.tvEmptyTitle).text
        )
        StandInHost.stop()
    }
}
