/*
 * Keeps opening-hours rows in the openingHours table, each tied to a cabin id and holding an
 * all-year flag, from and to texts, a service level and a key. Writes are blocking: a list insert
 * with replace-on-conflict, a delete of every row for one cabin, and a delete-then-insert step
 * from the parent class run as one transaction. Reads return LiveData for one cabin, ordered by
 * id, which re-runs its query whenever the openingHours table changes. The query object is shared
 * by every run of that LiveData and is freed only when its callable is finalized.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.priteria.nrkut.data.database.entity.OpeningHours;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpeningHoursDao_Impl extends OpeningHoursDao {
  // Every transaction and LiveData query in this class runs on this handle.
  private final RoomDatabase __db;

  // One INSERT OR REPLACE adapter for whole lists, so a row that clashes on a key is overwritten
  // instead of failing.
  private final EntityInsertionAdapter<OpeningHours> __insertionAdapterOfOpeningHours;

  // Although it is named deleteAll, the SQL removes only rows whose cabinId equals the bound
  // value; rows for other cabins stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OpeningHoursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpeningHours = new EntityInsertionAdapter<OpeningHours>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `openingHours` (`id`,`cabinId`,`all_year`,`from`,`to`,`service_level`,`key`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpeningHours value) {
        // The id is a nullable Long: null is written as SQL NULL, and on read a NULL id comes back
        // as null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCabinId());
        // The all-year flag is stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp = value.getAll_year() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        if (value.getService_level() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getService_level());
        }
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM openingHours WHERE cabinId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<OpeningHours> openingHours) {
    // Blocking; the whole list goes in one transaction, so one failing row undoes the rows written
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpeningHours.insert(openingHours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertTransaction(final List<OpeningHours> hoursList) {
    __db.beginTransaction();
    try {
      // Whatever the parent method does runs inside this one transaction, so its delete and insert
      // commit together, or neither is kept if it throws.
      super.deleteAndInsertTransaction(hoursList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long cabinId) {
    __db.assertNotSuspendingTransaction();
    // Only one cabin's rows are affected; for example, cabinId 7 removes every opening-hours row
    // for cabin 7 and leaves cabin 8's rows alone.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cabinId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally, so the statement goes back to the pool even
      // when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<OpeningHours>> getOpeningHoursByCabinId(final long cabinId) {
    // Rows are ordered by id, so with ids 3, 1, 2 the list comes back as 1, 2, 3.
    final String _sql = "SELECT * from openingHours where cabinId=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cabinId);
    // The LiveData re-runs the callable whenever the openingHours table is written, and the false
    // flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"openingHours"}, false, new Callable<List<OpeningHours>>() {
      @Override
      public List<OpeningHours> call() throws Exception {
        // The cursor is closed in the finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCabinId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinId");
          final int _cursorIndexOfAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "all_year");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "service_level");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final List<OpeningHours> _result = new ArrayList<OpeningHours>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OpeningHours _item;
            final Long _tmpId;
            // A NULL id is kept as null rather than read as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpCabinId;
            _tmpCabinId = _cursor.getLong(_cursorIndexOfCabinId);
            final boolean _tmpAll_year;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllYear);
            _tmpAll_year = _tmp != 0;
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpService_level;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpService_level = null;
            } else {
              _tmpService_level = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // Arguments follow the entity's parameter order.
            _item = new OpeningHours(_tmpId,_tmpCabinId,_tmpAll_year,_tmpFrom,_tmpTo,_tmpService_level,_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query stays alive as long as the callable does and is returned to its pool
        // only when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter instances need to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
