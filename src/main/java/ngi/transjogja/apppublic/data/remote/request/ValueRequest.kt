package ngi.transjogja.apppublic.data.remote.request

/**
 * Body of every SocketApi call: the payload goes under the single key "value".
 */
data class ValueRequest(
    val value: Any? = null
)
