/*
 * Fills the home screen's profile header from a User: the name, a join date formatted into a
 * string resource, and an avatar image.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.domain.model.User
import ngi.transjogja.apppublic.extension.loadImage

internal fun bindUserProfile(binding: FragmentHomeBinding, fragment: HomeFragment, user: User) {
    binding.username.text = user.name
    binding.registered.text = fragment.resources.getString(R.string.bergabung_sejak_s).format(user.registered)
    // An empty imageUri skips loading and sets the placeholder drawable directly. Otherwise the
    // same drawable is passed to loadImage.
    if ((user.imageUri.isNotEmpty())) binding.imageUser.loadImage(user.imageUri, R.drawable.placeholder_profile)
    else binding.imageUser.setImageResource(R.drawable.placeholder_profile)
}
