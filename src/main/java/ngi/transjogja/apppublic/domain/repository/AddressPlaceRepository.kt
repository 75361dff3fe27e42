/*
 * Contract for address places that pairs a local store with remote lookups. Entities are saved one
 * at a time with addressPlaceInsert and all cleared at once with addressPlaceDelete. Lookups by
 * keyword or by coordinates return DTOs inside response wrappers.
 */
package ngi.transjogja.apppublic.domain.repository

import kotlinx.coroutines.flow.Flow

import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.dto.AddressPlaceDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse

interface AddressPlaceRepository {
    suspend fun addressPlaceInsert(data: AddressPlaceEntity)
    suspend fun addressPlaceDelete()
    /**
     * Returns a Flow of stored entities that callers collect from a coroutine; it is separate from
     * the remote DTO lookups below.
     */
    suspend fun getAddressPlace(): Flow<List<AddressPlaceEntity>>
    suspend fun addressByKeyword(keyword: String): ListResponse<AddressPlaceDto>
    /**
     * Coordinates are passed as strings and yield a single DataResponse, whereas a keyword search
     * yields a list.
     */
    suspend fun addressByLatLng(lat: String, lng: String): DataResponse<AddressPlaceDto>
}
