package com.example.bdmpuzzlesolver

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.canhub.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UploadAndCropTest {

    private fun pictureUri(): Uri = Uri.fromFile(Launcher.widePicture())

    private fun crop() = Robolectric.buildActivity(
        CropActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CropActivity::class.java).putExtra("imageUri", pictureUri().toString())
    ).setup().get()

    @Test
    fun uploadPicksAPictureAndOpensTheCropScreenWithIt() {
        val activity = Launcher.launchApp().get()
        val uri = pictureUri()

        activity.findViewById<View>(R.id.fabUpload).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // A cancelled pick starts nothing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<View>(R.id.fabUpload).performClick()
        // An OK result carries the picked URI as the intent's data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        val crop = Launcher.startedIntent(activity)
        assertEquals(CropActivity::class.java.name, crop.component!!.className)
        // The URI string reaches the crop screen unchanged.
        assertEquals(uri.toString(), crop.getStringExtra("imageUri"))
    }

    @Test
    fun cropSavesTheCentreSquareAndOpensArrange() {
        val activity = crop()
        val cropImageView = activity.findViewById<CropImageView>(R.id.cropImageView)
        // CropImageView loads the picture off the main thread, and imageUri being set marks the
        // image as loaded, which has to happen before cropping.
        Launcher.waitUntil { cropImageView.imageUri != null }

        activity.findViewById<View>(R.id.btnCropAndContinue).performClick()
        val arrange = Launcher.startedIntent(activity)
        assertEquals(ArrangeActivity::class.java.name, arrange.component!!.className)
        val cropped = File(activity.cacheDir, "cropped_image.png")
        assertEquals(cropped.absolutePath, arrange.getStringExtra("imagePath"))
        val saved = BitmapFactory.decodeFile(cropped.path)
        // The 300x200 source comes out with equal sides.
        assertEquals(saved.width, saved.height)
        // The crop screen finishes once it has opened the arrange screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cropWithoutAPictureSaysSoAndCloses() = Launcher.assertClosesWithoutExtras(CropActivity::class.java, "No image received")

    @Test
    fun cropBackArrowGoesBack() = Launcher.assertBackArrowGoesBack(crop())
}
