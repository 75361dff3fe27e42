/*
 * Function object that returns the same Fragment, given at construction, on every call.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
