/*
 * Room access to the route table: replace a batch of routes, observe all of them as a Flow, and
 * delete every row.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.RouteEntity

@Dao
interface RouteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<RouteEntity>)

    @Query("SELECT * FROM route")
    fun getData() : Flow<List<RouteEntity>>

    @Query("DELETE FROM route")
    suspend fun delete()

}
