/*
 * Reads thematic categories and the thematic items of one category from MainApi. Categories are
 * fetched first, and an id from that list is then passed to thematic.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.ThematicRepository

class ThematicRepositoryImpl @Inject constructor(
    private val api: MainApi
) : ThematicRepository {
    override suspend fun thematicCategory(): ListResponse<ThematicCategory> {
        return api.thematicCategory() as ListResponse<ThematicCategory>
    }

    /**
     * The categoryId is forwarded unchecked. The cast does not verify the Thematic element type at
     * runtime.
     */
    override suspend fun thematic(categoryId: String): ListResponse<Thematic> {
        return api.thematic(categoryId) as ListResponse<Thematic>
    }
}
