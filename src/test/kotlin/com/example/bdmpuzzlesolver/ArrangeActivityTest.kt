/*
 * Drives the arrange screen under Robolectric through taps, a hand-built drag and drop, Reset and
 * Solve, and reads the grid back through Launcher.piecesShown as nine piece bitmaps with null for
 * the blank. Each test starts its own screen through arrange(), so no grid state carries between
 * tests. Solve is checked through the intent it starts, whose extras carry the move list, the grid
 * order and the picture path. In the last Solve test, that intent is also followed into
 * SolutionActivity to check the piece sizes there.
 */
package com.example.bdmpuzzlesolver

import android.app.Activity
import android.content.ClipData
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArrangeActivityTest {

    private fun arrange() = Launcher.arrange()

    /**
     * Takes the grid child at that index and casts it to ImageView, so a child of another type
     * throws ClassCastException.
     */
    private fun Activity.cell(index: Int) = findViewById<GridLayout>(R.id.puzzleGrid).getChildAt(index) as ImageView

    private fun Activity.shown() = Launcher.piecesShown(this, R.id.puzzleGrid)

    /**
     * The shadow records which drawable resource the background was created from, so cell states
     * are compared by R.drawable id rather than by pixels.
     */
    private fun Activity.backgroundOf(index: Int) = shadowOf(cell(index).background).createdFromResId

    /**
     * Clicks the cells in the order given, so tap(0, 8) first selects cell 0 and then taps cell 8.
     */
    private fun Activity.tap(vararg cells: Int) = cells.forEach { cell(it).performClick() }

    @Test
    fun tapsAndDragsSwapCellsAndResetRestoresTheStart() {
        val activity = arrange()
        val start = activity.shown()
        // Nine distinct values means eight different bitmaps plus one null, so no piece appears
        // twice.
        assertEquals(9, start.toSet().size)
        assertNull(start[8])
        assertEquals(R.drawable.puzzle_cell_empty, activity.backgroundOf(8))

        // A first tap selects the cell and a second tap on the same cell clears the selection, as
        // the two background checks show.
        activity.tap(0)
        assertEquals(R.drawable.puzzle_cell_selected, activity.backgroundOf(0))
        activity.tap(0)
        assertEquals(R.drawable.puzzle_cell_bg, activity.backgroundOf(0))
        // Tapping 0 and then 8 swaps the two cells, blank included: the blank moves to cell 0 and
        // start[0] moves to cell 8.
        activity.tap(0, 8)
        assertEquals(listOf(null) + start.subList(1, 8) + start[0], activity.shown())

        // Dragging cell 1 onto cell 2: the finger moves past the slop, then the drop lands on 2.
        val source = activity.cell(1)
        // DOWN at (5, 5) and MOVE to (40, 5) is a 35-pixel sideways move, and the source is then
        // dimmed to 0.3 alpha while it is dragged.
        val time = SystemClock.uptimeMillis()
        source.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        source.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 40f, 5f, 0))
        assertEquals(0.3f, source.alpha)
        // Robolectric delivers no real drag, so the drop event is built by hand, with ClipData
        // text "1" naming the source index.
        val data = ClipData.newPlainText("fromIndex", "1")
        activity.cell(2).dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, data, null, null, true))
        // ACTION_DRAG_ENDED on the source brings its alpha back to 1.0.
        source.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, true))
        // Cells 1 and 2 are swapped, and the earlier swap of 0 and 8 still holds.
        assertEquals(listOf(null, start[2], start[1]) + start.subList(3, 8) + start[0], activity.shown())
        assertEquals(1.0f, source.alpha)

        // Reset returns to the starting arrangement, undoing both swaps and not just the last one.
        activity.findViewById<View>(R.id.btnReset).performClick()
        assertEquals(start, activity.shown())
    }

    @Test
    fun solveOpensTheSolutionOfTheGridAsItStands() {
        val activity = arrange()
        // Swapping piece 7 with the blank gives 0,1,2,3,4,5,6,8,7, which is one move from solved.
        activity.tap(7, 8)

        activity.findViewById<View>(R.id.btnSolve).performClick()
        val solution = Launcher.startedIntent(activity)
        assertEquals(SolutionActivity::class.java.name, solution.component!!.className)
        // This one-move list is the same one that PuzzleSolverTest expects for this layout.
        assertEquals(listOf(PuzzleMove(8, 7, 7, "vers la gauche")), solution.getSerializableExtra("solution"))
        // initialState holds the blank as 8, so it is a plain permutation of 0..8.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 8, 7), solution.getIntArrayExtra("initialState")!!.toList())
        assertEquals(Launcher.picture, solution.getStringExtra("imagePath"))
    }

    @Test
    fun solveRefusesASolvedOrUnsolvableGrid() {
        val activity = arrange()
        // The starting grid is already solved, so Solve shows a toast instead of opening a screen.
        activity.findViewById<View>(R.id.btnSolve).performClick()
        assertEquals("Impossible to resolve (or already resolved).", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // Swapping two pieces is an odd permutation, which the solver rejects. The same toast
        // appears, no activity is started, and the screen stays open.
        activity.tap(0, 1)
        activity.findViewById<View>(R.id.btnSolve).performClick()
        assertEquals("Impossible to resolve (or already resolved).", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDownloadWiderThanTallIsCutIntoSquarePiecesHereAndInTheSolution() {
        // A downloaded picture reaches this screen without the square crop.
        val activity = Launcher.arrange(Launcher.widePicture().absolutePath)
        // The 300x200 picture gives pieces of 66x66, and 66 is 200 / 3 in integer division, so
        // each piece side comes from the shorter side.
        assertEquals(setOf(66 to 66), activity.shown().filterNotNull().map { it.width to it.height }.toSet())

        activity.tap(7, 8)
        activity.findViewById<View>(R.id.btnSolve).performClick()
        val solution = Launcher.follow(Launcher.startedIntent(activity), SolutionActivity::class.java).get()
        val pieces = Launcher.piecesShown(solution, R.id.gridSolution).filterNotNull()
        assertEquals(setOf(66 to 66), pieces.map { it.width to it.height }.toSet())
    }

    @Test
    fun withoutAPictureSaysSoAndCloses() = Launcher.assertClosesWithoutExtras(ArrangeActivity::class.java, "Error: image not found")

    @Test
    fun backArrowGoesBack() = Launcher.assertBackArrowGoesBack(arrange())
}
