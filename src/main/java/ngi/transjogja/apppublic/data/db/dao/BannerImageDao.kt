/*
 * Room access to banner_image: replace a batch of banners, watch them in display order, and clear
 * the table.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity

@Dao
interface BannerImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<BannerImageEntity>)

    /**
     * In SQLite, ascending order puts rows with a NULL bannerOrder before any numbered ones.
     */
    @Query("SELECT * FROM banner_image ORDER BY bannerOrder ASC")
    fun getData(): Flow<List<BannerImageEntity>>

    @Query("DELETE FROM banner_image")
    suspend fun delete()

}
