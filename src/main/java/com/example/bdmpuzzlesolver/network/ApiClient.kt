package com.example.bdmpuzzlesolver.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Retrofit requires the trailing slash; relative paths such as manifest.json resolve beneath
     * it. The system property puzzles.url points the app at another host.
     */
    val BASE_URL: String = System.getProperty("puzzles.url") ?: "https://puzzlehost.example/puzzles/"

    /**
     * Built once, on first access.
     */
    val api: PuzzleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PuzzleApi::class.java)
    }
}
