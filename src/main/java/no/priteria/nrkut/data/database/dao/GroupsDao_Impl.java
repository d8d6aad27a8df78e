/*
 * Stores groups in the groups table and links them to trips, points of interest and routes through
 * three cross-reference tables: trip_to_group, poi_to_group and route_to_group. Each
 * cross-reference table holds one owner id and one groupId per row. Every single-table insert
 * opens its own transaction and uses one of four insertion adapters built in the constructor. The
 * three insertGroupsWith methods run the superclass's versions inside one outer transaction, so
 * whatever those write commits or rolls back as a unit. Lookups by one id or by a list of ids
 * return LiveData that re-queries whenever the groups table changes.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.PoiGroupCrossRef;
import no.priteria.nrkut.data.database.entity.RouteGroupCrossRef;
import no.priteria.nrkut.data.database.entity.TripGroupCrossRef;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupsDao_Impl extends GroupsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  private final EntityInsertionAdapter<TripGroupCrossRef> __insertionAdapterOfTripGroupCrossRef;

  private final EntityInsertionAdapter<PoiGroupCrossRef> __insertionAdapterOfPoiGroupCrossRef;

  private final EntityInsertionAdapter<RouteGroupCrossRef> __insertionAdapterOfRouteGroupCrossRef;

  public GroupsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a second group with an existing key throw instead of replacing the
        // stored row.
        return "INSERT OR ABORT INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Group entity) {
        // Unlike the three text columns, id is a primitive long and is always bound as a number.
        // name, url and logoUrl become SQL NULL when absent.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
      }
    };
    // The three cross-reference adapters differ only in table name and first column. Each binds
    // the owner id to parameter 1 and groupId to parameter 2, and a pair that breaks a constraint
    // makes the insert throw.
    this.__insertionAdapterOfTripGroupCrossRef = new EntityInsertionAdapter<TripGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `trip_to_group` (`tripId`,`groupId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripGroupCrossRef entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
    this.__insertionAdapterOfPoiGroupCrossRef = new EntityInsertionAdapter<PoiGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `poi_to_group` (`poiId`,`groupId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PoiGroupCrossRef entity) {
        statement.bindLong(1, entity.getPoiId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
    this.__insertionAdapterOfRouteGroupCrossRef = new EntityInsertionAdapter<RouteGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `route_to_group` (`routeId`,`groupId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteGroupCrossRef entity) {
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
  }

  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single row goes through a transaction. On a conflict nothing is written and the
      // exception reaches the caller once endTransaction has rolled back.
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Group> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A list is inserted row by row under the same transaction. One failing row undoes the rows
      // before it, and an empty list commits an empty transaction.
      __insertionAdapterOfGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllTripRefs(final List<TripGroupCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for each link table: all pairs in the list are stored together or none are.
      __insertionAdapterOfTripGroupCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPoiRefs(final List<PoiGroupCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoiGroupCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRouteRefs(final List<RouteGroupCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteGroupCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupsWithTripCrossRef(final List<Group> groups,
      final List<TripGroupCrossRef> crossRefs) {
    // The inner insert methods open their own transactions, which nest inside this one. A failure
    // in any of them keeps this outer transaction from being marked successful, so groups and
    // links are dropped together.
    __db.beginTransaction();
    try {
      GroupsDao_Impl.super.insertGroupsWithTripCrossRef(groups, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupsWithPoiCrossRef(final List<Group> groups,
      final List<PoiGroupCrossRef> crossRefs) {
    __db.beginTransaction();
    try {
      GroupsDao_Impl.super.insertGroupsWithPoiCrossRef(groups, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroupsWithRouteCrossRef(final List<Group> groups,
      final List<RouteGroupCrossRef> crossRefs) {
    __db.beginTransaction();
    try {
      GroupsDao_Impl.super.insertGroupsWithRouteCrossRef(groups, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Group> getGroupById(final long id) {
    // SQLite treats == the same as =, so this matches the single row whose id equals the argument.
    final String _sql = "SELECT * FROM `groups` WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the groups table is watched. A change to any group row re-runs this lookup, even when
    // it concerns another id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"groups"}, false, new Callable<Group>() {
      @Override
      @Nullable
      public Group call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final Group _result;
          // Only the first row is read. When no group has this id, the LiveData emits null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // Column positions come from getColumnIndexOrThrow, which throws if the table lacks a
            // named column. Each text column is checked for SQL NULL before reading.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _result = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Group>> getGroupsById(final List<Long> id) {
    // Builds one placeholder per id. For example, ids [4, 9, 12] give "SELECT * FROM `groups`
    // WHERE id IN(?,?,?)", with 4, 9 and 12 bound to parameters 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `groups` WHERE id IN(");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, since each id in the list fills
    // exactly one slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order follows the list's iteration order. A null element becomes SQL NULL, which
    // matches no row.
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The SQL text and bindings are fixed at this point, so later changes to the caller's list do
    // not alter what the LiveData re-queries.
    return __db.getInvalidationTracker().createLiveData(new String[] {"groups"}, false, new Callable<List<Group>>() {
      @Override
      @Nullable
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          // The query has no ORDER BY, so rows are not guaranteed to come back in the input order.
          // An id listed twice still yields its group once, and ids with no row are simply absent.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Group _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only once the callable is collected, because every invalidation re-runs the same
      // bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are required, since every column maps to a long or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
