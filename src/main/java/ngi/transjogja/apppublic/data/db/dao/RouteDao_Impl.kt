/*
 * Reads and writes bus route rows in the SQLite table `route` through a RoomDatabase, as the
 * RouteDao implementation. Writes go through insert and delete, each run by performSuspending as a
 * suspending write inside a transaction. insert passes the whole list to one insert adapter, built
 * once in init, whose statement replaces any row with the same key. getData returns a Flow that
 * reruns its ordered SELECT whenever the `route` table is reported changed, so collectors see a
 * new list after a delete or insert. Each nullable field becomes SQL NULL when written and comes
 * back as null when read.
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
import ngi.transjogja.apppublic.data.db.entity.RouteEntity

@Suppress(names = ["ConvertSecondaryConstructorToPrimary", "LocalVariableName", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"])
public class RouteDao_Impl(
  __db: RoomDatabase,
) : RouteDao {
  /**
   * The same database is shared by all three methods; each call takes its own connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert call, so its SQL text and binding logic live in
   * one place.
   */
  private val __insertAdapterOfRouteEntity: EntityInsertAdapter<RouteEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRouteEntity = object : EntityInsertAdapter<RouteEntity>() {
      // INSERT OR REPLACE removes a row whose key clashes and writes the new one, so inserting a
      // route whose id is already stored overwrites it instead of failing. The twelve column names
      // must stay in the same order as the parameter indexes used in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `route` (`id`,`number`,`corridor`,`toward`,`origin`,`pref`,`color`,`pointsA`,`pointsB`,`ops`,`totalBus`,`totalStop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are numbered from 1 in the order of the column list. Null fields are bound with
      // bindNull because bindLong and bindText need non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: RouteEntity) {
        // id is a non-null Int, widened to Long because SQLite integers are 64-bit.
        statement.bindLong(1, entity.id.toLong())
        val _tmpNumber: Int? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(2)
        } else {
          // For example, route number 7 is bound as 7L, while a missing number is stored as NULL
          // so it stays distinct from 0.
          statement.bindLong(2, _tmpNumber.toLong())
        }
        val _tmpCorridor: String? = entity.corridor
        if (_tmpCorridor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCorridor)
        }
        val _tmpToward: String? = entity.toward
        if (_tmpToward == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpToward)
        }
        val _tmpOrigin: String? = entity.origin
        if (_tmpOrigin == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOrigin)
        }
        val _tmpPref: String? = entity.pref
        if (_tmpPref == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPref)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpColor)
        }
        val _tmpPointsA: String? = entity.pointsA
        if (_tmpPointsA == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPointsA)
        }
        val _tmpPointsB: String? = entity.pointsB
        if (_tmpPointsB == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPointsB)
        }
        val _tmpOps: String? = entity.ops
        if (_tmpOps == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOps)
        }
        val _tmpTotalBus: String? = entity.totalBus
        if (_tmpTotalBus == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTotalBus)
        }
        val _tmpTotalStop: String? = entity.totalStop
        if (_tmpTotalStop == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTotalStop)
        }
      }
    }
  }

  /**
   * The false and true arguments make this a write inside a transaction, so the whole list is
   * committed together or, if a row throws, rolled back. An empty list writes nothing.
   */
  public override suspend fun insert(data: List<RouteEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRouteEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<RouteEntity>> {
    // SQLite sorts NULL before any number in ascending order, so routes with numbers null, 3 and
    // 11 come out in that order. 3 comes before 11 because number is compared as an integer.
    val _sql: String = "SELECT * FROM route ORDER BY number ASC"
    // The block reruns each time the tables in this array are invalidated, for example after
    // insert or delete, and each result is emitted as a new list.
    return createFlow(__db, false, arrayOf("route")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even if a column lookup or a read throws.
      try {
        // Indexes are looked up by name once before the loop, because the column order of SELECT *
        // follows the table definition. A column missing from the table throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCorridor: Int = getColumnIndexOrThrow(_stmt, "corridor")
        val _columnIndexOfToward: Int = getColumnIndexOrThrow(_stmt, "toward")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfPref: Int = getColumnIndexOrThrow(_stmt, "pref")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfPointsA: Int = getColumnIndexOrThrow(_stmt, "pointsA")
        val _columnIndexOfPointsB: Int = getColumnIndexOrThrow(_stmt, "pointsB")
        val _columnIndexOfOps: Int = getColumnIndexOrThrow(_stmt, "ops")
        val _columnIndexOfTotalBus: Int = getColumnIndexOrThrow(_stmt, "totalBus")
        val _columnIndexOfTotalStop: Int = getColumnIndexOrThrow(_stmt, "totalStop")
        val _result: MutableList<RouteEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, so an empty table gives
        // an empty list.
        while (_stmt.step()) {
          val _item: RouteEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNumber: Int?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          }
          val _tmpCorridor: String?
          if (_stmt.isNull(_columnIndexOfCorridor)) {
            _tmpCorridor = null
          } else {
            _tmpCorridor = _stmt.getText(_columnIndexOfCorridor)
          }
          val _tmpToward: String?
          if (_stmt.isNull(_columnIndexOfToward)) {
            _tmpToward = null
          } else {
            _tmpToward = _stmt.getText(_columnIndexOfToward)
          }
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpPref: String?
          if (_stmt.isNull(_columnIndexOfPref)) {
            _tmpPref = null
          } else {
            _tmpPref = _stmt.getText(_columnIndexOfPref)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpPointsA: String?
          if (_stmt.isNull(_columnIndexOfPointsA)) {
            _tmpPointsA = null
          } else {
            _tmpPointsA = _stmt.getText(_columnIndexOfPointsA)
          }
          val _tmpPointsB: String?
          if (_stmt.isNull(_columnIndexOfPointsB)) {
            _tmpPointsB = null
          } else {
            _tmpPointsB = _stmt.getText(_columnIndexOfPointsB)
          }
          val _tmpOps: String?
          if (_stmt.isNull(_columnIndexOfOps)) {
            _tmpOps = null
          } else {
            _tmpOps = _stmt.getText(_columnIndexOfOps)
          }
          val _tmpTotalBus: String?
          if (_stmt.isNull(_columnIndexOfTotalBus)) {
            _tmpTotalBus = null
          } else {
            _tmpTotalBus = _stmt.getText(_columnIndexOfTotalBus)
          }
          val _tmpTotalStop: String?
          if (_stmt.isNull(_columnIndexOfTotalStop)) {
            _tmpTotalStop = null
          } else {
            _tmpTotalStop = _stmt.getText(_columnIndexOfTotalStop)
          }
          // Arguments are positional, so they must follow the order of RouteEntity's constructor
          // parameters.
          _item = RouteEntity(_tmpId,_tmpNumber,_tmpCorridor,_tmpToward,_tmpOrigin,_tmpPref,_tmpColor,_tmpPointsA,_tmpPointsB,_tmpOps,_tmpTotalBus,_tmpTotalStop)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The DELETE has no WHERE clause, so every route row is removed. An active getData flow then
   * emits an empty list.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM route"
    // use closes the statement after its single step, even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to a Long or text value, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
