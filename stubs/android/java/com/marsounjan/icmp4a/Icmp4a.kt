// Stand-in for icmp4a's com.marsounjan.icmp4a.Icmp4a (com.marsounjan:icmp4a), which no registry here serves:
// measures round trips to a host with what the JVM and Android give, InetAddress.isReachable (an ICMP echo
// where the process may send one, else a TCP connection to the echo port, whose refusal also answers).
package com.marsounjan.icmp4a

import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Icmp4a : Icmp {

    /** pingCount pings, each waiting up to deadLine ms for its answer, started ms apart. */
    fun pingInterval(host: String, pingCount: Int, deadLine: Long, ms: Long): Flow<Icmp.PingStatus> = flow {
        val ip = try {
            InetAddress.getByName(host)
        } catch (e: UnknownHostException) {
            throw Icmp.Error.UnknownHost(host)
        }
        repeat(pingCount) { index ->
            val start = System.nanoTime()
            val reached = ip.isReachable(deadLine.toInt())
            val elapsed = (System.nanoTime() - start) / 1_000_000
            emit(Icmp.PingStatus(ip, if (reached) Icmp.PingResult.Success(elapsed) else Icmp.PingResult.Failed("Timeout")))
            if (index < pingCount - 1) delay((ms - elapsed).coerceAtLeast(0))
        }
    }
}
