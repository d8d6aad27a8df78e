/*
 * Implements the POI-type data access operations on a Room database: inserting PoiType rows and
 * poi-to-type link rows, deleting one type by id, and clearing the type table. The insert adapters
 * and shared delete statements are built once in the constructor and reused by every call. Each
 * public operation runs its work between beginTransaction and endTransaction on the same
 * RoomDatabase, marking success only after the work finishes. insertPoiTypesWithPoiCrossRefs runs
 * the superclass body inside one such transaction, so the database work that body does commits or
 * rolls back together.
 */
package no.priteria.nrkut.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import no.priteria.nrkut.data.database.entity.PoiPoiTypeCrossRef;
import no.priteria.nrkut.data.database.entity.PoiType;

public final class POITypeDao_Impl extends POITypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PoiType> __insertionAdapterOfPoiType;

  private final EntityInsertionAdapter<PoiPoiTypeCrossRef> __insertionAdapterOfPoiPoiTypeCrossRef;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public POITypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoiType = new EntityInsertionAdapter<PoiType>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a key or constraint, such as an already stored id, be
        // skipped quietly instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `poiType` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoiType value) {
        // bindString does not take null, so a missing id or name is bound as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfPoiPoiTypeCrossRef = new EntityInsertionAdapter<PoiPoiTypeCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `poi_to_poiType` (`poiId`,`poiTypeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoiPoiTypeCrossRef value) {
        stmt.bindLong(1, value.getPoiId());
        if (value.getPoiTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPoiTypeId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poiType WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poiType";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PoiType> poiTypes) {
    // Room checks here that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoiType.insert(poiTypes);
      // If insert throws, this line is skipped and endTransaction rolls back, so the list is
      // stored all or nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPoiRefs(final List<PoiPoiTypeCrossRef> crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoiPoiTypeCrossRef.insert(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPoiTypesWithPoiCrossRefs(final List<PoiType> poiTypes,
      final List<PoiPoiTypeCrossRef> crossRef) {
    // Room transactions nest, so transactions begun inside the superclass body join this outer
    // one.
    __db.beginTransaction();
    try {
      super.insertPoiTypesWithPoiCrossRefs(poiTypes, crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String poiType) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed and handed back in the finally block, after the
    // transaction ends, so the next delete can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and since "id=NULL" is never true in SQL, that call deletes no
    // rows.
    if (poiType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, poiType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * An empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
