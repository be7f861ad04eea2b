/*
 * Pairs a device id with a payload string as an immutable value compared by content.
 */
package app.header

data class HTTPHeaderDao(val deviceId: String, val payload: String)
{

}
