/*
 * Holds three flags that HomeRefreshCollector needs to be all true before it ends the refresh, and
 * each flag defaults to false.
 */
package ngi.transjogja.apppublic.presentation.nav.home

data class HomeUiState(
    val isBanner: Boolean = false,
    val isSocialMedia: Boolean = false,
    val isFeature: Boolean = false
)
