/*
 * Builds Google Maps info windows from a TrackingInfoWindowModel stored in the marker's tag,
 * picking one of three layouts by model.type. "busStop" shows the stop name, corridor, a list of
 * stop items and a button tinted with the stop color, whose visibility model.buttonVisible sets.
 * "bus" shows corridor code, name, heading, a timestamp and an optional passenger count, with the
 * code badge and button tinted by the model color. Any other type shows a name, plus an arrow and
 * background in the model color. An exception thrown while building any view is logged and yields
 * null.
 */
package ngi.transjogja.apppublic.util.view.infoWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ViewBusInfoWindowBinding
import ngi.transjogja.apppublic.databinding.ViewBusStopInfoWindowBinding
import ngi.transjogja.apppublic.databinding.ViewMyInfoWindowBinding
import ngi.transjogja.apppublic.extension.changeColor
import ngi.transjogja.apppublic.extension.formatterDate
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopInfoAdapter
import timber.log.Timber
import javax.inject.Inject

class TrackingInfoWindow @Inject constructor(private val context: Context, private val layoutInflater: LayoutInflater) : GoogleMap.InfoWindowAdapter{

    override fun getInfoWindow(marker: Marker): View? {
        return try {
            // Markers without this model in their tag get no custom window.
            val model = (marker.tag as? TrackingInfoWindowModel) ?: return null
            return when(model.type){
                "busStop"->{
                    with(ViewBusStopInfoWindowBinding.inflate(layoutInflater)){
                        name.text = model.busStop?.name
                        route.text = "${context.resources.getString(R.string.koridor)} ${model.busStop?.corridor}"
                        recyclerView.adapter = BusStopInfoAdapter(context).apply {
                            // Missing items fall back to an empty list, so the adapter always
                            // receives a list.
                            addAll(model.busStop?.items?: ArrayList())
                        }

                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)
                        drawable?.let {
                            button.background = it.changeColor(model.busStop?.color)
                        }
                        button.isVisible = model.buttonVisible

                        root
                    }
                }
                "bus"->{
                    with(ViewBusInfoWindowBinding.inflate(layoutInflater)){
                        code.text = model.corridor
                        name.text = model.name
                        toward.text = model.toward
                        // The formatted timestamp is followed by the wib string resource.
                        dateTime.text = "${model.dateTime?.formatterDate()} ${context.resources.getString(R.string.wib)}"
                        // The passenger row appears only for a real value: "12" shows the
                        // formatted count, while null, "" or "-" hide the row.
                        if (!model.passenger.isNullOrEmpty() && model.passenger != "-"){
                            passenger.text = String.format(content.resources.getString(R.string.s_penumpang), model.passenger)
                            contentPassenger.isVisible = true
                        }else{
                            contentPassenger.isGone = true
                        }
                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_small_change)
                        drawable?.let {
                            code.background = it.changeColor(model.color)
                        }

                        // The code badge and the button use different shapes but both take
                        // model.color.
                        val drawableButton = ContextCompat.getDrawable(context, R.drawable.bg_rounded_medium_change)
                        drawableButton?.let {
                            button.background = it.changeColor(model.color)
                        }

                        root
                    }
                }
                else->{
                    with(ViewMyInfoWindowBinding.inflate(layoutInflater)){
                        name.text = model.name
                        // Color.parseColor throws on a malformed color string; the outer catch
                        // then returns null, so no custom window is shown.
                        imageArrow.setColorFilter(Color.parseColor(model.color))
                        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_info_window_change)
                        drawable?.let {
                            content.background = it.changeColor(model.color)
                        }
                        root
                    }
                }
            }
        } catch (e: Throwable){
            Timber.e(e)
            null
        }
    }

    override fun getInfoContents(marker: Marker): View? {
        // Always null; all content comes from getInfoWindow.
        return null
    }

}
