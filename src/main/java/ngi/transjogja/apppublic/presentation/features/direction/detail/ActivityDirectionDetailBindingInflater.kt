/*
 * Wraps the generated binding's static inflate call in a function object, so it can be passed
 * wherever a LayoutInflater-to-binding function is expected.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import android.view.LayoutInflater
import ngi.transjogja.apppublic.databinding.ActivityDirectionDetailBinding

internal object ActivityDirectionDetailBindingInflater : (
    @kotlin.ParameterName(name = "inflater") LayoutInflater
) -> ActivityDirectionDetailBinding {

    override fun invoke(p1: LayoutInflater): ActivityDirectionDetailBinding =
        ActivityDirectionDetailBinding.inflate(p1)

}
