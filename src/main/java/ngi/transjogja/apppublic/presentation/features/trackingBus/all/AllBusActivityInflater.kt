/*
 * Exposes the generated binding's inflate as a function value that turns a LayoutInflater into the
 * activity's binding.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import android.view.LayoutInflater
import ngi.transjogja.apppublic.databinding.ActivityAllBusBinding

internal val allBusActivityInflater: (LayoutInflater) -> ActivityAllBusBinding = ActivityAllBusBinding::inflate
