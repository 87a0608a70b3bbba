/*
 * Finds the shortest sequence of slides that turns a 3x3 arrangement into the order 0 to 8, with
 * value 8 as the blank. solve runs a breadth-first search in which each queue entry pairs a board
 * with the moves that produced it. A set of comma-joined boards keeps any arrangement from being
 * queued twice. getValidMoves supplies the neighbours of the blank, and getDirection labels each
 * step.
 */
package com.example.bdmpuzzlesolver

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet

class PuzzleSolver {
    private val goal = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8)

    fun solve(initial: IntArray): List<PuzzleMove> {
        // Wrong-sized input and an already solved board both yield an empty list, the same result
        // as an unreachable goal.
        if (initial.size != 9) return emptyList()
        if (initial.contentEquals(goal)) return emptyList()

        val queue = ArrayDeque<Pair<IntArray, List<PuzzleMove>>>()
        val visited = HashSet<String>()

        queue.add(Pair(initial.copyOf(), mutableListOf()))
        visited.add(encode(initial))

        while (queue.isNotEmpty()) {
            val (state, moves) = queue.removeFirst()

            if (state.contentEquals(goal)) {
                return moves
            }

            val emptyPos = state.indexOf(8)
            // This only happens when the input lacks 8; every queued board descends from it, so
            // the queue drains and the result is empty.
            if (emptyPos == -1) continue

            getValidMoves(emptyPos).forEach { fromPos ->
                val newState = state.copyOf()
                val piece = newState[fromPos]
                newState[emptyPos] = piece
                newState[fromPos] = 8

                val key = encode(newState)
                // add returns false for a board already seen, so any later, equal or longer path
                // to it is dropped.
                if (visited.add(key)) {
                    val direction = getDirection(emptyPos, fromPos)
                    val newMove = PuzzleMove(fromPos, emptyPos, piece, direction)

                    val newMoves = ArrayList(moves)
                    newMoves.add(newMove)

                    queue.add(Pair(newState, newMoves))
                }
            }
        }

        return emptyList()
    }

    private fun encode(state: IntArray): String =
        state.joinToString(",")

    private fun getValidMoves(emptyPos: Int): List<Int> {
        val valid = mutableListOf<Int>()
        val row = emptyPos / 3
        val col = emptyPos % 3

        if (row > 0) valid.add(emptyPos - 3)
        if (row < 2) valid.add(emptyPos + 3)
        if (col > 0) valid.add(emptyPos - 1)
        if (col < 2) valid.add(emptyPos + 1)

        return valid
    }

    private fun getDirection(emptyPos: Int, fromPos: Int): String =
        when (fromPos - emptyPos) {
            -3 -> "vers le bas"
            3 -> "vers le haut"
            1 -> "vers la gauche"
            -1 -> "vers la droite"
            else -> ""
        }
}
