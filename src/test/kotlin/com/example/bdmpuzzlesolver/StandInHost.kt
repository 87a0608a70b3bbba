package com.example.bdmpuzzlesolver

import com.sun.net.httpserver.HttpServer
import puzzlehost.PuzzleHost
import java.net.URI

/** The stand-in puzzle host, at the address that puzzles.url gives the app. */
object StandInHost {
    private var server: HttpServer? = null

    /** Takes the host's address; requests wait there until the returned server is started. */
    fun bind(): HttpServer = PuzzleHost.create(URI(System.getProperty("puzzles.url")).port).also { server = it }

    fun start() = bind().start()

    fun stop() {
        server?.stop(0)
        server = null
    }
}
