/*
 * Contract for thematic content: list the categories, then fetch the items of one category by its
 * id.
 */
package ngi.transjogja.apppublic.domain.repository

import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface ThematicRepository {
    suspend fun thematicCategory(): ListResponse<ThematicCategory>
    /**
     * Takes a category id, such as one from a thematicCategory result.
     */
    suspend fun thematic(categoryId: String): ListResponse<Thematic>
}
