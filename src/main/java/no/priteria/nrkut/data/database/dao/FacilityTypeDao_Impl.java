/*
 * Stores and reads facility-type rows in the facilityType table, each tied to a cabin id. Every
 * write runs inside a database transaction that commits only once setTransactionSuccessful is
 * reached, so an exception partway through rolls back the whole call. Reads return LiveData that
 * re-runs its query whenever the facilityType table is invalidated. The insertion adapter and the
 * shared delete statement are built once in the constructor and reused by every later call.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import no.priteria.nrkut.data.database.entity.FacilityType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FacilityTypeDao_Impl extends FacilityTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FacilityType> __insertionAdapterOfFacilityType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FacilityTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, cabinId and name to parameters 1 to 3 in the column order of the INSERT. With
    // INSERT OR ABORT, a constraint conflict on any row throws, and the caller's unfinished
    // transaction then rolls back.
    this.__insertionAdapterOfFacilityType = new EntityInsertionAdapter<FacilityType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `facilityType` (`id`,`cabinId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityType entity) {
        // id is a nullable Long, so null becomes SQL NULL. cabinId is a primitive and is always
        // bound as a number.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getCabinId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    // One compiled DELETE is shared across calls, so deleteAll has to acquire it before binding
    // and release it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM facilityType WHERE cabinId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FacilityType> facilities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction undoes every row this call already wrote.
      __insertionAdapterOfFacilityType.insert(facilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertTransaction(final List<FacilityType> facilities) {
    // Runs the superclass's deleteAndInsertTransaction body inside one transaction, so everything
    // it writes commits together or not at all. Inside an outer transaction this one nests, and a
    // failure here makes the outer one roll back too.
    __db.beginTransaction();
    try {
      FacilityTypeDao_Impl.super.deleteAndInsertTransaction(facilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long cabinId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The cabin id is bound before the transaction starts. Only rows whose cabinId equals it are
    // deleted, and a cabin with no rows deletes nothing without error.
    _stmt.bindLong(_argIndex, cabinId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the shared statement goes back for reuse even when the delete
      // or the transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FacilityType>> getFacilitiesByCabinId(final long cabinId) {
    final String _sql = "SELECT facilityType.* FROM facilityType WHERE facilityType.cabinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cabinId);
    // While the LiveData is observed, the callable re-runs on each change to facilityType. Passing
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"facilityType"}, false, new Callable<List<FacilityType>>() {
      @Override
      @Nullable
      public List<FacilityType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCabinId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count. A cabin with no facility types yields an empty list, never
          // null.
          final List<FacilityType> _result = new ArrayList<FacilityType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FacilityType _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpCabinId;
            _tmpCabinId = _cursor.getLong(_cursorIndexOfCabinId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new FacilityType(_tmpId,_tmpCabinId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is kept for every re-run and is given back only when this callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every mapped column is read and bound as a long or a
  // String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
