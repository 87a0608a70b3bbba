/*
 * Holds the manifest's version number and its list of puzzle entries.
 */
package com.example.bdmpuzzlesolver.data

data class Manifest(
    val version: Int,
    val puzzles: List<Puzzle>
)
