/*
 * Implements BannerImageDao on a RoomDatabase, mapping BannerImageEntity to banner_image rows.
 * Every column except id is nullable. bind writes SQL NULL for null fields, and getData checks
 * isNull before reading, so a null value comes back as null. Batch inserts and the table wipe run
 * in a write transaction. Reads come back as a Flow that queries again after any write to
 * banner_image.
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
import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BannerImageDao_Impl(
  __db: RoomDatabase,
) : BannerImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBannerImageEntity: EntityInsertAdapter<BannerImageEntity>
  init {
    this.__db = __db
    // One reusable INSERT OR REPLACE statement: a row whose key clashes with an existing one
    // replaces it instead of failing the batch.
    this.__insertAdapterOfBannerImageEntity = object : EntityInsertAdapter<BannerImageEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `banner_image` (`id`,`image`,`redirect`,`isWebView`,`bannerOrder`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BannerImageEntity) {
        // Int ids are widened to Long for binding and narrowed back with toInt when read.
        statement.bindLong(1, entity.id.toLong())
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpImage)
        }
        val _tmpRedirect: String? = entity.redirect
        if (_tmpRedirect == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRedirect)
        }
        val _tmpIsWebView: Int? = entity.isWebView
        // isWebView is stored as an integer, not a boolean, and null stays NULL, so an unset flag
        // differs from 0.
        if (_tmpIsWebView == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpIsWebView.toLong())
        }
        val _tmpBannerOrder: Int? = entity.bannerOrder
        if (_tmpBannerOrder == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpBannerOrder.toLong())
        }
      }
    }
  }

  /**
   * The whole list is inserted in one transaction, so if one row throws, nothing from the list is
   * kept; an empty list writes nothing.
   */
  public override suspend fun insert(data: List<BannerImageEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBannerImageEntity.insert(_connection, data)
  }

  public override fun getData(): Flow<List<BannerImageEntity>> {
    val _sql: String = "SELECT * FROM banner_image ORDER BY bannerOrder ASC"
    // The flow emits the current rows when collected and again after each insert or delete that
    // touches banner_image.
    return createFlow(__db, false, arrayOf("banner_image")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfRedirect: Int = getColumnIndexOrThrow(_stmt, "redirect")
        val _columnIndexOfIsWebView: Int = getColumnIndexOrThrow(_stmt, "isWebView")
        val _columnIndexOfBannerOrder: Int = getColumnIndexOrThrow(_stmt, "bannerOrder")
        val _result: MutableList<BannerImageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BannerImageEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpRedirect: String?
          if (_stmt.isNull(_columnIndexOfRedirect)) {
            _tmpRedirect = null
          } else {
            _tmpRedirect = _stmt.getText(_columnIndexOfRedirect)
          }
          val _tmpIsWebView: Int?
          if (_stmt.isNull(_columnIndexOfIsWebView)) {
            _tmpIsWebView = null
          } else {
            _tmpIsWebView = _stmt.getLong(_columnIndexOfIsWebView).toInt()
          }
          val _tmpBannerOrder: Int?
          if (_stmt.isNull(_columnIndexOfBannerOrder)) {
            _tmpBannerOrder = null
          } else {
            _tmpBannerOrder = _stmt.getLong(_columnIndexOfBannerOrder).toInt()
          }
          _item = BannerImageEntity(_tmpId,_tmpImage,_tmpRedirect,_tmpIsWebView,_tmpBannerOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every banner in a write transaction; collectors of getData then receive an empty list.
   */
  public override suspend fun delete(): Unit {
    val _sql: String = "DELETE FROM banner_image"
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
   * Empty because every column maps directly to Int, Long or String without a type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
