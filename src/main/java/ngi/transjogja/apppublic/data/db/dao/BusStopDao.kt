/*
 * Room access to bus_stop: replace a batch of stops, watch all of them, and clear the table.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity

@Dao
interface BusStopDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<BusStopEntity>)

    /**
     * There is no ORDER BY, so the query does not fix the row order in each emission.
     */
    @Query("SELECT * FROM bus_stop")
    fun getData() : Flow<List<BusStopEntity>>

    @Query("DELETE FROM bus_stop")
    suspend fun delete()

}
