// Stand-in for the puzzle host (https://puzzlehost.example/puzzles/), which can't be had here: the
// JDK's own HTTP server hands out the files under stubs/puzzlehost as they are, on 127.0.0.1.
package puzzlehost

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object PuzzleHost {

    /** Takes the port; the host answers once the server is started. */
    fun create(port: Int): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                val file = File("stubs/puzzlehost", exchange.requestURI.path)
                if (file.isFile) {
                    val body = file.readBytes()
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                } else {
                    exchange.sendResponseHeaders(404, -1)
                }
                exchange.close()
            }
        }
}
