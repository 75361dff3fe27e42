/*
 * Implements BusStopDao on a RoomDatabase for BusStopEntity rows keyed by a text id. Only id is
 * non-null. The other ten fields, including lat, lng, points and colors, are plain nullable
 * strings, so bind writes NULL for absent values and getData reads them back with isNull checks.
 * Inserts and the delete run on a writable connection in a transaction. getData returns a Flow
 * that re-runs the SELECT whenever bus_stop is written.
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
import ngi.transjogja.apppublic.data.db.entity.BusStopEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BusStopDao_Impl(
  __db: RoomDatabase,
) : BusStopDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by all insert calls, so the SQL text is built a single time.
   */
  private val __insertAdapterOfBusStopEntity: EntityInsertAdapter<BusStopEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBusStopEntity = object : EntityInsertAdapter<BusStopEntity>() {
      // The bind positions below match these eleven placeholders one-to-one and in this order;
      // adding a column means changing both.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bus_stop` (`id`,`name`,`corridor`,`origin`,`toward`,`lat`,`lng`,`points`,`color`,`corridors`,`colors`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BusStopEntity) {
        // id is bound without a null branch because it is the one field the entity declares as
        // non-null.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpCorridor: String? = entity.corridor
        if (_tmpCorridor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCorridor)
        }
        val _tmpOrigin: String? = entity.origin
        if (_tmpOrigin == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpOrigin)
        }
        val _tmpToward: String? = entity.toward
        if (_tmpToward == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpToward)
        }
        // Coordinates are stored as text, not REAL, so they come back exactly as written and are
        // not parsed here.
        val _tmpLat: String? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLat)
        }
        val _tmpLng: String? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLng)
        }
        val _tmpPoints: String? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPoints)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpColor)
        }
        val _tmpCorridors: String? = entity.corridors
        if (_tmpCorridors == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCorridors)
        }
        val _tmpColors: String? = entity.colors
        if (_tmpColors == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpColors)
        }
      }
    }
  }

  /**
   * One transaction covers the whole list: with 300 stops and a failure at the 150th, no stop from
   * that call is kept.
   */
  public override suspend fun insert(data: List<BusStopEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBusStopEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<BusStopEntity>> {
    val _sql: String = "SELECT * FROM bus_stop"
    // The read is not transactional. Listening on bus_stop makes the flow emit again after inserts
    // and deletes.
    return createFlow(__db, false, arrayOf("bus_stop")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once per query, then reused for every row in the
        // loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCorridor: Int = getColumnIndexOrThrow(_stmt, "corridor")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfToward: Int = getColumnIndexOrThrow(_stmt, "toward")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCorridors: Int = getColumnIndexOrThrow(_stmt, "corridors")
        val _columnIndexOfColors: Int = getColumnIndexOrThrow(_stmt, "colors")
        val _result: MutableList<BusStopEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BusStopEntity
          val _tmpId: String
          // Read without an isNull check because BusStopEntity takes a non-null id.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCorridor: String?
          if (_stmt.isNull(_columnIndexOfCorridor)) {
            _tmpCorridor = null
          } else {
            _tmpCorridor = _stmt.getText(_columnIndexOfCorridor)
          }
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpToward: String?
          if (_stmt.isNull(_columnIndexOfToward)) {
            _tmpToward = null
          } else {
            _tmpToward = _stmt.getText(_columnIndexOfToward)
          }
          // Kept as the raw stored text; a NULL lat becomes null, not 0.0.
          val _tmpLat: String?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getText(_columnIndexOfLat)
          }
          val _tmpLng: String?
          if (_stmt.isNull(_columnIndexOfLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _stmt.getText(_columnIndexOfLng)
          }
          val _tmpPoints: String?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getText(_columnIndexOfPoints)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpCorridors: String?
          if (_stmt.isNull(_columnIndexOfCorridors)) {
            _tmpCorridors = null
          } else {
            _tmpCorridors = _stmt.getText(_columnIndexOfCorridors)
          }
          val _tmpColors: String?
          if (_stmt.isNull(_columnIndexOfColors)) {
            _tmpColors = null
          } else {
            _tmpColors = _stmt.getText(_columnIndexOfColors)
          }
          // Arguments are passed by position, so their order must follow BusStopEntity's
          // constructor, not the column order in the table.
          _item =
              BusStopEntity(_tmpId,_tmpName,_tmpCorridor,_tmpOrigin,_tmpToward,_tmpLat,_tmpLng,_tmpPoints,_tmpColor,_tmpCorridors,_tmpColors)
          _result.add(_item)
        }
        // An empty table gives an empty list, which the flow still emits.
        _result
      } finally {
        // Closing in finally releases the statement even if a getter throws partway through a row.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every stop at once, so a later insert fills an empty table instead of merging with old
   * rows.
   */
  public override suspend fun delete(): Unit {
    val _sql: String = "DELETE FROM bus_stop"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No converters are needed, since every column is read and written as a String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
