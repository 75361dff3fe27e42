/*
 * Room access to the address_place table: upsert one place, watch the ten newest, and clear every
 * row.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity

@Dao
interface AddressPlaceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: AddressPlaceEntity)

    /**
     * Newest first: with 12 rows stored, only the 10 with the largest millis are emitted, highest
     * first.
     */
    @Query("SELECT * FROM address_place ORDER BY millis DESC LIMIT 10")
    fun getData(): Flow<List<AddressPlaceEntity>>

    @Query("DELETE FROM address_place")
    suspend fun delete()

}
