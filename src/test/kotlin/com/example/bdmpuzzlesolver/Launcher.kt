package com.example.bdmpuzzlesolver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Starts activities as Android would under Robolectric, lets background work finish, and checks screens. */
object Launcher {

    /** Starts the activity that the manifest's launcher intent names. */
    fun launchApp(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** Starts the activity that the intent one screen started names, with that intent. */
    fun <T : Activity> follow(intent: Intent, activityClass: Class<T>): ActivityController<T> {
        check(intent.component?.className == activityClass.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** A square picture on disk: one of the stand-in host's. */
    val picture: String = File("stubs/puzzlehost/puzzles/images/primaries.png").absolutePath

    /** A 300x200 picture file, wider than tall, as the picker or a download would hand one over. */
    fun widePicture(): File = File(RuntimeEnvironment.getApplication().filesDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts the arrange screen on a picture, that one unless named, as a download or a crop hands it over. */
    fun arrange(imagePath: String = picture): Activity = Robolectric.buildActivity(
        ArrangeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ArrangeActivity::class.java).putExtra("imagePath", imagePath)
    ).setup().get()

    /** The piece bitmap that each cell of the grid shows, null for the blank. */
    fun piecesShown(activity: Activity, gridId: Int): List<Bitmap?> = (0 until 9).map {
        ((activity.findViewById<GridLayout>(gridId).getChildAt(it) as ImageView).drawable as? BitmapDrawable)?.bitmap
    }

    /** Checks that the toolbar's navigation button, the back arrow, closes the screen. */
    fun assertBackArrowGoesBack(activity: Activity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** Checks that the screen, started without its extras, says so in a toast and closes. */
    fun assertClosesWithoutExtras(activityClass: Class<out Activity>, toast: String) {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    /** The next intent that the activity starts, once it has started one. */
    fun startedIntent(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Runs the main looper until the condition holds, while network and decoding threads work. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
