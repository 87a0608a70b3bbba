/*
 * Reaches the solution screen the way a user would: it arranges a grid on the arrange screen and
 * presses Solve, then steps through the moves with Prev and Next and leaves with Finish. Every
 * test builds that screen from scratch through solution(), and the expected piece order is derived
 * from the taps.
 */
package com.example.bdmpuzzlesolver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SolutionActivityTest {

    /** The solution screen that Solve opens for a grid four moves from solved. */
    private fun solution(): Activity {
        val arrange = Launcher.arrange()
        val grid = arrange.findViewById<GridLayout>(R.id.puzzleGrid)
        // Tapping 4 then 5 gives 0,1,2,3,5,4,6,7,8, and tapping 5 then 7 turns it into
        // 0,1,2,3,5,7,6,4,8, the four-move layout that PuzzleSolverTest also solves.
        listOf(4, 5, 5, 7).forEach { grid.getChildAt(it).performClick() }
        arrange.findViewById<View>(R.id.btnSolve).performClick()
        return Launcher.follow(Launcher.startedIntent(arrange), SolutionActivity::class.java).get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.shown() = Launcher.piecesShown(this, R.id.gridSolution)

    /**
     * Clicks the view the given number of times, one click by default.
     */
    private fun Activity.press(id: Int, times: Int = 1) = repeat(times) { findViewById<View>(id).performClick() }

    @Test
    fun stepsThroughTheSolutionWithinItsBoundsThenFinishReturnsToMain() {
        val activity = solution()
        assertEquals("4-step solution", activity.text(R.id.tvTitle))
        assertEquals("Step 0 / 4", activity.text(R.id.tvStepInfo))
        val start = activity.shown()

        // Prev at step 0 stays at 0, and five Next clicks stop at 4, so both ends of the step
        // range are clamped.
        activity.press(R.id.btnPrev)
        assertEquals("Step 0 / 4", activity.text(R.id.tvStepInfo))
        activity.press(R.id.btnNext, 5)
        assertEquals("Step 4 / 4", activity.text(R.id.tvStepInfo))
        // Solved, each cell shows its own piece; the start showed them as the grid was arranged.
        val solved = activity.shown()
        // At step 4 each cell shows its own piece, so the start screen must show solved[i] for
        // each i of the arranged order.
        assertEquals(listOf(0, 1, 2, 3, 5, 7, 6, 4, 8).map { solved[it] }, start)
        activity.press(R.id.btnPrev)
        assertEquals("Step 3 / 4", activity.text(R.id.tvStepInfo))
        // Undoing the last move leaves the blank at 7 and piece 7 at 8, matching the final move
        // PuzzleMove(8, 7, 7).
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 8, 7).map { solved[it] }, activity.shown())

        activity.press(R.id.btnFinish)
        val main = Launcher.startedIntent(activity)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The flags are compared whole, so Finish must set exactly CLEAR_TOP and SINGLE_TOP. These
        // return to the MainActivity already in the stack rather than stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, main.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutItsDataSaysSoAndCloses() = Launcher.assertClosesWithoutExtras(SolutionActivity::class.java, "Missing datas")

    @Test
    fun backArrowGoesBack() = Launcher.assertBackArrowGoesBack(solution())
}
