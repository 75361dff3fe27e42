/*
 * Implements RunningTextDao over the `running_text` table of a RoomDatabase. insert and delete run
 * as suspending writes inside a transaction, and insert uses one replacing insert adapter. getData
 * returns a Flow that rereads the table whenever it changes. A null text is stored as NULL.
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
import ngi.transjogja.apppublic.data.db.entity.RunningTextEntity

@Suppress(names = ["ConvertSecondaryConstructorToPrimary", "LocalVariableName", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"])
public class RunningTextDao_Impl(
  __db: RoomDatabase,
) : RunningTextDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRunningTextEntity: EntityInsertAdapter<RunningTextEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRunningTextEntity = object : EntityInsertAdapter<RunningTextEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `running_text` (`id`,`text`) VALUES (?,?)"

      // The parameters follow the column list order, id then text, starting at 1.
      protected override fun bind(statement: SQLiteStatement, entity: RunningTextEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpText)
        }
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failing row rolls back the rows already
   * inserted in this call.
   */
  public override suspend fun insert(data: List<RunningTextEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRunningTextEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<RunningTextEntity>> {
    // There is no ORDER BY, so the row order in the list is not guaranteed.
    val _sql: String = "SELECT * FROM running_text"
    // This reruns after any write that invalidates `running_text`, emitting a fresh list.
    return createFlow(__db, false, arrayOf("running_text")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<RunningTextEntity> = mutableListOf()
        // An empty table yields an empty list.
        while (_stmt.step()) {
          val _item: RunningTextEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          _item = RunningTextEntity(_tmpId,_tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, which makes an active getData flow emit an empty list.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM running_text"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
