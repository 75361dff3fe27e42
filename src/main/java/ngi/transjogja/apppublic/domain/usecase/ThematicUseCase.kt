/*
 * Wraps ThematicRepository calls in cold Flows of Resource, so nothing runs until the Flow is
 * collected. Each Flow first emits Loading, then either Success with the list or Error with the
 * server's message. Any exception thrown while fetching becomes an Error whose text comes from
 * ErrorMessageUseCase.
 */
package ngi.transjogja.apppublic.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ngi.transjogja.apppublic.data.remote.dto.Thematic
import ngi.transjogja.apppublic.data.remote.dto.ThematicCategory
import ngi.transjogja.apppublic.domain.repository.ThematicRepository
import ngi.transjogja.apppublic.util.Resource

class ThematicUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: ThematicRepository,
) {

    operator fun invoke(categoryId: String): Flow<Resource<ArrayList<Thematic>>> {

        return flow {

            emit(Resource.Loading())

            val response = repository.thematic(categoryId)

            // Only status 1 counts as success; any other value passes the response message through
            // unchanged.
            if (response.status == 1) { // success condition

                // The safe cast falls back to an empty list when data is null or not an ArrayList,
                // so Success never carries null.
                emit(
                    Resource.Success(
                        response.data as? ArrayList<Thematic> ?: arrayListOf(),
                    ),
                )
            } else {

                emit(Resource.Error(response.message))
            }
        }.catch {

            // catch handles exceptions from the flow block above, so a throwing repository call
            // yields Loading followed by this Error.
            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as invoke, but for the category
     * list.
     */
    fun category(): Flow<Resource<ArrayList<ThematicCategory>>> {

        return flow {

            emit(Resource.Loading())

            val response = repository.thematicCategory()

            if (response.status == 1) { // success condition

                emit(
                    Resource.Success(
                        response.data as? ArrayList<ThematicCategory> ?: arrayListOf(),
                    ),
                )
            } else {

                emit(Resource.Error(response.message))
            }
        }.catch {

            emit(Resource.Error(errorMessageUseCase.invoke(it)))
        }
    }
}
