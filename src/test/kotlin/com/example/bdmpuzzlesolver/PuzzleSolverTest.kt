package com.example.bdmpuzzlesolver

import org.junit.Assert.assertEquals
import org.junit.Test

class PuzzleSolverTest {

    private val solver = PuzzleSolver()

    @Test
    fun oneMoveLayoutGivesThatMove() {
        assertEquals(
            listOf(PuzzleMove(8, 7, 7, "vers la gauche")),
            solver.solve(intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, 7))
        )
    }

    @Test
    fun severalMoveLayoutGivesTheFewestMovesInEveryDirection() {
        // The blank went left, up, right and down from the goal, which turned pieces 4, 5 and 7.
        assertEquals(
            listOf(
                PuzzleMove(5, 8, 7, "vers le bas"),
                PuzzleMove(4, 5, 5, "vers la droite"),
                PuzzleMove(7, 4, 4, "vers le haut"),
                PuzzleMove(8, 7, 7, "vers la gauche")
            ),
            solver.solve(intArrayOf(0, 1, 2, 3, 5, 7, 6, 4, 8))
        )
    }

    @Test
    fun solvedUnsolvableAndWrongSizeGridsGiveNoMoves() {
        assertEquals(emptyList<PuzzleMove>(), solver.solve(intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8)))
        // Two pieces swapped is an odd permutation, which no sliding reaches.
        assertEquals(emptyList<PuzzleMove>(), solver.solve(intArrayOf(1, 0, 2, 3, 4, 5, 6, 7, 8)))
        assertEquals(emptyList<PuzzleMove>(), solver.solve(intArrayOf(0, 1, 2, 3, 4, 5, 6, 8)))
    }
}
