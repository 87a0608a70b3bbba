package com.example.bdmpuzzlesolver.data

import com.google.gson.annotations.SerializedName

/**
 * One manifest entry; snake_case JSON keys map through the SerializedName annotations.
 */
data class Puzzle(
    val id: String,
    val title: String,
    val difficulty: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("added_at")
    val addedAt: String = ""
)
