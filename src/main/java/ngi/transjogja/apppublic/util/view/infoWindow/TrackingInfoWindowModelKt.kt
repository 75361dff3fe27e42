/*
 * Maps a bus GPS record or a bus stop into the shared info-window model, setting type to "bus" or
 * "busStop".
 */
@file:JvmName("TrackingInfoWindowModelKt")

package ngi.transjogja.apppublic.util.view.infoWindow

import ngi.transjogja.apppublic.data.remote.dto.BusGps
import ngi.transjogja.apppublic.domain.model.BusStop

/**
 * A null corridor or toward becomes "-", and a null color falls back to the model's default. A
 * name equal to the plate shows once; otherwise it shows as "name • plate".
 */
fun BusGps.toBusInfoWindow(color: String?): TrackingInfoWindowModel {
    return TrackingInfoWindowModel(
        imei = imei.toString(),
        name = if (name == plateNumber) name.toString() else "$name • $plateNumber",
        corridor = corridor ?: "-",
        toward = toward ?: "-",
        dateTime = dtServer,
        color = color ?: "#16644A",
        passenger = passenger,
        type = "bus"
    )
}

fun BusStop.toBusStopInfoWindow(buttonVisible: Boolean = true): TrackingInfoWindowModel {
    return TrackingInfoWindowModel(
        type = "busStop",
        busStop = this,
        buttonVisible = buttonVisible
    )
}
