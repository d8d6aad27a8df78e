/*
 * Implements VenuesDao over the venue table with three writes (a batch upsert, a delete by
 * shortId, and a transaction wrapper around the inherited replaceForShortId) and two reads of one
 * shortId's venues, sorted by ascending distance. Each write runs inside a transaction that is
 * opened and closed on the shared RoomDatabase. One read returns LiveData that re-queries whenever
 * the table changes; the other runs once on the calling thread. The insert adapter and the delete
 * statement are built once in the constructor and reused across calls, while each read acquires
 * its own RoomSQLiteQuery and releases it when done.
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
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import no.priteria.nrkut.data.database.entity.Venues;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VenuesDao_Impl extends VenuesDao {
  // Shared database handle; every method opens its transactions and queries through it.
  private final RoomDatabase __db;

  // Built once here and reused for every insertAll call.
  private final EntityInsertionAdapter<Venues> __insertionAdapterOfVenues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VenuesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes insertAll an upsert: a row that collides on a unique key, such as
    // the primary key, is deleted and the new one written, so inserting the same venue again does
    // not fail.
    this.__insertionAdapterOfVenues = new EntityInsertionAdapter<Venues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `venue` (`id`,`shortId`,`name`,`lat`,`lon`,`distance`,`unixTime`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above: 1 id, 2 shortId, 3 name, 4 lat,
      // 5 lon, 6 distance, 7 unixTime. Only id and name get a null check; the rest are bound as
      // numbers directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Venues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getShortId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindDouble(4, entity.getLat());
        statement.bindDouble(5, entity.getLon());
        statement.bindLong(6, entity.getDistance());
        statement.bindLong(7, entity.getUnixTime());
      }
    };
    // Removes only the rows whose shortId matches the bound value; other venues stay.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM venue WHERE shortId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Venues> venues) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: if any insert throws, none of the venues are kept, and
    // the batch costs one commit instead of one per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVenues.insert(venues);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; after an exception it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void replaceForShortId(final Venues item) {
    // Wraps the inherited body in a transaction so whatever database calls it makes commit or roll
    // back together.
    __db.beginTransaction();
    try {
      // Calls the base class's own replaceForShortId, not this override, so there is no recursion.
      VenuesDao_Impl.super.replaceForShortId(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long tripId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE, which must be released in the outer finally so it is
    // returned even if the transaction throws. Example: deleteAll(42) deletes every venue row with
    // shortId 42.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tripId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Venues>> getVenuesByShortId(final long shortId, final String nameFilter) {
    // Rows whose name equals nameFilter are left out. Because SQL's != is never true against NULL,
    // rows with a null name are also left out, and a null nameFilter yields an empty list.
    final String _sql = "SELECT * FROM venue WHERE shortId = ? AND name != ? ORDER BY distance";
    // The second argument is the number of placeholders, 2 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    _argIndex = 2;
    if (nameFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameFilter);
    }
    // The LiveData observes the venue table and runs the callable again each time that table is
    // invalidated while the LiveData is observed; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"venue"}, false, new Callable<List<Venues>>() {
      @Override
      @Nullable
      public List<Venues> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          // Sized to the row count so the list does not grow while it is filled.
          final List<Venues> _result = new ArrayList<Venues>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Venues _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            // Constructor arguments follow the same column order as the INSERT.
            _item = new Venues(_tmpId,_tmpShortId,_tmpName,_tmpLat,_tmpLon,_tmpDistance,_tmpUnixTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the bound statement stays alive for the next
          // re-query.
          _cursor.close();
        }
      }

      // Every re-query reuses the statement, so it is released only when the callable itself is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Venues> getVenuesByShortIdSync(final long shortId) {
    final String _sql = "SELECT * FROM venue WHERE shortId = ? ORDER BY distance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    // Unlike the LiveData read, this runs once on the caller's thread, returns a plain list and
    // keeps rows of any name.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
      final List<Venues> _result = new ArrayList<Venues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Venues _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpShortId;
        _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final long _tmpUnixTime;
        _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
        _item = new Venues(_tmpId,_tmpShortId,_tmpName,_tmpLat,_tmpLon,_tmpDistance,_tmpUnixTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single query, since nothing runs it again.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
