/*
 * Stops the swipe-to-refresh spinner once a HomeUiState reports that the banner, social media and
 * feature flags are all true.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding

internal class HomeRefreshCollector(
    private val binding: FragmentHomeBinding
) : FlowCollector<HomeUiState> {

    override suspend fun emit(uiState: HomeUiState) {
        if (uiState.isBanner && uiState.isSocialMedia && uiState.isFeature) {
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
