/*
 * Implements AddressPlaceDao on a RoomDatabase. Inserts go through one prepared INSERT OR REPLACE
 * adapter. Reads come through a Flow that re-runs the query whenever address_place changes, and
 * deletes run as a raw statement. Writes use a writable connection inside a transaction. Each
 * prepared read or delete statement is closed in a finally block, even when a column lookup or a
 * step throws.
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
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AddressPlaceDao_Impl(
  __db: RoomDatabase,
) : AddressPlaceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAddressPlaceEntity: EntityInsertAdapter<AddressPlaceEntity>
  init {
    this.__db = __db
    // Built once and reused for every insert; bind fills the six placeholders in the same column
    // order as the SQL lists them.
    this.__insertAdapterOfAddressPlaceEntity = object : EntityInsertAdapter<AddressPlaceEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `address_place` (`id`,`lat`,`lng`,`name`,`address`,`millis`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AddressPlaceEntity) {
        // Positions are 1-based, and id is written as a double, matching how getData reads it
        // back.
        statement.bindDouble(1, entity.id)
        statement.bindDouble(2, entity.lat)
        statement.bindDouble(3, entity.lng)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.address)
        statement.bindLong(6, entity.millis)
      }
    }
  }

  /**
   * The flags ask for a writable, transactional connection, so an insert that throws is rolled
   * back.
   */
  public override suspend fun insert(data: AddressPlaceEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfAddressPlaceEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<AddressPlaceEntity>> {
    val _sql: String = "SELECT * FROM address_place ORDER BY millis DESC LIMIT 10"
    // The read runs without a transaction. Listing address_place makes the Flow emit a fresh list
    // after any write to that table, including insert and delete.
    return createFlow(__db, false, arrayOf("address_place")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name, so the mapping does not depend on the column order of
        // SELECT *; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfMillis: Int = getColumnIndexOrThrow(_stmt, "millis")
        val _result: MutableList<AddressPlaceEntity> = mutableListOf()
        // Each step advances one row until it returns false; an empty table yields an empty list
        // rather than null.
        while (_stmt.step()) {
          val _item: AddressPlaceEntity
          val _tmpId: Double
          _tmpId = _stmt.getDouble(_columnIndexOfId)
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpMillis: Long
          _tmpMillis = _stmt.getLong(_columnIndexOfMillis)
          _item = AddressPlaceEntity(_tmpId,_tmpLat,_tmpLng,_tmpName,_tmpAddress,_tmpMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(): Unit {
    val _sql: String = "DELETE FROM address_place"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
