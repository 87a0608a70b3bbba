/*
 * Shows a computed solution one move at a time, over tiles cut from a saved image. onCreate reads
 * the image path, starting arrangement and move list from the intent, and closes when the path or
 * arrangement is missing. It then slices the image, builds the empty 3x3 grid and draws step 0.
 * Next and Previous call goToStep, which rebuilds currentState by replaying moves from
 * initialState and redraws the grid and step counter. setupGrid must run before updateGrid, which
 * casts each grid child to ImageView.
 */
package com.example.bdmpuzzlesolver

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.bdmpuzzlesolver.databinding.ActivitySolutionBinding
import com.google.android.material.color.DynamicColors

class SolutionActivity : AppCompatActivity() {

    private lateinit var binding    : ActivitySolutionBinding
    private lateinit var puzzlePieces : Array<Bitmap>
    private lateinit var initialState : IntArray
    private lateinit var solution   : List<PuzzleMove>
    private var currentStep = 0
    /**
     * Starts empty and is replaced by a copy of initialState in onCreate, so replays never change
     * initialState itself.
     */
    private   var currentState: IntArray = IntArray(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicColors.applyToActivityIfAvailable(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySolutionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val imagePath    = intent.getStringExtra("imagePath")
        initialState     = intent.getIntArrayExtra("initialState") ?: IntArray(0)
        // A missing or differently typed solution becomes an empty list, which the screen treats
        // as already solved.
        @Suppress("UNCHECKED_CAST")
        solution         = (intent.getSerializableExtra("solution") as? ArrayList<PuzzleMove>) ?: emptyList()

        if (imagePath == null || initialState.isEmpty()) {
            Toast.makeText(this, "Missing datas", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val bitmap = BitmapFactory.decodeFile(imagePath)
        puzzlePieces  = createPuzzlePieces(bitmap)
        currentState  = initialState.copyOf()

        // Titre de la toolbar selon si déjà résolu ou non
        binding.toolbar.title = if (solution.isEmpty()) "Already resolved !" else "Solution"

        // Header texte
        binding.tvTitle.text = if (solution.isEmpty()) {
            "Puzzle already resolved !"
        } else {
            "${solution.size}-step solution"
        }

        setupGrid()
        updateGrid()
        updateStepInfo()

        binding.btnNext.setOnClickListener   { goToStep(currentStep + 1) }
        binding.btnPrev.setOnClickListener   { goToStep(currentStep - 1) }
        binding.btnFinish.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // Brings back an existing MainActivity instance and clears the activities above it
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Tile size comes from the shorter side, as on the arrange screen; piece i is cut from row i/3,
     * column i%3. A 900-pixel side gives 300-pixel tiles, with piece 5 starting at (600, 300).
     */
    private fun createPuzzlePieces(bitmap: Bitmap): Array<Bitmap> {
        val pieceSize = minOf(bitmap.width, bitmap.height) / 3
        return Array(9) { i ->
            Bitmap.createBitmap(
                bitmap,
                (i % 3) * pieceSize,
                (i / 3) * pieceSize,
                pieceSize,
                pieceSize
            )
        }
    }

    private fun setupGrid() {
        val grid = binding.gridSolution
        grid.removeAllViews()
        grid.columnCount = 3
        grid.rowCount    = 3

        // Cell i sits at row i/3, column i%3; zero size with weight 1 lets the three rows and
        // columns split the grid evenly.
        repeat(9) { i ->
            val cell = ImageView(this)
            val params = GridLayout.LayoutParams().apply {
                width  = 0
                height = 0
                columnSpec = GridLayout.spec(i % 3, 1f)
                rowSpec    = GridLayout.spec(i / 3, 1f)
                setMargins(4, 4, 4, 4)
            }
            cell.layoutParams = params
            cell.scaleType    = ImageView.ScaleType.FIT_XY
            cell.setBackgroundResource(R.drawable.puzzle_cell_bg)
            grid.addView(cell)
        }
    }

    private fun updateGrid() {
        repeat(9) { i ->
            val cell  = binding.gridSolution.getChildAt(i) as ImageView
            val value = currentState[i]
            // Value 8 is the blank square; resource 0 clears the image.
            if (value == 8) {
                cell.setImageResource(0)
            } else {
                cell.setImageBitmap(puzzlePieces[value])
            }
        }
    }

    /**
     * Moves the piece into the blank and leaves the blank where it came from, the same swap
     * PuzzleSolver makes.
     */
    private fun applyMove(move: PuzzleMove, state: IntArray) {
        state[move.toPosition]   = state[move.fromPosition]
        state[move.fromPosition] = 8
    }

    private fun goToStep(target: Int) {
        // Step 0 is the initial arrangement and step n follows n moves; with three moves, Next
        // from step 3 asks for 4 and is ignored.
        if (target < 0 || target > solution.size) return

        // Reconstruit l'état depuis l'initial en rejouant les coups
        currentState = initialState.copyOf()
        for (i in 0 until target) {
            applyMove(solution[i], currentState)
        }

        currentStep = target
        updateGrid()
        updateStepInfo()
    }

    private fun updateStepInfo() {
        binding.tvStepInfo.text = "Step $currentStep / ${solution.size}"
    }
}
