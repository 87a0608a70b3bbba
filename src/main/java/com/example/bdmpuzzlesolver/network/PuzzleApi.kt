/*
 * Fetches manifest.json beneath ApiClient's base URL and parses it into a Manifest.
 */
package com.example.bdmpuzzlesolver.network

import com.example.bdmpuzzlesolver.data.Manifest
import retrofit2.http.GET

interface PuzzleApi {

    @GET("manifest.json")
    suspend fun getManifest(): Manifest
}
