package ngi.transjogja.apppublic.util.ar

/**
 * A bus stop shown in the AR view; distance is in metres from the device when it was built.
 */
class PlacesModel {
    var placeId: String = ""
    var placeName: String = ""
    var placeLat: Double = 0.0
    var placeLng: Double = 0.0
    var distance: Float = 0f
}
