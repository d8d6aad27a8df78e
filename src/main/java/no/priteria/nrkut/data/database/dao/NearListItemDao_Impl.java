/*
 * Stores and reads rows of the nearbyList table, each holding a short id, coordinates, an item
 * type, a distance and a details-loaded flag. A single insertion adapter, reused by the one-item
 * and list inserts, writes whole rows, and two shared statements clear the table or flip the flag
 * for one short id. Writes run inside database transactions: the single insert blocks its caller,
 * and the others suspend through coroutines. Reads go through a paging source that returns rows of
 * one item type, nearest first, and is tied to the same table, so writes there make the pager
 * reload.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import no.priteria.nrkut.data.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.NearbyListItem;
import no.priteria.nrkut.enums.EntityType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NearListItemDao_Impl implements NearListItemDao {
  // Every method opens and closes its transactions on this one handle, so all reads and writes
  // here share its connection rules.
  private final RoomDatabase __db;

  // Used for both the single and the list insert; because its SQL is INSERT OR REPLACE, a row that
  // clashes on a primary or unique key is removed and the new row written instead of the insert
  // failing.
  private final EntityInsertionAdapter<NearbyListItem> __insertionAdapterOfNearbyListItem;

  // The same instance turns EntityType into stored text on write and back on read, so any item
  // type written must map back to the value it came from.
  private final Converters __converters = new Converters();

  // Compiled once and then lent out through acquire and release; each user must release it after
  // use so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetDetailsLoaded;

  public NearListItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyListItem = new EntityInsertionAdapter<NearbyListItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nearbyList` (`shortId`,`lat`,`lng`,`itemType`,`distance`,`detailsLoaded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyListItem value) {
        stmt.bindLong(1, value.getShortId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // If the converter yields null, the column gets SQL NULL rather than a string.
        final String _tmp = __converters.fromItemType(value.getItemType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getDistance());
        // The flag is stored as an integer, true as 1 and false as 0; reads treat any non-zero
        // value as true.
        final int _tmp_1 = value.getDetailsLoaded() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nearbyList";
        return _query;
      }
    };
    this.__preparedStmtOfSetDetailsLoaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE nearbyList SET detailsLoaded=? WHERE shortId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NearbyListItem nearbyListItem) {
    // Blocking call; the assertion makes it fail if it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNearbyListItem.insert(nearbyListItem);
      // Marking success comes last, so if the adapter throws, endTransaction in the finally rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<NearbyListItem> nearListItems,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block as a transaction. The whole list shares one transaction, so if
    // the third of five items fails, the first two are rolled back too.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNearbyListItem.insert(nearListItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object refreshNearbyItems(final List<NearbyListItem> nearListItems,
      final Continuation<? super Unit> continuation) {
    // The interface's default body runs inside withTransaction, so all the writes it makes commit
    // together, or none do if it throws.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> NearListItemDao.DefaultImpls.refreshNearbyItems(NearListItemDao_Impl.this, nearListItems, transactionContinuation), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in the finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setDetailsLoaded(final boolean detailsLoaded, final long shortId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDetailsLoaded.acquire();
        // Position 1 is the SET value and position 2 the WHERE key, matching the SQL order. For
        // example, (true, 42) runs SET detailsLoaded=1 WHERE shortId=42; if no row has that id,
        // nothing changes and no error is raised.
        int _argIndex = 1;
        final int _tmp = detailsLoaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shortId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetDetailsLoaded.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, NearbyListItem> getNearListItems(final EntityType entityType) {
    // Distances are sorted in ascending order, so rows at 300, 50 and 120 come out as 50, 120,
    // 300, and pages are LIMIT/OFFSET slices of that order.
    final String _sql = "SELECT * from nearbyList WHERE itemType=? ORDER BY distance ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromItemType(entityType);
    // A NULL binding matches no rows, because itemType=NULL is never true in SQL.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The source watches nearbyList, so a write to that table invalidates it and the pager must
    // build a new one. The initializer block also hands this source and the table name to
    // AppDatabase.invalidatedByWrites.
    return new LimitOffsetPagingSource<NearbyListItem>(_statement, __db, "nearbyList") {
      { AppDatabase.invalidatedByWrites(__db, this, "nearbyList"); }
      @Override
      protected List<NearbyListItem> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page, and a missing column throws here,
        // so renaming a column breaks reading at run time.
        final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(cursor, "shortId");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(cursor, "detailsLoaded");
        // The list is sized up front from the cursor's row count, which is the size of this page
        // only.
        final List<NearbyListItem> _result = new ArrayList<NearbyListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final NearbyListItem _item;
          final long _tmpShortId;
          _tmpShortId = cursor.getLong(_cursorIndexOfShortId);
          final double _tmpLat;
          _tmpLat = cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLng;
          _tmpLng = cursor.getDouble(_cursorIndexOfLng);
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfItemType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfItemType);
          }
          final EntityType _tmpItemType;
          _tmpItemType = __converters.toItemType(_tmp);
          final int _tmpDistance;
          _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
          final boolean _tmpDetailsLoaded;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfDetailsLoaded);
          // Any non-zero stored value, such as 1 or 2, reads back as true.
          _tmpDetailsLoaded = _tmp_1 != 0;
          _item = new NearbyListItem(_tmpShortId,_tmpLat,_tmpLng,_tmpItemType,_tmpDistance,_tmpDetailsLoaded);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // An empty list means no converter instance has to be supplied to the database from outside;
  // Converters is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
