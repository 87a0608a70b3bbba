/*
 * One move of a numbered piece; Serializable, so it fits Bundle extras.
 */
package com.example.bdmpuzzlesolver

import java.io.Serializable

data class PuzzleMove(
    val fromPosition: Int,
    val toPosition: Int,
    val pieceNumber: Int,
    val direction: String
) : Serializable
