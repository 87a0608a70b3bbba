/*
 * Checks MainActivity's puzzle list against StandInHost, an HTTP server on the port of puzzles.url
 * that serves the files under stubs/puzzlehost. It then checks the two flows that start from the
 * list: a failed load with Retry, and a thumbnail tap that downloads the picture into cacheDir and
 * opens the arrange screen. Tests that need the host start it themselves, and tests that don't
 * start it see the load or the download fail. Every wait goes through Launcher.waitUntil, which
 * idles the main looper while the network threads work.
 */
package com.example.bdmpuzzlesolver

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import com.example.bdmpuzzlesolver.ui.PuzzleListViewModel
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs after every test, failed ones included, so that a bound port does not carry over into
     * the next test.
     */
    @After
    fun stopHost() = StandInHost.stop()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * snackbar_text is Material's id for the message of a shown Snackbar, and the lookup gives
     * null while no Snackbar is shown.
     */
    private fun Activity.snackbarText() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Three rows matches the three entries that the host's manifest lists, as the itemCount checks
     * below also show.
     */
    private fun loadedList(): Activity {
        StandInHost.start()
        val activity = Launcher.launchApp().get()
        // childCount counts the rows laid out on screen, so reaching 3 means they have been bound,
        // not merely loaded.
        Launcher.waitUntil { activity.list().childCount == 3 }
        return activity
    }

    @Test
    fun launcherStartsMainActivityWithItsToolbar() {
        val activity = Launcher.launchApp().get()

        assertEquals(MainActivity::class.java, activity.javaClass)
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        assertEquals("BDM Puzzle Solver", toolbar.title)
    }

    @Test
    fun listShowsEachPuzzleThumbnailFromTheHost() {
        StandInHost.start()
        val activity = Launcher.launchApp().get()
        val progressBar = activity.findViewById<View>(R.id.progressBar)
        // The progress bar going hidden marks the end of loading, whether it succeeded or failed.
        Launcher.waitUntil { !progressBar.isVisible }

        val list = activity.list()
        assertTrue(list.isVisible)
        assertFalse(activity.findViewById<View>(R.id.layoutEmpty).isVisible)
        assertEquals(3, list.adapter!!.itemCount)
        // The host's manifest leaves added_at out of its last entry, which then reads as empty.
        val puzzles = ViewModelProvider(activity as ComponentActivity)[PuzzleListViewModel::class.java].puzzles.value!!
        assertEquals(listOf("2026-08-01", "2026-08-02", ""), puzzles.map { it.addedAt })
        // Coil crossfades from the placeholder unless the thumbnail is in its memory cache.
        Launcher.waitUntil {
            (0 until list.childCount).all {
                // A row shows either a CrossfadeDrawable, whose end is the loaded image, or the
                // loaded bitmap itself. The wait lasts until every row is past its placeholder.
                val shown = list.getChildAt(it).findViewById<ImageView>(R.id.imgThumbnail).drawable
                ((shown as? CrossfadeDrawable)?.end ?: shown) is BitmapDrawable
            }
        }
    }

    @Test
    fun failedLoadShowsTheErrorWithRetryThatLoadsAgain() {
        // No host is running here, so the first load fails.
        val activity = Launcher.launchApp().get()
        val progressBar = activity.findViewById<View>(R.id.progressBar)
        Launcher.waitUntil { !progressBar.isVisible }

        assertTrue(activity.findViewById<View>(R.id.layoutEmpty).isVisible)
        val error = activity.findViewById<TextView>(R.id.tvEmptyTitle).text.toString()
        // Passing the text as the assertion message prints the actual error if the prefix check
        // fails.
        assertTrue(error, error.startsWith("Puzzles could not be loaded"))
        assertEquals(error, activity.snackbarText())

        // bind takes the port without serving, so the request that Retry sends waits on the
        // socket. This lets the next check see the progress bar before any data arrives.
        val host = StandInHost.bind()
        activity.findViewById<View>(R.id.btnRetry).performClick()
        assertTrue(progressBar.isVisible)
        host.start()
        Launcher.waitUntil { !progressBar.isVisible && activity.list().isVisible }
        assertEquals(3, activity.list().adapter!!.itemCount)
        assertFalse(activity.findViewById<View>(R.id.layoutEmpty).isVisible)
    }

    @Test
    fun tappingAThumbnailDownloadsThePictureAndOpensArrange() {
        val activity = loadedList()
        activity.list().getChildAt(0).performClick()

        val intent = Launcher.startedIntent(activity)
        assertEquals(ArrangeActivity::class.java.name, intent.component!!.className)
        val picture = File(intent.getStringExtra("imagePath")!!)
        // The download lands in cacheDir and matches the served file byte for byte, since the host
        // sends files unchanged.
        assertEquals(activity.cacheDir, picture.parentFile)
        assertArrayEquals(File(Launcher.picture).readBytes(), picture.readBytes())
    }

    @Test
    fun failedDownloadShowsTheSnackbarAndACachedPictureIsReused() {
        val activity = loadedList()
        // The host stops after the list has loaded, so the thumbnail tap that follows fails to
        // download.
        StandInHost.stop()

        activity.list().getChildAt(0).performClick()
        Launcher.waitUntil { activity.snackbarText()?.startsWith("Can't download the image : ") == true }
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed download leaves no file behind under row 0's cache name.
        assertFalse(File(activity.cacheDir, "remote_images_primaries.png").exists())

        // Row 1's cache file is written ahead of time with text that is not a picture. The app
        // hands it on even with the host down and leaves its content unchanged, so a cached file
        // is reused without being downloaded again.
        val cached = File(activity.cacheDir, "remote_images_pastels.png").apply { writeText("cached") }
        activity.list().getChildAt(1).performClick()
        assertEquals(cached.absolutePath, Launcher.startedIntent(activity).getStringExtra("imagePath"))
        assertEquals("cached", cached.readText())
    }
}
