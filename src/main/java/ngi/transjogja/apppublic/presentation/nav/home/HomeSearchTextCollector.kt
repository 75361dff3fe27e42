/*
 * Shows each emitted search text in the home screen's search field.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding

internal class HomeSearchTextCollector(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null value falls back to the direction_title string resource, so null never reaches
        // the field, while an empty string is shown as it is.
        val searchText = value ?: fragment.resources.getString(R.string.direction_title)
        binding.searchText.text = searchText
    }
}
