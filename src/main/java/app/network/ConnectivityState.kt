/*
 * Holds a network type code and a connection flag; only the flag is exposed.
 */
package app.network

class ConnectivityState(private val type: Int, private val connected: Boolean) {
    fun getIsConnected(): Boolean {
        return connected
    }

    companion object
}
