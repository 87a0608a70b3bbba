package com.example.bdmpuzzlesolver

import com.sun.net.httpserver.HttpServer
import puzzlehost.PuzzleHost
import java.net.URI

/** The stand-in puzzle host, at the address that puzzles.url gives the app. */
object StandInHost {
    private var server: HttpServer? = null

    fun start() {
        server = PuzzleHost.start(URI(System.getProperty("puzzles.url")).port)
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
