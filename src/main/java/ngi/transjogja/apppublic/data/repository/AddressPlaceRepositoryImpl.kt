/*
 * Serves address lookups from the remote MainApi and keeps a locally stored address place through
 * AddressPlaceDao. The two remote calls return the API reply as typed responses, and the three
 * local calls pass straight to the DAO with no caching or mapping in between.
 */
package ngi.transjogja.apppublic.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.data.remote.api.MainApi
import ngi.transjogja.apppublic.data.remote.dto.AddressPlaceDto
import ngi.transjogja.apppublic.data.remote.response.DataResponse
import ngi.transjogja.apppublic.data.remote.response.ListResponse
import ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository

class AddressPlaceRepositoryImpl @Inject constructor(
    private val api: MainApi,
    private val addressPlaceDao: AddressPlaceDao
) : AddressPlaceRepository {
    override suspend fun addressByKeyword(keyword: String): ListResponse<AddressPlaceDto> {
        // The cast checks only the outer ListResponse class at runtime, because the element type
        // is erased. A reply holding other element types fails later, where an item is read as
        // AddressPlaceDto.
        return api.addressByKeyword(keyword) as ListResponse<AddressPlaceDto>
    }

    override suspend fun addressByLatLng(lat: String, lng: String): DataResponse<AddressPlaceDto> {
        return api.addressByLatLng(lat, lng) as DataResponse<AddressPlaceDto>
    }

    /**
     * The DAO's Flow is returned without being collected, so no database work runs until a caller
     * collects it. The function is suspend only to match the interface.
     */
    override suspend fun getAddressPlace(): Flow<List<AddressPlaceEntity>> {
        return addressPlaceDao.getData()
    }

    override suspend fun addressPlaceInsert(data: AddressPlaceEntity) {
        addressPlaceDao.insert(data)
    }

    /**
     * No argument is passed, so which stored rows go is decided entirely by the DAO's delete.
     */
    override suspend fun addressPlaceDelete() {
        addressPlaceDao.delete()
    }
}
