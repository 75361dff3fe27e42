/*
 * Function object wrapping FragmentHomeBinding.inflate, so the home binding fits a
 * (LayoutInflater, ViewGroup?, Boolean) factory type. All arguments pass through unchanged.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.LayoutInflater
import android.view.ViewGroup

import ngi.transjogja.apppublic.databinding.FragmentHomeBinding

class HomeFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, parent, attachToParent)
    }
}
