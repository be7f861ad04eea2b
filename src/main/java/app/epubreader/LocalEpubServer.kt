package app.epubreader

import android.content.Context
import java.io.IOException
import java.net.ServerSocket
import org.readium.r2.streamer.server.Server
import timber.log.Timber

class LocalEpubServer {

    lateinit var server:Server
        private set


    /**
     * An IOException from start is logged and passed on to the caller, so a stopped server is not
     * used as if it were running.
     */
    private fun startIfNotAlive() {
        if (!server.isAlive()) {
            try {
                Timber.tag("TAG_EPUB").d("server is start:${server.listeningPort}")
                server.start()

            } catch (e: IOException) {
                Timber.tag("TAG_EPUB").d("server is not start:${server.listeningPort}")
                throw e
            }
        }
    }

    fun initServer(context: Context){
        // Bind to port 0 to obtain a free port, then release it for the server
        val portNumber = ServerSocket(0).use {
            it.localPort
        }
       server= Server(
            portNumber,
            context
        )
        startIfNotAlive()
    }

    /**
     * Throws if initServer never ran, since server is lateinit.
     */
    fun stopServer(){
        if (server.isAlive()){
            Timber.tag("TAG_EPUB").d("server is stop:${server.listeningPort}")

            server.stop()
        }
    }
}
