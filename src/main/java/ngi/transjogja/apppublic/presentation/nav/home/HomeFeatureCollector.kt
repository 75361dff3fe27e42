/*
 * Applies a feature Resource to the home screen. On Success it sets the section title from the
 * pair's first value, loads the list into featureAdapter, and shows the section only when the list
 * has items. On Error it shows a snackbar. Loading changes nothing.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.View
import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource

internal class HomeFeatureCollector(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : FlowCollector<Resource<Pair<String, ArrayList<FeatureHome>>>> {

    override suspend fun emit(value: Resource<Pair<String, ArrayList<FeatureHome>>>) {
        if (value is Resource.Success) {
            binding.featureTitle.text = value.data.first
            fragment.featureAdapter.addAllCheckData(value.data.second)
            // For example, an empty list sets viewFeatureMerchant to GONE, while a list of one
            // item makes it VISIBLE.
            binding.viewFeatureMerchant.visibility = if (value.data.second.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        if (value is Resource.Error) {
            fragment.context?.snackBarNegative(
                fragment.rootView(),
                value.message
            )
        }
    }
}
