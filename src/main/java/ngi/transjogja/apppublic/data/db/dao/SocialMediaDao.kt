/*
 * Declares access to the `social_media` table: a bulk insert that replaces clashing rows, a Flow
 * of all rows with no ORDER BY, and a delete of every row.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity

@Dao
interface SocialMediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<SocialMediaEntity>)

    @Query("SELECT * FROM social_media")
    fun getData(): Flow<List<SocialMediaEntity>>

    @Query("DELETE FROM social_media")
    suspend fun delete()
}
