/*
 * Loads the manifest on demand and publishes the puzzle list, a loading flag and an error message
 * as LiveData for the screen to observe.
 */
package com.example.bdmpuzzlesolver.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bdmpuzzlesolver.data.Puzzle
import com.example.bdmpuzzlesolver.network.ApiClient
import kotlinx.coroutines.launch

class PuzzleListViewModel : ViewModel() {

    val puzzles = MutableLiveData<List<Puzzle>>(emptyList())
    val isLoading = MutableLiveData(false)
    val error = MutableLiveData<String?>(null)

    fun loadPuzzles() {
        // viewModelScope runs on the main thread, so the LiveData values can be assigned directly.
        viewModelScope.launch {
            isLoading.value = true
            // Clears any earlier error before the new attempt.
            error.value = null

            try {
                val manifest = ApiClient.api.getManifest()
                puzzles.value = manifest.puzzles

            } catch (e: Exception) {
                // On any failure the list is emptied, so stale puzzles never sit beside the
                // message.
                error.value = "Puzzles could not be loaded\n(${e.message})"
                puzzles.value = emptyList()
            } finally {
                // Runs after both success and failure.
                isLoading.value = false
            }
        }
    }
}
