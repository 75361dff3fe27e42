/*
 * Declares access to the `running_text` table: a bulk insert that replaces clashing rows, a Flow
 * of all rows with no ORDER BY, and a delete of every row.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.RunningTextEntity

@Dao
interface RunningTextDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<RunningTextEntity>)

    @Query("SELECT * FROM running_text")
    fun getData(): Flow<List<RunningTextEntity>>

    @Query("DELETE FROM running_text")
    suspend fun delete()
}
