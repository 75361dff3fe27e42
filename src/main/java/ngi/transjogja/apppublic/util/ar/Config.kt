package ngi.transjogja.apppublic.util.ar

import java.util.Locale
import kotlin.math.roundToInt

object Config {
    /**
     * Near and far planes of the camera projection, in metres; the far plane lies beyond the
     * largest radius (5 km).
     */
    const val Z_NEAR = 0.5f
    const val Z_FAR = 10000f

    /**
     * Distance in metres as text: below 1 km in whole metres ("850 m"), else in km ("1.2 km").
     */
    fun cDist(distance: Float): String = if (distance < 1000) {
        "${distance.roundToInt()} m"
    } else {
        String.format(Locale.US, "%.1f km", distance / 1000)
    }
}
