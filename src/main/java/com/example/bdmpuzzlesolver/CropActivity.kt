/*
 * Shows the image named by the "imageUri" extra in a crop view. When the user confirms, it takes
 * the centered square of the crop, saves it as a PNG in the cache directory, and opens
 * ArrangeActivity with that file's path. With no extra, it shows a toast and closes.
 */
package com.example.bdmpuzzlesolver

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.bdmpuzzlesolver.databinding.ActivityCropBinding
import com.google.android.material.color.DynamicColors

import java.io.File
import java.io.FileOutputStream

class CropActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicColors.applyToActivityIfAvailable(this)

        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        loadImage()

        binding.btnCropAndContinue.setOnClickListener {
            cropAndContinue()
        }
    }

    private fun loadImage() {
        val imageUriString = intent.getStringExtra("imageUri")
        if (imageUriString != null) {
            binding.cropImageView.setImageUriAsync(Uri.parse(imageUriString))
        } else {
            Toast.makeText(this, "No image received", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun cropAndContinue() {
        val croppedBitmap: Bitmap? = binding.cropImageView.getCroppedImage()
        if (croppedBitmap == null) {
            Toast.makeText(this, "Cropping error", Toast.LENGTH_SHORT).show()
            return
        }

        // Crop center-square (3x3 puzzle)
        val minDim = minOf(croppedBitmap.width, croppedBitmap.height)
        val centerSquare = Bitmap.createBitmap(
            croppedBitmap,
            (croppedBitmap.width - minDim) / 2,
            (croppedBitmap.height - minDim) / 2,
            minDim,
            minDim
        )

        // Save to cache
        val file = File(cacheDir, "cropped_image.png")
        FileOutputStream(file).use { out ->
            centerSquare.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // Go to ArrangeActivity
        val intent = Intent(this, ArrangeActivity::class.java)
        // The key must match the "imagePath" extra that ArrangeActivity reads.
        intent.putExtra("imagePath", file.absolutePath)
        startActivity(intent)
        // Finishing here means going back from the arrange screen skips the crop screen.
        finish()
    }
}
