package ngi.transjogja.apppublic.util.network.traffic

import java.util.Locale

object Utils {
    private val unitsBits = arrayOf("b/s", "Kb/s", "Mb/s", "Gb/s")
    private val unitsBytes = arrayOf("B/s", "KB/s", "MB/s", "GB/s")

    /**
     * Formats a speed given in bytes per second, in bits when inBits is true: 1500.0 bytes with
     * inBits gives "11.7 Kb/s". Each unit step is 1024.
     */
    fun parseSpeed(bytes: Double, inBits: Boolean): String {
        var value = if (inBits) bytes * 8 else bytes
        val units = if (inBits) unitsBits else unitsBytes
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
