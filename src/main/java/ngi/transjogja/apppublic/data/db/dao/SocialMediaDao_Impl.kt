/*
 * Implements SocialMediaDao over the `social_media` table of a RoomDatabase. insert and delete run
 * through performSuspending as suspending writes inside a transaction. insert uses one adapter
 * whose INSERT OR REPLACE overwrites a row with the same key. getData returns a Flow that rereads
 * all rows whenever the table is invalidated. url and icon may each be null independently and are
 * stored as NULL.
 */
package ngi.transjogja.apppublic.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity

@Suppress(names = ["ConvertSecondaryConstructorToPrimary", "LocalVariableName", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"])
public class SocialMediaDao_Impl(
  __db: RoomDatabase,
) : SocialMediaDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSocialMediaEntity: EntityInsertAdapter<SocialMediaEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSocialMediaEntity = object : EntityInsertAdapter<SocialMediaEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `social_media` (`id`,`url`,`icon`) VALUES (?,?,?)"

      // Each nullable field is checked before binding, because bindText needs a non-null value.
      protected override fun bind(statement: SQLiteStatement, entity: SocialMediaEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUrl)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIcon)
        }
      }
    }
  }

  /**
   * The whole list is committed in one transaction or rolled back if any row throws. An empty list
   * writes nothing.
   */
  public override suspend fun insert(data: List<SocialMediaEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSocialMediaEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<SocialMediaEntity>> {
    // There is no ORDER BY, so callers must not rely on the row order.
    val _sql: String = "SELECT * FROM social_media"
    // Watching `social_media` makes insert and delete trigger a new query and a new emitted list.
    return createFlow(__db, false, arrayOf("social_media")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the reads below do not depend on the table's column order.
        // A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _result: MutableList<SocialMediaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialMediaEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          _item = SocialMediaEntity(_tmpId,_tmpUrl,_tmpIcon)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside a write transaction. An active getData flow then emits an empty list.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM social_media"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed, since id maps to a Long and url and icon map to text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
