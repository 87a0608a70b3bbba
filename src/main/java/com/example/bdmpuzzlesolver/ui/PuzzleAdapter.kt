/*
 * Shows puzzles as thumbnail rows in a RecyclerView and reports a tapped row's puzzle through
 * onPuzzleClick. A caller hands over the whole list through submitList. Each bind loads that
 * entry's thumbnail with Coil from BASE_URL joined to thumbnailUrl.
 */
package com.example.bdmpuzzlesolver.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.example.bdmpuzzlesolver.R
import com.example.bdmpuzzlesolver.data.Puzzle
import com.example.bdmpuzzlesolver.network.ApiClient

class PuzzleAdapter(
    private val onPuzzleClick: (Puzzle) -> Unit
) : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>() {

    private var puzzles: List<Puzzle> = emptyList()

    fun submitList(list: List<Puzzle>) {
        puzzles = list
        // Redraws every row, because no diff between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int = puzzles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val puzzle = puzzles[position]

        val imageLoader = Coil.imageLoader(holder.img.context)
        // The thumbnail path is appended straight after BASE_URL, which ends in a slash, so
        // thumbnailUrl is expected to be relative. The gray placeholder shows until the image
        // arrives.
        val request = ImageRequest.Builder(holder.img.context)
            .data("${ApiClient.BASE_URL}${puzzle.thumbnailUrl}")
            .target(holder.img)
            .crossfade(true)
            .placeholder(android.R.color.darker_gray)
            .build()
        imageLoader.enqueue(request)

        // Set again on every bind so that a recycled row reports the puzzle now at its position.
        holder.itemView.setOnClickListener {
            onPuzzleClick(puzzle)
        }

    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_puzzle_remote, parent, false)
    ) {
        val img: ImageView = itemView.findViewById(R.id.imgThumbnail)
    }
}
