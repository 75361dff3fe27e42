/*
 * Holds a keyed color entry with an optional plate number and name.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.component

data class BusColorModel(
  val key: String,
  val color: String = "#16644A",
  val plateNumber: String? = null,
  val name: String? = null
)
