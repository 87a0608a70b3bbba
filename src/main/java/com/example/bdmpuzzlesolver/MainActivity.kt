/*
 * Shows remote puzzles in a two-column grid loaded through the view model, and offers two ways in:
 * picking a local image, whose URI string goes to CropActivity, or tapping a puzzle, whose image
 * is downloaded into the cache directory and whose file path goes to ArrangeActivity. Three
 * LiveData observers (puzzles, isLoading, error) each set overlapping views, so what is visible
 * depends on which one fired last. Loading starts in onCreate and again from the retry button.
 */
package com.example.bdmpuzzlesolver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.example.bdmpuzzlesolver.databinding.ActivityMainBinding
import com.example.bdmpuzzlesolver.network.ApiClient
import com.example.bdmpuzzlesolver.ui.PuzzleAdapter
import com.example.bdmpuzzlesolver.ui.PuzzleListViewModel
import com.google.android.material.color.DynamicColors
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val viewModel: PuzzleListViewModel by viewModels()

    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires; a null URI (picker cancelled) does nothing.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            // Passer l'URI à CropActivity
            val intent = Intent(this, CropActivity::class.java)
            intent.putExtra("imageUri", it.toString())
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicColors.applyToActivityIfAvailable(this)
        // Draws behind the system bars, which is why the floating button needs the inset listener
        // below to stay above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.fabUpload) { view, insets ->
            val navigationBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Ajoute 16dp + la hauteur de la barre de navigation en bas
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Example: at density 2.75, 16dp is 44px, and with a 48px navigation bar the bottom
            // margin becomes 92px.
            params.bottomMargin = 16.dpToPx(this) + navigationBarInset.bottom
            view.layoutParams = params

            // Returns the insets unconsumed so other views still receive them.
            insets
        }

        setSupportActionBar(binding.toolbar)

        setupRecyclerView()
        observeViewModel()

        // Bouton flottant : upload
        binding.fabUpload.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        // Bouton retry
        binding.btnRetry.setOnClickListener {
            viewModel.loadPuzzles()
        }

        // Charger la liste
        viewModel.loadPuzzles()
    }

    /**
     * toInt truncates, so 16 at density 2.625 gives 42.
     */
    private fun Int.dpToPx(context: Context): Int =
        (this * context.resources.displayMetrics.density).toInt()

    private fun setupRecyclerView() {
        val adapter = PuzzleAdapter { puzzle ->
            // Clic sur un puzzle : on l'ouvre
            openRemotePuzzle(puzzle.imageUrl)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2) // 2 colonnes
        binding.recyclerView.adapter = adapter

        viewModel.puzzles.observe(this) { list ->
            adapter.submitList(list)
            binding.recyclerView.isVisible = list.isNotEmpty()
            // A null isLoading (never set) compares unequal to false, so the empty layout stays
            // hidden until loading is known to be finished.
            binding.layoutEmpty.isVisible = list.isEmpty() && viewModel.isLoading.value == false
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(this) { loading ->
            binding.progressBar.isVisible = loading
            // Hides while loading; once loading ends, an empty list (after an error too) shows the
            // empty-state layout.
            if (loading) {
                binding.recyclerView.isVisible = false
                binding.layoutEmpty.isVisible = false
            } else {
                // isNullOrEmpty also covers the case where no list has been posted yet.
                binding.layoutEmpty.isVisible = viewModel.puzzles.value.isNullOrEmpty()
            }
        }

        viewModel.error.observe(this) { error ->
            if (error != null) {
                // The error text replaces the empty-state title, so an empty screen after a
                // failure shows the message instead of the default title.
                binding.layoutEmpty.isVisible = true
                binding.tvEmptyTitle.text = error
                Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Télécharge l'image d'un puzzle distant, puis l'ouvre dans ArrangeActivity.
     */
    private fun openRemotePuzzle(imageUrl: String) {
        // imageUrl is appended unchanged, so it must be a path relative to BASE_URL.
        val fullUrl = "${ApiClient.BASE_URL}$imageUrl"
        // Slashes become underscores, e.g. "/img/a.png" gives "remote__img_a.png"; a file already
        // present is reused without downloading again.
        val cacheFile = File(cacheDir, "remote_${imageUrl.replace("/", "_")}")

        binding.progressBar.isVisible = true

        // Téléchargement en arrière-plan
        Thread {
            try {
                if (!cacheFile.exists()) {
                    try {
                        URL(fullUrl).openStream().use { input ->
                            FileOutputStream(cacheFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                    } catch (e: Exception) {
                        // Ne pas garder un fichier partiellement téléchargé en cache
                        cacheFile.delete()
                        // Rethrown so the outer catch hides the progress bar and shows the
                        // Snackbar.
                        throw e
                    }
                }
                runOnUiThread {
                    binding.progressBar.isVisible = false
                    // Ouvrir ArrangeActivity
                    val intent = Intent(this, ArrangeActivity::class.java)
                    // Passes a file path, whereas the picker flow passes a URI string under
                    // "imageUri".
                    intent.putExtra("imagePath", cacheFile.absolutePath)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                runOnUiThread {
                    binding.progressBar.isVisible = false
                    Snackbar.make(
                        binding.root,
                        "Can't download the image : ${e.message}",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }.start()
    }
}
