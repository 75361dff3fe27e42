// Stand-in for icmp4a's com.marsounjan.icmp4a.Icmp (com.marsounjan:icmp4a), which no registry here serves:
// the results of a ping.
package com.marsounjan.icmp4a

import java.net.InetAddress

interface Icmp {
    data class PingStatus(val ip: InetAddress, val result: PingResult)

    sealed class PingResult {
        data class Success(val ms: Long) : PingResult()
        data class Failed(val message: String) : PingResult()
    }

    sealed class Error(message: String) : Exception(message) {
        class UnknownHost(host: String) : Error("Unknown host $host")
    }
}
