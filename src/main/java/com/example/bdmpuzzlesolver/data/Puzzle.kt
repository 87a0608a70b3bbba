package com.example.bdmpuzzlesolver.data

import com.google.gson.annotations.SerializedName

/**
 * One manifest entry; snake_case JSON keys map through the SerializedName annotations. Every
 * property has a default, so Kotlin adds the no-argument constructor that Gson calls, and a key
 * that an entry lacks keeps its default instead of null.
 */
data class Puzzle(
    val id: String = "",
    val title: String = "",
    val difficulty: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("added_at")
    val addedAt: String = ""
)
