/*
 * Renders each banner Resource from a flow onto the home binding and keeps the fragment's
 * bannerItems as the list last accepted on Success. On Error it shows an error view that is told
 * whether earlier items exist, then shows a snackbar.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.nav.home.component.viewBannerError
import ngi.transjogja.apppublic.presentation.nav.home.component.viewBannerLoading
import ngi.transjogja.apppublic.presentation.nav.home.component.viewBannerSuccess
import ngi.transjogja.apppublic.util.Resource

internal class HomeBannerCollector(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : FlowCollector<Resource<List<BannerImageEntity>>> {

    override suspend fun emit(value: Resource<List<BannerImageEntity>>) {
        when (value) {
            is Resource.Loading -> binding.viewBannerLoading()
            is Resource.Success -> {
                // The new data goes in as a mutable copy, together with the current bannerItems.
                // bannerItems is replaced only when viewBannerSuccess returns true.
                if (
                    binding.viewBannerSuccess(
                        value.data.toMutableList(),
                        fragment.bannerItems
                    )
                ) {
                    // Clearing first makes bannerItems equal to value.data instead of appending to
                    // the old entries.
                    fragment.bannerItems.clear()
                    fragment.bannerItems.addAll(value.data)
                }
            }
            is Resource.Error -> {
                binding.viewBannerError(fragment.bannerItems.isNotEmpty())

                fragment.context?.snackBarNegative(
                    fragment.rootView(),
                    value.message
                )
            }
        }
    }
}
