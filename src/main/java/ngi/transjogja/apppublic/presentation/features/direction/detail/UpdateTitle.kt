/*
 * Sets the title to the localized greeting, then a comma and space, then the given name.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.ActivityDirectionDetailBinding

internal inline fun updateTitle(
        binding: ActivityDirectionDetailBinding,
        activity: DirectionDetailActivity,
        name: String
    ) {
        binding.title.text = "${activity.resources.getString(R.string.hi)}, $name"
    }
