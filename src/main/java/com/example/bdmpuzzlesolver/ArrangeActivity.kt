/*
 * Lets the user put nine tiles cut from a square image into any order on a 3x3 grid, then sends
 * that order to a solver and opens the solution screen. The image path arrives in the intent, the
 * bitmap is cut into nine pieces once, and the grid gets nine fixed ImageViews whose pictures are
 * redrawn from currentState after every change. Tapping two cells or dragging one onto another
 * swaps their pieces. selectedIndex and draggedIndex decide the highlighting, and each is -1 when
 * unused. Solving first checks that the state is a permutation of 0..8.
 */
package com.example.bdmpuzzlesolver

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.bdmpuzzlesolver.databinding.ActivityArrangeBinding
import com.google.android.material.color.DynamicColors

class ArrangeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArrangeBinding
    private lateinit var puzzlePieces: Array<Bitmap?>

    /**
     * Cell i shows piece currentState[i]. It starts as the identity order, and piece 8 is drawn as
     * the empty cell.
     */
    private val currentState = IntArray(9) { it }

    private var selectedIndex: Int = -1
    private var draggedIndex: Int = -1

    private lateinit var imagePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicColors.applyToActivityIfAvailable(this)

        super.onCreate(savedInstanceState)
        binding = ActivityArrangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val imagePathNullable = intent.getStringExtra("imagePath")
        if (imagePathNullable == null) {
            Toast.makeText(this, "Error: image not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        imagePath = imagePathNullable

        val bitmap = BitmapFactory.decodeFile(imagePath)
        // Order matters here: updatePuzzleGrid reads puzzlePieces, and it casts child views that
        // only exist after setupPuzzleGrid has added all nine.
        createPuzzlePieces(bitmap!!)

        setupPuzzleGrid()
        updatePuzzleGrid()

        binding.btnSolve.setOnClickListener { solvePuzzle() }
        binding.btnReset.setOnClickListener { resetPuzzle() }
    }

    private fun createPuzzlePieces(bitmap: Bitmap) {
        puzzlePieces = arrayOfNulls(9)
        // Square pieces come from the shorter side, so a bitmap that is not square (a download
        // skips the crop) keeps its top-left square. A side of 301 gives 100 px pieces and drops
        // the last pixel.
        val pieceSize = minOf(bitmap.width, bitmap.height) / 3
        for (i in 0 until 9) {
            val row = i / 3
            val col = i % 3
            puzzlePieces[i] = Bitmap.createBitmap(
                bitmap,
                col * pieceSize,
                row * pieceSize,
                pieceSize,
                pieceSize
            )
        }
    }

    private fun setupPuzzleGrid() {
        val grid: GridLayout = binding.puzzleGrid
        grid.removeAllViews()
        grid.columnCount = 3
        grid.rowCount = 3

        val margin = 4

        for (i in 0 until 9) {
            val iv = ImageView(this)
            val params = GridLayout.LayoutParams()

            // A size of zero with a weight of 1f on each spec splits the grid's space evenly, so
            // the three columns and three rows come out the same size.
            params.width = 0
            params.height = 0
            params.columnSpec = GridLayout.spec(i % 3, 1f)
            params.rowSpec = GridLayout.spec(i / 3, 1f)
            params.setMargins(margin, margin, margin, margin)
            iv.layoutParams = params

            iv.scaleType = ImageView.ScaleType.FIT_XY

            iv.tag = i

            // Click: select/swap
            iv.setOnClickListener {
                onCellClicked(i)
            }

            // Drag & drop
            var downX = 0f
            var downY = 0f
            var isDragging = false

            iv.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        isDragging = false
                        // Returning false on down leaves the event unconsumed, so the click
                        // listener can still fire for a plain tap.
                        false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!isDragging) {
                            val dx = event.x - downX
                            val dy = event.y - downY
                            val dist2 = dx * dx + dy * dy
                            // The squared distance is compared with the squared slop, which avoids
                            // a square root. A move of dx 6 and dy 9 gives 117, which is more than
                            // 100, so the drag starts.
                            val slop = 10f

                            if (dist2 > slop * slop) {
                                // The source cell index travels as text in the clip data, and the
                                // drop handler parses it back.
                                val dragData = ClipData.newPlainText("fromIndex", i.toString())
                                val shadowBuilder = PieceDragShadowBuilder(v)

                                v.startDragAndDrop(dragData, shadowBuilder, null, 0)
                                isDragging = true

                                draggedIndex = i
                                // Starting a drag cancels any tap selection, so a half-made tap
                                // swap cannot finish during or after the drag.
                                selectedIndex = -1
                                updatePuzzleGrid()
                                true
                            } else {
                                isDragging
                            }
                        } else {
                            true
                        }
                    }

                    else -> {
                        isDragging = false
                        false
                    }
                }
            }

            iv.setOnDragListener { v, event ->
                when (event.action) {
                    // Accepting DRAG_STARTED is required for this view to receive the later drop
                    // events.
                    DragEvent.ACTION_DRAG_STARTED -> true

                    DragEvent.ACTION_DRAG_ENTERED -> true

                    DragEvent.ACTION_DRAG_EXITED -> true

                    DragEvent.ACTION_DROP -> {
                        val clip = event.clipData
                        val fromIndex = clip.getItemAt(0).text.toString().toIntOrNull()
                        // A clip that is missing a number or out of range is ignored, but the drag
                        // highlight is still cleared below.
                        if (fromIndex != null && fromIndex in 0..8) {
                            swapCells(fromIndex, i)
                        }
                        draggedIndex = -1
                        selectedIndex = -1
                        updatePuzzleGrid()
                        true
                    }

                    DragEvent.ACTION_DRAG_ENDED -> {
                        // This clears the faded source cell even when the drop lands outside every
                        // cell and ACTION_DROP never runs.
                        draggedIndex = -1
                        updatePuzzleGrid()
                        true
                    }

                    else -> false
                }
            }

            grid.addView(iv)
        }
    }

    private fun onCellClicked(index: Int) {
        // Taps are ignored while a drag is in progress.
        if (draggedIndex != -1) return

        // The first tap selects a cell, tapping the same cell again deselects it, and tapping a
        // different cell swaps the two and clears the selection.
        if (selectedIndex == -1) {
            selectedIndex = index
        } else {
            if (selectedIndex == index) {
                selectedIndex = -1
            } else {
                swapCells(selectedIndex, index)
                selectedIndex = -1
            }
        }
        updatePuzzleGrid()
    }

    private fun swapCells(a: Int, b: Int) {
        if (a == b) return
        val tmp = currentState[a]
        currentState[a] = currentState[b]
        currentState[b] = tmp
        updatePuzzleGrid()
    }

    private fun updatePuzzleGrid() {
        for (i in 0 until 9) {
            val iv = binding.puzzleGrid.getChildAt(i) as ImageView
            val pieceIndex = currentState[i]

            if (pieceIndex == 8) {
                iv.setImageResource(0)
            } else {
                iv.setImageBitmap(puzzlePieces[pieceIndex])
            }

            // Views are reused on every pass, so alpha and padding go back to their defaults
            // before the state-specific styling is applied.
            iv.alpha = 1.0f

            iv.setPadding(0, 0, 0, 0)

            // Styling is chosen in priority order: dragged source, then selected cell, then empty
            // piece, then normal.
            if (i == draggedIndex) {
                iv.alpha = 0.3f
                iv.setBackgroundResource(R.drawable.puzzle_cell_bg)
            } else if (i == selectedIndex) {
                val pad = 7
                iv.setBackgroundResource(R.drawable.puzzle_cell_selected)
                // The padding shrinks the image so the selected background shows as a frame around
                // it.
                iv.setPadding(pad, pad, pad, pad)
            } else if (pieceIndex == 8) {
                iv.setBackgroundResource(R.drawable.puzzle_cell_empty)
            } else {
                iv.setBackgroundResource(R.drawable.puzzle_cell_bg)
            }
        }
    }

    private fun resetPuzzle() {
        for (i in currentState.indices) {
            currentState[i] = i
        }
        selectedIndex = -1
        draggedIndex = -1
        updatePuzzleGrid()
    }

    private fun solvePuzzle() {
        val distinct = currentState.toSet()
        // Nine distinct values, all within 0..8, make currentState a permutation.
        if (distinct.size != 9 || distinct.any { it !in 0..8 }) {
            Toast.makeText(this, "Invalid state, please try again.", Toast.LENGTH_SHORT).show()
            return
        }

        // The copy keeps the state sent to the solution screen separate from the array the grid
        // keeps changing.
        val initialState = currentState.copyOf()

        val solver = PuzzleSolver()
        val actions = solver.solve(initialState)

        // An empty action list shows a toast and does not navigate.
        if (actions.isEmpty()) {
            Toast.makeText(
                this,
                "Impossible to resolve (or already resolved).",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val intent = Intent(this, SolutionActivity::class.java).apply {
            putExtra("solution", ArrayList(actions))
            putExtra("initialState", initialState)
            putExtra("imagePath", imagePath)
        }
        startActivity(intent)
    }

    class PieceDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {
        private val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 8f
            color = Color.parseColor("#42A5F5")
        }

        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            // The shadow is the same size as the cell, and the touch point is its center, so the
            // shadow stays centered under the finger.
            size.set(view.width, view.height)
            touch.set(view.width / 2, view.height / 2)
        }

        override fun onDrawShadow(canvas: Canvas) {
            view.draw(canvas)
            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()
            // The stroke is centered on the rectangle's edge. With a width of 8 and an inset of 4,
            // its outer edge lands exactly on the canvas border, so none of it is clipped.
            canvas.drawRect(4f, 4f, w - 4f, h - 4f, paint)
        }
    }
}
