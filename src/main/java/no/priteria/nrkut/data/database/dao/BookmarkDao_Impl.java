/*
 * Stores and reads bookmark rows through Room, for the `BookmarkDao` interface. Writes go through
 * an insertion adapter, a deletion adapter or one of three shared statements, each wrapped in its
 * own database transaction. Reads come back as blocking lists, LiveData that re-runs its query
 * when observed tables change, suspending calls or a paging source. The "with all" reads run one
 * bookmark query and collect every row's shortId into six LongSparseArrays. They then run one
 * batched lookup per related table (cabin, trip, poi, route, on-device and offline check-ins) to
 * fill those maps, rewind the cursor and assemble a BookmarkWithAll per row. That order matters:
 * the maps must be filled before the second pass over the cursor.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import no.priteria.nrkut.data.database.AppDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.Beds;
import no.priteria.nrkut.data.database.entity.Booking;
import no.priteria.nrkut.data.database.entity.Bookmark;
import no.priteria.nrkut.data.database.entity.BookmarkWithAll;
import no.priteria.nrkut.data.database.entity.CabinEntity;
import no.priteria.nrkut.data.database.entity.Contact;
import no.priteria.nrkut.data.database.entity.HTGT;
import no.priteria.nrkut.data.database.entity.OfflineCheckin;
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin;
import no.priteria.nrkut.data.database.entity.POIEntity;
import no.priteria.nrkut.data.database.entity.RouteEntity;
import no.priteria.nrkut.data.database.entity.TripEntity;
import no.priteria.nrkut.data.models.Accessibility;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // Database that every adapter, shared statement and query in this class runs against; its
  // transaction calls wrap each write, and its invalidation tracker drives the LiveData reads.
  private final RoomDatabase __db;

  // Inserts one or many Bookmark rows using the INSERT OR REPLACE statement built in the
  // constructor, so a key conflict with an existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  // Deletes a Bookmark by matching only its shortId; the other fields of the object passed in play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  // Reusable compiled statement behind delete(long); it is acquired and released around each call
  // so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled statement behind deleteAll(), which has no WHERE clause and so empties the
  // whole bookmarks table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement behind updateBookmarkWithGraphQLId, which rewrites only the
  // graphQLid column of the row with the given shortId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmarkWithGraphQLId;

  // Converts JSON text columns into lists; used only while building cabin rows (accessibilities)
  // and trip rows (accessibilities) in the relation fetchers below.
  private final Converters __converters = new Converters();

  // Builds the two entity adapters and three shared statements once per DAO instance; each holds
  // only its SQL text here, and nothing runs against the database until a method below uses it.
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indices 1–9 must follow the column order of this INSERT text; adding or reordering
    // a column means changing both together or values land in the wrong columns.
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookmarks` (`shortId`,`graphQLid`,`isTrip`,`isCabin`,`isPoi`,`isRoute`,`unixTime`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // shortId is bound as a plain long, while graphQLid, the only nullable column here, is
        // bound as SQL NULL when absent, which is what getAllOfflineBookmarks later filters on.
        stmt.bindLong(1, value.getShortId());
        if (value.getGraphQLid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGraphQLid());
        }
        // Booleans are stored as integers: a bookmark with isTrip true binds 1 at index 3, false
        // binds 0; the readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isTrip() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCabin() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPoi() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRoute() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // unixTime is stored as a long; the list readers order by this column, newest first.
        stmt.bindLong(7, value.getUnixTime());
        // Latitude and longitude are bound as doubles at indices 8 and 9, matching the last two
        // columns of the INSERT.
        stmt.bindDouble(8, value.getLat());
        stmt.bindDouble(9, value.getLon());
      }
    };
    // Deletion adapter whose only parameter is the shortId; a Bookmark whose shortId matches no
    // row deletes nothing and raises no error.
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookmarks` WHERE `shortId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.getShortId());
      }
    };
    // Same effect as the deletion adapter, but keyed by a bare id so callers do not need a full
    // Bookmark object.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from bookmarks where shortId=?";
        return _query;
      }
    };
    // Clears every bookmark row; observers of the bookmarks table are notified through the
    // invalidation tracker after the transaction ends.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks";
        return _query;
      }
    };
    // The first placeholder takes the new graphQLid (possibly NULL) and the second the shortId,
    // matching the bind order in updateBookmarkWithGraphQLId.
    this.__preparedStmtOfUpdateBookmarkWithGraphQLId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE bookmarks SET graphQLid=? WHERE shortId=?";
        return _query;
      }
    };
  }

  // Inserts one bookmark in its own transaction; if the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final Bookmark bookmark) {
    // Checks that this blocking call is not made from within the context of a suspending
    // (coroutine) transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmark.insert(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in a single transaction, so either every row is written or, if any
  // insert throws, none are; an empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertAll(final List<Bookmark> bookmarks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmark.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one bookmark through the deletion adapter inside a transaction; only its shortId
  // decides which row goes.
  @Override
  public void delete(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns Object because this is a Kotlin suspend function seen from Java: the result is either
  // the Boolean or the coroutine-suspended marker, and the continuation receives the value later.
  @Override
  public Object isBookmarked(final long id, final Continuation<? super Boolean> continuation) {
    // Runs the interface's default implementation inside a suspending transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookmarkDao.DefaultImpls.isBookmarked(BookmarkDao_Impl.this, id, __cont), continuation);
  }

  // Runs the interface's default clearAndInsertAll body inside one blocking transaction, so
  // whatever deletes and inserts it performs commit together or roll back together if it throws.
  @Override
  public void clearAndInsertAll(final List<Bookmark> bookmarks) {
    __db.beginTransaction();
    try {
      BookmarkDao.DefaultImpls.clearAndInsertAll(BookmarkDao_Impl.this, bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id: the id is bound before the transaction opens, and the statement is released in
  // finally after endTransaction so it returns to the shared pool even when the delete throws.
  @Override
  public void delete(final long bookmarkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookmarkId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties the bookmarks table using the shared no-parameter statement; the statement is released
  // after the transaction ends, whether it succeeded or not.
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

  // Sets graphQLid for the row with the given shortId; passing null binds SQL NULL, which makes
  // that bookmark show up again in getAllOfflineBookmarks, whose query selects rows where
  // graphQLid is null.
  @Override
  public void updateBookmarkWithGraphQLId(final String graphQLId, final long shortId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarkWithGraphQLId.acquire();
    int _argIndex = 1;
    // A null id is bound explicitly as NULL, because binding a null String directly is not done
    // here.
    if (graphQLId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, graphQLId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shortId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookmarkWithGraphQLId.release(_stmt);
    }
  }

  // Builds the IN list at call time: for ids [4, 9, 12] the SQL becomes "SELECT * from bookmarks
  // where shortId in(?,?,?)" with three bound values; an empty list gives "in()", which SQLite
  // reads as an empty set, so no rows match.
  @Override
  public LiveData<List<Bookmark>> getBookmarksByIds(final List<Long> shortIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from bookmarks where shortId in(");
    final int _inputSize = shortIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is acquired and bound once here, then reused every time the LiveData
    // recomputes; it is released only by the Callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : shortIds) {
      // A null element is bound as NULL; in SQL a NULL never equals any shortId, so it adds no
      // rows to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The LiveData re-runs the Callable when the bookmarks table is invalidated; the false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        // Each recompute opens a fresh cursor on the same bound statement and closes it in
        // finally, so no cursor outlives a single emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query is SELECT *; getColumnIndexOrThrow
          // fails loudly if a column such as shortId is missing from the table.
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // The list is sized from the cursor's row count so adding rows does not grow it; rows
          // come out in whatever order SQLite returns, since this query has no ORDER BY.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item_1;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            // graphQLid is the only column read with a null check; the other columns are read
            // straight into primitives.
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            // Stored integers become booleans by comparing with zero: 1 gives true, 0 gives false,
            // and any other non-zero value also gives true.
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            // Constructor arguments follow the column order of the bookmarks INSERT: shortId,
            // graphQLid, four type flags, unixTime, lat and lon.
            _item_1 = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the Callable is finalized, because the statement
      // has to stay bound for every recompute while the LiveData is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of every bookmark, newest first; "unixtime" in the SQL matches the unixTime column
  // because SQLite compares column names without regard to case.
  @Override
  public LiveData<List<Bookmark>> getLiveAllBookmarks() {
    final String _sql = "SELECT * from bookmarks ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        // Runs outside a transaction (DBUtil.query with maySync false) and recomputes whenever the
        // bookmarks table changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // An empty table yields an empty list rather than null, so observers receive [] when
          // there are no bookmarks.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same statement lifetime as in getBookmarksByIds: it is released when the Callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Paged source of bookmarks with their related entities, newest first; LimitOffsetPagingSource
  // applies LIMIT/OFFSET to this query and calls convertRows once per loaded page.
  @Override
  public PagingSource<Integer, BookmarkWithAll> fetchBookmarks() {
    final String _sql = "SELECT * FROM bookmarks ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the paging source which tables to watch; a write to any of the seven
    // invalidates it. The initializer also passes the database, this source and the same seven
    // names to AppDatabase.invalidatedByWrites.
    return new LimitOffsetPagingSource<BookmarkWithAll>(_statement, __db, "cabin","trip","poi","route","onDeviceCheckins","offlineCheckins","bookmarks") {
      { AppDatabase.invalidatedByWrites(__db, this, "cabin","trip","poi","route","onDeviceCheckins","offlineCheckins","bookmarks"); }
      @Override
      protected List<BookmarkWithAll> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
        final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
        final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
        final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
        final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
        final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
        final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        // Every map is keyed by the bookmark's shortId; cabin, trip, poi and route are each looked
        // up by their own shortId equal to it, and the check-in tables by entityId equal to it.
        final LongSparseArray<CabinEntity> _collectionCabin = new LongSparseArray<CabinEntity>();
        final LongSparseArray<TripEntity> _collectionTrip = new LongSparseArray<TripEntity>();
        final LongSparseArray<POIEntity> _collectionPoi = new LongSparseArray<POIEntity>();
        final LongSparseArray<RouteEntity> _collectionRoute = new LongSparseArray<RouteEntity>();
        final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
        final LongSparseArray<ArrayList<OfflineCheckin>> _collectionOfflineCheckins = new LongSparseArray<ArrayList<OfflineCheckin>>();
        // First pass only gathers keys; no entity is built yet, because the related rows have to
        // be queried in bulk first.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
          // A null placeholder marks a key to look up; it stays null if no cabin row with that
          // shortId exists.
          _collectionCabin.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionTrip.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionPoi.put(_tmpKey_2, null);
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionRoute.put(_tmpKey_3, null);
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
          // The containsKey guard keeps the list already created if a shortId appears twice, so
          // both rows share one list instead of the second replacing it.
          if (!_collectionOnDeviceCheckins.containsKey(_tmpKey_4)) {
            _collectionOnDeviceCheckins.put(_tmpKey_4, new ArrayList<OnDeviceCheckin>());
          }
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
          if (!_collectionOfflineCheckins.containsKey(_tmpKey_5)) {
            _collectionOfflineCheckins.put(_tmpKey_5, new ArrayList<OfflineCheckin>());
          }
        }
        // Rewinds to before the first row so the building loop below starts from row one; without
        // it moveToNext would return false at once and the page would come back empty.
        _cursor.moveToPosition(-1);
        // Each fetcher turns its map's placeholders into entities or fills its lists; all six must
        // finish before the second pass, which only reads the maps.
        __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(_collectionCabin);
        __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(_collectionTrip);
        __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(_collectionPoi);
        __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(_collectionRoute);
        __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
        __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(_collectionOfflineCheckins);
        // The result is sized to the page's row count; each cursor row produces exactly one
        // BookmarkWithAll, in cursor order.
        final List<BookmarkWithAll> _result = new ArrayList<BookmarkWithAll>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BookmarkWithAll _item;
          final Bookmark _tmpBookmark;
          // The embedded Bookmark is set to null only when every one of its nine columns is NULL;
          // any non-null column, such as a shortId with everything else NULL, still builds a
          // Bookmark.
          if (_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfGraphQLid) && _cursor.isNull(_cursorIndexOfIsTrip) && _cursor.isNull(_cursorIndexOfIsCabin) && _cursor.isNull(_cursorIndexOfIsPoi) && _cursor.isNull(_cursorIndexOfIsRoute) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
            _tmpBookmark = null;
          } else {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _tmpBookmark = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
          }
          // A bookmark whose shortId has no matching cabin gets a null cabin here, because the
          // placeholder put in the first pass was never replaced.
          final CabinEntity _tmpCabin;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpCabin = _collectionCabin.get(_tmpKey_6);
          final TripEntity _tmpTrip;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpTrip = _collectionTrip.get(_tmpKey_7);
          final POIEntity _tmpPoi;
          final long _tmpKey_8;
          _tmpKey_8 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpPoi = _collectionPoi.get(_tmpKey_8);
          final RouteEntity _tmpRoute;
          final long _tmpKey_9;
          _tmpKey_9 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpRoute = _collectionRoute.get(_tmpKey_9);
          final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfShortId);
          // The lookup finds the list made in the first pass, now holding any check-ins whose
          // entityId equals this shortId.
          _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_10);
          final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckins;
          // Falls back to a fresh empty list if the key is missing, so BookmarkWithAll receives a
          // list rather than null for check-ins.
          if(_tmpOnDeviceCheckinsCollection != null) {
            _tmpOnDeviceCheckins = _tmpOnDeviceCheckinsCollection;
          } else {
            _tmpOnDeviceCheckins = new ArrayList<OnDeviceCheckin>();
          }
          final ArrayList<OfflineCheckin> _tmpOfflineCheckinsCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpOfflineCheckinsCollection = _collectionOfflineCheckins.get(_tmpKey_11);
          final ArrayList<OfflineCheckin> _tmpOfflineCheckins;
          if(_tmpOfflineCheckinsCollection != null) {
            _tmpOfflineCheckins = _tmpOfflineCheckinsCollection;
          } else {
            _tmpOfflineCheckins = new ArrayList<OfflineCheckin>();
          }
          // One BookmarkWithAll carries the bookmark plus at most one each of cabin, trip, poi and
          // route, and zero or more check-ins of each kind.
          _item = new BookmarkWithAll(_tmpBookmark,_tmpCabin,_tmpTrip,_tmpPoi,_tmpRoute,_tmpOnDeviceCheckins,_tmpOfflineCheckins);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // LiveData version of the "with all" read; it observes all seven tables, so a change to any
  // related table as well as to bookmarks triggers a recompute.
  @Override
  public LiveData<List<BookmarkWithAll>> getLiveAllBookmarksWithAll() {
    final String _sql = "SELECT * from bookmarks ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag marks the query as run in a transaction, matching the beginTransaction inside
    // call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"cabin","trip","poi","route","onDeviceCheckins","offlineCheckins","bookmarks"}, true, new Callable<List<BookmarkWithAll>>() {
      @Override
      public List<BookmarkWithAll> call() throws Exception {
        // Running the bookmark query and the six relation queries in one transaction means they
        // all read the same state, so a concurrent write cannot leave a bookmark paired with a
        // half-updated relation.
        __db.beginTransaction();
        try {
          // The third argument (maySync true) lets DBUtil.query handle the cursor for a query that
          // runs inside a transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
            final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
            final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
            final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
            final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final LongSparseArray<CabinEntity> _collectionCabin = new LongSparseArray<CabinEntity>();
            final LongSparseArray<TripEntity> _collectionTrip = new LongSparseArray<TripEntity>();
            final LongSparseArray<POIEntity> _collectionPoi = new LongSparseArray<POIEntity>();
            final LongSparseArray<RouteEntity> _collectionRoute = new LongSparseArray<RouteEntity>();
            final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
            final LongSparseArray<ArrayList<OfflineCheckin>> _collectionOfflineCheckins = new LongSparseArray<ArrayList<OfflineCheckin>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionCabin.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              _collectionTrip.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              _collectionPoi.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              _collectionRoute.put(_tmpKey_3, null);
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionOnDeviceCheckins.containsKey(_tmpKey_4)) {
                _collectionOnDeviceCheckins.put(_tmpKey_4, new ArrayList<OnDeviceCheckin>());
              }
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionOfflineCheckins.containsKey(_tmpKey_5)) {
                _collectionOfflineCheckins.put(_tmpKey_5, new ArrayList<OfflineCheckin>());
              }
            }
            // Rewind before the second pass, as in the paging source; the relation maps are filled
            // between the two passes.
            _cursor.moveToPosition(-1);
            __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(_collectionCabin);
            __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(_collectionTrip);
            __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(_collectionPoi);
            __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(_collectionRoute);
            __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
            __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(_collectionOfflineCheckins);
            final List<BookmarkWithAll> _result = new ArrayList<BookmarkWithAll>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BookmarkWithAll _item;
              final Bookmark _tmpBookmark;
              if (_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfGraphQLid) && _cursor.isNull(_cursorIndexOfIsTrip) && _cursor.isNull(_cursorIndexOfIsCabin) && _cursor.isNull(_cursorIndexOfIsPoi) && _cursor.isNull(_cursorIndexOfIsRoute) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
                _tmpBookmark = null;
              } else {
                final long _tmpShortId;
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpGraphQLid;
                if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
                  _tmpGraphQLid = null;
                } else {
                  _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
                }
                final boolean _tmpIsTrip;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
                _tmpIsTrip = _tmp != 0;
                final boolean _tmpIsCabin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
                _tmpIsCabin = _tmp_1 != 0;
                final boolean _tmpIsPoi;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
                _tmpIsPoi = _tmp_2 != 0;
                final boolean _tmpIsRoute;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
                _tmpIsRoute = _tmp_3 != 0;
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                _tmpBookmark = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
              }
              final CabinEntity _tmpCabin;
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpCabin = _collectionCabin.get(_tmpKey_6);
              final TripEntity _tmpTrip;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpTrip = _collectionTrip.get(_tmpKey_7);
              final POIEntity _tmpPoi;
              final long _tmpKey_8;
              _tmpKey_8 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpPoi = _collectionPoi.get(_tmpKey_8);
              final RouteEntity _tmpRoute;
              final long _tmpKey_9;
              _tmpKey_9 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRoute = _collectionRoute.get(_tmpKey_9);
              final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection;
              final long _tmpKey_10;
              _tmpKey_10 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_10);
              final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckins;
              if(_tmpOnDeviceCheckinsCollection != null) {
                _tmpOnDeviceCheckins = _tmpOnDeviceCheckinsCollection;
              } else {
                _tmpOnDeviceCheckins = new ArrayList<OnDeviceCheckin>();
              }
              final ArrayList<OfflineCheckin> _tmpOfflineCheckinsCollection;
              final long _tmpKey_11;
              _tmpKey_11 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpOfflineCheckinsCollection = _collectionOfflineCheckins.get(_tmpKey_11);
              final ArrayList<OfflineCheckin> _tmpOfflineCheckins;
              if(_tmpOfflineCheckinsCollection != null) {
                _tmpOfflineCheckins = _tmpOfflineCheckinsCollection;
              } else {
                _tmpOfflineCheckins = new ArrayList<OfflineCheckin>();
              }
              _item = new BookmarkWithAll(_tmpBookmark,_tmpCabin,_tmpTrip,_tmpPoi,_tmpRoute,_tmpOnDeviceCheckins,_tmpOfflineCheckins);
              _result.add(_item);
            }
            // setTransactionSuccessful is reached only after every row has been built; if building
            // throws, the transaction ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement stays alive for recomputes and is released only when this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getLiveAllBookmarksWithAll: one transaction around the main query and
  // all six relation lookups, with the statement released once when the call finishes.
  @Override
  public List<BookmarkWithAll> getAllBookmarksWithAll() {
    final String _sql = "SELECT * from bookmarks ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is closed and the statement released in the inner finally; the outer finally
      // then ends the transaction, so neither leaks if assembling the rows throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
        final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
        final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
        final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
        final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
        final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
        final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final LongSparseArray<CabinEntity> _collectionCabin = new LongSparseArray<CabinEntity>();
        final LongSparseArray<TripEntity> _collectionTrip = new LongSparseArray<TripEntity>();
        final LongSparseArray<POIEntity> _collectionPoi = new LongSparseArray<POIEntity>();
        final LongSparseArray<RouteEntity> _collectionRoute = new LongSparseArray<RouteEntity>();
        final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
        final LongSparseArray<ArrayList<OfflineCheckin>> _collectionOfflineCheckins = new LongSparseArray<ArrayList<OfflineCheckin>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
          _collectionCabin.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionTrip.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionPoi.put(_tmpKey_2, null);
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
          _collectionRoute.put(_tmpKey_3, null);
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
          if (!_collectionOnDeviceCheckins.containsKey(_tmpKey_4)) {
            _collectionOnDeviceCheckins.put(_tmpKey_4, new ArrayList<OnDeviceCheckin>());
          }
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
          if (!_collectionOfflineCheckins.containsKey(_tmpKey_5)) {
            _collectionOfflineCheckins.put(_tmpKey_5, new ArrayList<OfflineCheckin>());
          }
        }
        // Rewinds after the first pass; the relation fetchers run their own queries and do not
        // move this cursor.
        _cursor.moveToPosition(-1);
        __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(_collectionCabin);
        __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(_collectionTrip);
        __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(_collectionPoi);
        __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(_collectionRoute);
        __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
        __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(_collectionOfflineCheckins);
        final List<BookmarkWithAll> _result = new ArrayList<BookmarkWithAll>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BookmarkWithAll _item;
          final Bookmark _tmpBookmark;
          if (_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfGraphQLid) && _cursor.isNull(_cursorIndexOfIsTrip) && _cursor.isNull(_cursorIndexOfIsCabin) && _cursor.isNull(_cursorIndexOfIsPoi) && _cursor.isNull(_cursorIndexOfIsRoute) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
            _tmpBookmark = null;
          } else {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _tmpBookmark = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
          }
          final CabinEntity _tmpCabin;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpCabin = _collectionCabin.get(_tmpKey_6);
          final TripEntity _tmpTrip;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpTrip = _collectionTrip.get(_tmpKey_7);
          final POIEntity _tmpPoi;
          final long _tmpKey_8;
          _tmpKey_8 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpPoi = _collectionPoi.get(_tmpKey_8);
          final RouteEntity _tmpRoute;
          final long _tmpKey_9;
          _tmpKey_9 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpRoute = _collectionRoute.get(_tmpKey_9);
          final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection;
          final long _tmpKey_10;
          _tmpKey_10 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_10);
          final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckins;
          if(_tmpOnDeviceCheckinsCollection != null) {
            _tmpOnDeviceCheckins = _tmpOnDeviceCheckinsCollection;
          } else {
            _tmpOnDeviceCheckins = new ArrayList<OnDeviceCheckin>();
          }
          final ArrayList<OfflineCheckin> _tmpOfflineCheckinsCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfShortId);
          _tmpOfflineCheckinsCollection = _collectionOfflineCheckins.get(_tmpKey_11);
          final ArrayList<OfflineCheckin> _tmpOfflineCheckins;
          if(_tmpOfflineCheckinsCollection != null) {
            _tmpOfflineCheckins = _tmpOfflineCheckinsCollection;
          } else {
            _tmpOfflineCheckins = new ArrayList<OfflineCheckin>();
          }
          _item = new BookmarkWithAll(_tmpBookmark,_tmpCabin,_tmpTrip,_tmpPoi,_tmpRoute,_tmpOnDeviceCheckins,_tmpOfflineCheckins);
          _result.add(_item);
        }
        // Marks success only after the whole list is built; the same cursor-then-relations order
        // as the other "with all" reads applies.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of all bookmarks, newest first, with no related entities and no transaction; the
  // statement is released as soon as the cursor is closed.
  @Override
  public List<Bookmark> getAllBookmarks() {
    final String _sql = "SELECT * from bookmarks ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
      final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
      final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
      final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
      final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
      final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
      final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      // An empty table returns an empty list; this method returns null in no case.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bookmark _item;
        final long _tmpShortId;
        _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
        final String _tmpGraphQLid;
        if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
          _tmpGraphQLid = null;
        } else {
          _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
        }
        final boolean _tmpIsTrip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
        _tmpIsTrip = _tmp != 0;
        final boolean _tmpIsCabin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
        _tmpIsCabin = _tmp_1 != 0;
        final boolean _tmpIsPoi;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
        _tmpIsPoi = _tmp_2 != 0;
        final boolean _tmpIsRoute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
        _tmpIsRoute = _tmp_3 != 0;
        final long _tmpUnixTime;
        _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of bookmarks that have no graphQLid, newest first; rows get there by being
  // inserted with a null graphQLid or by updateBookmarkWithGraphQLId(null, id).
  @Override
  public Object getAllOfflineBookmarks(final Continuation<? super List<Bookmark>> continuation) {
    final String _sql = "SELECT * from bookmarks where graphQLid is null ORDER BY unixtime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine cancel the running SQLite query through
    // CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the Callable without a transaction; the statement is released in the
    // Callable's finally, so each suspend call uses its own acquired statement once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // LiveData of the single bookmark with this shortId; it emits null when no row matches, and
  // recomputes after any change to the bookmarks table, not only to this row.
  @Override
  public LiveData<Bookmark> getBookmark(final long bookmarkId) {
    final String _sql = "SELECT * from bookmarks where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final Bookmark _result;
          // Only the first row is read; any further rows with the same shortId are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpGraphQLid;
            if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
              _tmpGraphQLid = null;
            } else {
              _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
            }
            final boolean _tmpIsTrip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp != 0;
            final boolean _tmpIsCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
            _tmpIsCabin = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final boolean _tmpIsRoute;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
            _tmpIsRoute = _tmp_3 != 0;
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _result = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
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

  // Blocking single-row read: returns the bookmark with this shortId, or null if there is none;
  // the statement is released in finally.
  @Override
  public Bookmark getSingleBookmark(final long bookmarkId) {
    final String _sql = "SELECT * from bookmarks where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
      final int _cursorIndexOfGraphQLid = CursorUtil.getColumnIndexOrThrow(_cursor, "graphQLid");
      final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
      final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
      final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
      final int _cursorIndexOfIsRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoute");
      final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final Bookmark _result;
      // moveToFirst returns false on an empty result, which is the only case that returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpShortId;
        _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
        final String _tmpGraphQLid;
        if (_cursor.isNull(_cursorIndexOfGraphQLid)) {
          _tmpGraphQLid = null;
        } else {
          _tmpGraphQLid = _cursor.getString(_cursorIndexOfGraphQLid);
        }
        final boolean _tmpIsTrip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTrip);
        _tmpIsTrip = _tmp != 0;
        final boolean _tmpIsCabin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCabin);
        _tmpIsCabin = _tmp_1 != 0;
        final boolean _tmpIsPoi;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
        _tmpIsPoi = _tmp_2 != 0;
        final boolean _tmpIsRoute;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRoute);
        _tmpIsRoute = _tmp_3 != 0;
        final long _tmpUnixTime;
        _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result = new Bookmark(_tmpShortId,_tmpGraphQLid,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsRoute,_tmpUnixTime,_tmpLat,_tmpLon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking count of rows with this shortId, for example 1 when the bookmark exists and 0 when it
  // does not.
  @Override
  public int count(final long bookmarkId) {
    final String _sql = "SELECT count(*) from bookmarks where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY returns exactly one row, so the else branch giving 0 only guards
      // a result with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending form of count; it returns a nullable Integer, with null only if the result has no
  // row or its single value is NULL.
  @Override
  public Object count2(final long bookmarkId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) from bookmarks where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The isNull check is needed because the boxed Integer result may be null, unlike the
            // int returned by count.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending count of all bookmark rows, e.g. 3 after three inserts with distinct shortIds; it
  // runs outside a transaction and can be cancelled through the signal.
  @Override
  public Object countNumBookmarks(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) from bookmarks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters supplied from outside; the Converters instance
  // it uses is created by the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map in place: on entry every key is a bookmark shortId mapped to null, and on
  // return each key with a matching cabin row maps to that CabinEntity while the rest stay null;
  // an empty map runs no query.
  private void __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(
      final LongSparseArray<CabinEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // Worked example: 2500 keys are sent as chunks of 999, 999 and 502, each chunk going through
      // the recursive call below with at most 999 placeholders.
      LongSparseArray<CabinEntity> _tmpInnerMap = new LongSparseArray<CabinEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(_tmpInnerMap);
          // The inner map held fresh null placeholders, so its filled values are copied back into
          // the caller's map; without this putAll the results of that chunk would be lost.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CabinEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partial chunk (502 keys in the 2500 example), which never reaches the
      // 999 count that triggers the call inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipcabinAsnoBouvetNrkutDataDatabaseEntityCabinEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order of this SELECT fixes the numeric indices read below: 0 is shortId, 22
    // accessibilities, 24–27 beds, 28–36 htgt, 37–39 booking and 40–43 contact; changing the list
    // means renumbering every getter.
    _stringBuilder.append("SELECT `shortId`,`primaryPictureUri`,`name`,`serviceLevel`,`serviceLevelToday`,`keyToday`,`description`,`ownerGroupId`,`isDNTCabin`,`isStatskogCabin`,`cabinType`,`lat`,`lng`,`masl`,`unixTime`,`forceUpdate`,`detailsLoaded`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`accessibilityDescription`,`accessibilities`,`isOffline`,`beds_staffed`,`beds_today`,`beds_self_service`,`beds_no_service`,`htgt_general`,`htgt_public_transport`,`htgt_winter`,`htgt_summer`,`htgt_public_transport_available`,`htgt_car_all_year`,`htgt_boat_transport_available`,`htgt_car_summer`,`htgt_bicycle`,`booking_enabled`,`booking_only`,`booking_url`,`contact_name`,`contact_email`,`contact_phone`,`contact_cellPhone` FROM `cabin` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own ascending key order, one per placeholder, starting at
    // parameter index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no shortId column the method returns and leaves every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose shortId is one of the requested keys are turned into entities; their
        // values replace the null placeholders.
        if (_map.containsKey(_tmpKey)) {
          final CabinEntity _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(0);
          final String _tmpPrimaryPictureUri;
          if (_cursor.isNull(1)) {
            _tmpPrimaryPictureUri = null;
          } else {
            _tmpPrimaryPictureUri = _cursor.getString(1);
          }
          final String _tmpName;
          if (_cursor.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(2);
          }
          final String _tmpServiceLevel;
          if (_cursor.isNull(3)) {
            _tmpServiceLevel = null;
          } else {
            _tmpServiceLevel = _cursor.getString(3);
          }
          final String _tmpServiceLevelToday;
          if (_cursor.isNull(4)) {
            _tmpServiceLevelToday = null;
          } else {
            _tmpServiceLevelToday = _cursor.getString(4);
          }
          final String _tmpKeyToday;
          if (_cursor.isNull(5)) {
            _tmpKeyToday = null;
          } else {
            _tmpKeyToday = _cursor.getString(5);
          }
          final String _tmpDescription;
          if (_cursor.isNull(6)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(6);
          }
          // ownerGroupId is read into a nullable Long, so a NULL column stays null instead of
          // becoming 0.
          final Long _tmpOwnerGroupId;
          if (_cursor.isNull(7)) {
            _tmpOwnerGroupId = null;
          } else {
            _tmpOwnerGroupId = _cursor.getLong(7);
          }
          // Flags stored as integers are read as booleans the same way as in the bookmark readers:
          // non-zero is true.
          final boolean _tmpIsDNTCabin;
          final int _tmp;
          _tmp = _cursor.getInt(8);
          _tmpIsDNTCabin = _tmp != 0;
          final boolean _tmpIsStatskogCabin;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(9);
          _tmpIsStatskogCabin = _tmp_1 != 0;
          final String _tmpCabinType;
          if (_cursor.isNull(10)) {
            _tmpCabinType = null;
          } else {
            _tmpCabinType = _cursor.getString(10);
          }
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(11);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(12);
          final double _tmpMasl;
          _tmpMasl = _cursor.getDouble(13);
          final long _tmpUnixTime;
          _tmpUnixTime = _cursor.getLong(14);
          final boolean _tmpForceUpdate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(15);
          _tmpForceUpdate = _tmp_2 != 0;
          final boolean _tmpDetailsLoaded;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(16);
          _tmpDetailsLoaded = _tmp_3 != 0;
          final boolean _tmpFailedToLoad;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(17);
          _tmpFailedToLoad = _tmp_4 != 0;
          final boolean _tmpIsLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(18);
          _tmpIsLoading = _tmp_5 != 0;
          final String _tmpLastVisitedAt;
          if (_cursor.isNull(19)) {
            _tmpLastVisitedAt = null;
          } else {
            _tmpLastVisitedAt = _cursor.getString(19);
          }
          final Integer _tmpNumberOfVisitorsTotal;
          if (_cursor.isNull(20)) {
            _tmpNumberOfVisitorsTotal = null;
          } else {
            _tmpNumberOfVisitorsTotal = _cursor.getInt(20);
          }
          final String _tmpAccessibilityDescription;
          if (_cursor.isNull(21)) {
            _tmpAccessibilityDescription = null;
          } else {
            _tmpAccessibilityDescription = _cursor.getString(21);
          }
          final List<Accessibility> _tmpAccessibilities;
          final String _tmp_6;
          if (_cursor.isNull(22)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(22);
          }
          // The accessibilities JSON text, or null when the column is NULL, is passed to the
          // converter, which produces the list stored on the entity.
          _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
          final boolean _tmpIsOffline;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(23);
          _tmpIsOffline = _tmp_7 != 0;
          final Beds _tmpBeds;
          // The embedded Beds is built unless all four bed columns are NULL; when at least one is
          // present, only the today count is read as nullable and the other three are read as
          // ints.
          if (! (_cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27))) {
            final int _tmpStaffed;
            _tmpStaffed = _cursor.getInt(24);
            final Integer _tmpToday;
            if (_cursor.isNull(25)) {
              _tmpToday = null;
            } else {
              _tmpToday = _cursor.getInt(25);
            }
            final int _tmpSelf_service;
            _tmpSelf_service = _cursor.getInt(26);
            final int _tmpNo_service;
            _tmpNo_service = _cursor.getInt(27);
            _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
          } else {
            _tmpBeds = null;
          }
          final HTGT _tmpHtgt;
          // HTGT is built from columns 28–36 unless all nine are NULL; the four text columns stay
          // nullable and the five flag columns become booleans.
          if (! (_cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31) && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36))) {
            final String _tmpGeneral;
            if (_cursor.isNull(28)) {
              _tmpGeneral = null;
            } else {
              _tmpGeneral = _cursor.getString(28);
            }
            final String _tmpPublicTransport;
            if (_cursor.isNull(29)) {
              _tmpPublicTransport = null;
            } else {
              _tmpPublicTransport = _cursor.getString(29);
            }
            final String _tmpWinter;
            if (_cursor.isNull(30)) {
              _tmpWinter = null;
            } else {
              _tmpWinter = _cursor.getString(30);
            }
            final String _tmpSummer;
            if (_cursor.isNull(31)) {
              _tmpSummer = null;
            } else {
              _tmpSummer = _cursor.getString(31);
            }
            final boolean _tmpPublicTransportAvailable;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(32);
            _tmpPublicTransportAvailable = _tmp_8 != 0;
            final boolean _tmpCarAllYear;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(33);
            _tmpCarAllYear = _tmp_9 != 0;
            final boolean _tmpBoatTransportAvailable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(34);
            _tmpBoatTransportAvailable = _tmp_10 != 0;
            final boolean _tmpCarSummer;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(35);
            _tmpCarSummer = _tmp_11 != 0;
            final boolean _tmpBicycle;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(36);
            _tmpBicycle = _tmp_12 != 0;
            _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublicTransport,_tmpWinter,_tmpSummer,_tmpPublicTransportAvailable,_tmpCarAllYear,_tmpBoatTransportAvailable,_tmpCarSummer,_tmpBicycle);
          } else {
            _tmpHtgt = null;
          }
          final Booking _tmpBooking;
          // Booking is kept when any of its three columns has a value; its enabled and only flags
          // are three-state, so NULL gives null, 0 gives false and 1 gives true.
          if (! (_cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39))) {
            final Boolean _tmpEnabled;
            final Integer _tmp_13;
            if (_cursor.isNull(37)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(37);
            }
            _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
            final Boolean _tmpOnly;
            final Integer _tmp_14;
            if (_cursor.isNull(38)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(38);
            }
            _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
            final String _tmpUrl;
            if (_cursor.isNull(39)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(39);
            }
            _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
          } else {
            _tmpBooking = null;
          }
          final Contact _tmpContact;
          // Contact is null only when name, email, phone and cell phone are all NULL; otherwise
          // each missing part is null inside the Contact.
          if (! (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43))) {
            final String _tmpName_1;
            if (_cursor.isNull(40)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(40);
            }
            final String _tmpEmail;
            if (_cursor.isNull(41)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(41);
            }
            final String _tmpPhone;
            if (_cursor.isNull(42)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(42);
            }
            final String _tmpCellPhone;
            if (_cursor.isNull(43)) {
              _tmpCellPhone = null;
            } else {
              _tmpCellPhone = _cursor.getString(43);
            }
            _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
          } else {
            _tmpContact = null;
          }
          // Arguments follow the SELECT order, with the four embedded objects (beds, htgt,
          // booking, contact) passed last.
          _item_1 = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
          // The map key is the bookmark shortId that matched, so the later lookup by the same
          // shortId finds this cabin.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as the cabin fetcher, for trip rows: keys are bookmark shortIds, and matching
  // trips replace the null placeholders while unmatched keys stay null.
  private void __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(
      final LongSparseArray<TripEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // Same chunking as for cabins; the results of each 999-key chunk are copied back with putAll
      // because the inner map holds its own placeholders.
      LongSparseArray<TripEntity> _tmpInnerMap = new LongSparseArray<TripEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<TripEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptripAsnoBouvetNrkutDataDatabaseEntityTripEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Index 0 is shortId, 5 distance, 13 elevationGain, 16–18 the three duration parts and 19 the
    // accessibilities JSON; these positions must stay in step with this column list.
    _stringBuilder.append("SELECT `shortId`,`name`,`primaryPictureUri`,`activityType`,`grading`,`distance`,`path`,`lat`,`lng`,`unixTime`,`description`,`direction`,`season`,`elevationGain`,`transportGeneral`,`transportPublic`,`durationDays`,`durationHours`,`durationMinutes`,`accessibilities`,`failedToLoad`,`isLoading`,`isOffline`,`forceUpdate`,`detailsLoaded`,`accessibilityDescription` FROM `trip` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final TripEntity _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpPrimaryPictureUri;
          if (_cursor.isNull(2)) {
            _tmpPrimaryPictureUri = null;
          } else {
            _tmpPrimaryPictureUri = _cursor.getString(2);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(3)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(3);
          }
          final String _tmpGrading;
          if (_cursor.isNull(4)) {
            _tmpGrading = null;
          } else {
            _tmpGrading = _cursor.getString(4);
          }
          // distance is read as a plain int, while elevationGain and the duration parts are read
          // as nullable Integers.
          final int _tmpDistance;
          _tmpDistance = _cursor.getInt(5);
          final String _tmpPath;
          if (_cursor.isNull(6)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(6);
          }
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(7);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(8);
          final long _tmpUnixTime;
          _tmpUnixTime = _cursor.getLong(9);
          final String _tmpDescription;
          if (_cursor.isNull(10)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(10);
          }
          final String _tmpDirection;
          if (_cursor.isNull(11)) {
            _tmpDirection = null;
          } else {
            _tmpDirection = _cursor.getString(11);
          }
          final String _tmpSeason;
          if (_cursor.isNull(12)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = _cursor.getString(12);
          }
          final Integer _tmpElevationGain;
          if (_cursor.isNull(13)) {
            _tmpElevationGain = null;
          } else {
            _tmpElevationGain = _cursor.getInt(13);
          }
          final String _tmpTransportGeneral;
          if (_cursor.isNull(14)) {
            _tmpTransportGeneral = null;
          } else {
            _tmpTransportGeneral = _cursor.getString(14);
          }
          final String _tmpTransportPublic;
          if (_cursor.isNull(15)) {
            _tmpTransportPublic = null;
          } else {
            _tmpTransportPublic = _cursor.getString(15);
          }
          final Integer _tmpDurationDays;
          if (_cursor.isNull(16)) {
            _tmpDurationDays = null;
          } else {
            _tmpDurationDays = _cursor.getInt(16);
          }
          final Integer _tmpDurationHours;
          if (_cursor.isNull(17)) {
            _tmpDurationHours = null;
          } else {
            _tmpDurationHours = _cursor.getInt(17);
          }
          final Integer _tmpDurationMinutes;
          if (_cursor.isNull(18)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getInt(18);
          }
          final List<String> _tmpAccessibilities;
          final String _tmp;
          if (_cursor.isNull(19)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(19);
          }
          // The trip's accessibilities text goes through jsonToList, a different converter method
          // from the cabin's accessibilityJsonToList, and yields a list of strings.
          _tmpAccessibilities = __converters.jsonToList(_tmp);
          final boolean _tmpFailedToLoad;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(20);
          _tmpFailedToLoad = _tmp_1 != 0;
          final boolean _tmpIsLoading;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(21);
          _tmpIsLoading = _tmp_2 != 0;
          final boolean _tmpIsOffline;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(22);
          _tmpIsOffline = _tmp_3 != 0;
          final boolean _tmpForceUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(23);
          _tmpForceUpdate = _tmp_4 != 0;
          final boolean _tmpDetailsLoaded;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(24);
          _tmpDetailsLoaded = _tmp_5 != 0;
          final String _tmpAccessibilityDescription;
          if (_cursor.isNull(25)) {
            _tmpAccessibilityDescription = null;
          } else {
            _tmpAccessibilityDescription = _cursor.getString(25);
          }
          _item_1 = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
          // Stores the trip under the requested shortId so the second pass of the "with all" reads
          // picks it up.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as the cabin fetcher, for poi rows keyed by bookmark shortId; an empty map
  // returns before building any SQL.
  private void __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(
      final LongSparseArray<POIEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // Chunks of at most 999 keys, with results copied back into the caller's map after each
      // recursive call.
      LongSparseArray<POIEntity> _tmpInnerMap = new LongSparseArray<POIEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<POIEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippoiAsnoBouvetNrkutDataDatabaseEntityPOIEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Index 0 is shortId, 4–6 lat, lng and masl, 8 unixTime, 13 lastVisitedAt and 14
    // numberOfVisitorsTotal; the reads below depend on this order.
    _stringBuilder.append("SELECT `shortId`,`name`,`primaryType`,`primaryPictureUri`,`lat`,`lng`,`masl`,`description`,`unixTime`,`detailsLoaded`,`forceUpdate`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`isOffline` FROM `poi` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final POIEntity _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpPrimaryType;
          if (_cursor.isNull(2)) {
            _tmpPrimaryType = null;
          } else {
            _tmpPrimaryType = _cursor.getString(2);
          }
          final String _tmpPrimaryPictureUri;
          if (_cursor.isNull(3)) {
            _tmpPrimaryPictureUri = null;
          } else {
            _tmpPrimaryPictureUri = _cursor.getString(3);
          }
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(4);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(5);
          final double _tmpMasl;
          _tmpMasl = _cursor.getDouble(6);
          final String _tmpDescription;
          if (_cursor.isNull(7)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(7);
          }
          final long _tmpUnixTime;
          _tmpUnixTime = _cursor.getLong(8);
          final boolean _tmpDetailsLoaded;
          final int _tmp;
          _tmp = _cursor.getInt(9);
          _tmpDetailsLoaded = _tmp != 0;
          final boolean _tmpForceUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(10);
          _tmpForceUpdate = _tmp_1 != 0;
          final boolean _tmpFailedToLoad;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(11);
          _tmpFailedToLoad = _tmp_2 != 0;
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_3 != 0;
          final String _tmpLastVisitedAt;
          if (_cursor.isNull(13)) {
            _tmpLastVisitedAt = null;
          } else {
            _tmpLastVisitedAt = _cursor.getString(13);
          }
          // numberOfVisitorsTotal stays null when the column is NULL instead of becoming 0.
          final Integer _tmpNumberOfVisitorsTotal;
          if (_cursor.isNull(14)) {
            _tmpNumberOfVisitorsTotal = null;
          } else {
            _tmpNumberOfVisitorsTotal = _cursor.getInt(14);
          }
          final boolean _tmpIsOffline;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(15);
          _tmpIsOffline = _tmp_4 != 0;
          _item_1 = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
          // Replaces the placeholder for this shortId; keys with no poi row keep null and give a
          // null poi in BookmarkWithAll.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as the cabin fetcher, for route rows keyed by bookmark shortId.
  private void __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(
      final LongSparseArray<RouteEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // Chunks of at most 999 keys, copied back into the caller's map after each recursive call.
      LongSparseArray<RouteEntity> _tmpInnerMap = new LongSparseArray<RouteEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RouteEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiprouteAsnoBouvetNrkutDataDatabaseEntityRouteEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Index 0 is shortId, 3–5 place_a, place_via and place_b, 9 distance, 14–16 the duration
    // parts, 20–21 the two direction descriptions and 25 waymarkWinter.
    _stringBuilder.append("SELECT `shortId`,`name`,`primaryPictureUri`,`place_a`,`place_via`,`place_b`,`activityType`,`grading`,`code`,`distance`,`path`,`lat`,`lng`,`unixTime`,`durationDays`,`durationHours`,`durationMinutes`,`isOffline`,`forceUpdate`,`detailsLoaded`,`description_ab`,`description_ba`,`season`,`failedToLoad`,`isLoading`,`waymarkWinter` FROM `route` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final RouteEntity _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpPrimaryPictureUri;
          if (_cursor.isNull(2)) {
            _tmpPrimaryPictureUri = null;
          } else {
            _tmpPrimaryPictureUri = _cursor.getString(2);
          }
          final String _tmpPlace_a;
          if (_cursor.isNull(3)) {
            _tmpPlace_a = null;
          } else {
            _tmpPlace_a = _cursor.getString(3);
          }
          final String _tmpPlace_via;
          if (_cursor.isNull(4)) {
            _tmpPlace_via = null;
          } else {
            _tmpPlace_via = _cursor.getString(4);
          }
          final String _tmpPlace_b;
          if (_cursor.isNull(5)) {
            _tmpPlace_b = null;
          } else {
            _tmpPlace_b = _cursor.getString(5);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(6)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(6);
          }
          final String _tmpGrading;
          if (_cursor.isNull(7)) {
            _tmpGrading = null;
          } else {
            _tmpGrading = _cursor.getString(7);
          }
          final String _tmpCode;
          if (_cursor.isNull(8)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(8);
          }
          final int _tmpDistance;
          // distance is a non-null int column here, as in the trip fetcher.
          _tmpDistance = _cursor.getInt(9);
          final String _tmpPath;
          if (_cursor.isNull(10)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(10);
          }
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(11);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(12);
          final long _tmpUnixTime;
          _tmpUnixTime = _cursor.getLong(13);
          final Integer _tmpDurationDays;
          if (_cursor.isNull(14)) {
            _tmpDurationDays = null;
          } else {
            _tmpDurationDays = _cursor.getInt(14);
          }
          final Integer _tmpDurationHours;
          if (_cursor.isNull(15)) {
            _tmpDurationHours = null;
          } else {
            _tmpDurationHours = _cursor.getInt(15);
          }
          final Integer _tmpDurationMinutes;
          if (_cursor.isNull(16)) {
            _tmpDurationMinutes = null;
          } else {
            _tmpDurationMinutes = _cursor.getInt(16);
          }
          final boolean _tmpIsOffline;
          final int _tmp;
          _tmp = _cursor.getInt(17);
          _tmpIsOffline = _tmp != 0;
          final boolean _tmpForceUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(18);
          _tmpForceUpdate = _tmp_1 != 0;
          final boolean _tmpDetailsLoaded;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(19);
          _tmpDetailsLoaded = _tmp_2 != 0;
          final String _tmpDescription_ab;
          if (_cursor.isNull(20)) {
            _tmpDescription_ab = null;
          } else {
            _tmpDescription_ab = _cursor.getString(20);
          }
          final String _tmpDescription_ba;
          if (_cursor.isNull(21)) {
            _tmpDescription_ba = null;
          } else {
            _tmpDescription_ba = _cursor.getString(21);
          }
          final String _tmpSeason;
          if (_cursor.isNull(22)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = _cursor.getString(22);
          }
          final boolean _tmpFailedToLoad;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(23);
          _tmpFailedToLoad = _tmp_3 != 0;
          final boolean _tmpIsLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(24);
          _tmpIsLoading = _tmp_4 != 0;
          final String _tmpWaymarkWinter;
          if (_cursor.isNull(25)) {
            _tmpWaymarkWinter = null;
          } else {
            _tmpWaymarkWinter = _cursor.getString(25);
          }
          _item_1 = new RouteEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpPlace_a,_tmpPlace_via,_tmpPlace_b,_tmpActivityType,_tmpGrading,_tmpCode,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpDescription_ab,_tmpDescription_ba,_tmpSeason,_tmpFailedToLoad,_tmpIsLoading,_tmpWaymarkWinter);
          // Stores the route under its shortId, which is also the bookmark's shortId used for the
          // lookup.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every on-device check-in whose entityId is one of the map's keys to that key's list;
  // the lists were created empty in the first cursor pass, and an entity can gain several
  // check-ins.
  private void __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(
      final LongSparseArray<ArrayList<OnDeviceCheckin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999; the lists are shared, so results land in _map directly
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<OnDeviceCheckin>> _tmpInnerMap = new LongSparseArray<ArrayList<OnDeviceCheckin>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map gets the same list objects as the caller's map, so rows added during a
        // chunk's query show up in the caller's lists without any copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OnDeviceCheckin>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The check-in columns are read by fixed position: 0 id, 1 type, 2 date, 3 name, 4 entityId, 5
    // comment, 6 imageUri.
    _stringBuilder.append("SELECT `id`,`type`,`date`,`name`,`entityId`,`comment`,`imageUri` FROM `onDeviceCheckins` WHERE `entityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are matched to bookmarks by entityId rather than shortId; if the column is missing
      // the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose entityId has no list in the map is skipped; otherwise the check-in is
        // appended in cursor order.
        final ArrayList<OnDeviceCheckin> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OnDeviceCheckin _item_1;
          // id is read as a nullable Integer, so a NULL id gives a check-in whose id is null.
          final Integer _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(0);
          }
          final String _tmpType;
          if (_cursor.isNull(1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(1);
          }
          final String _tmpDate;
          if (_cursor.isNull(2)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(2);
          }
          final String _tmpName;
          if (_cursor.isNull(3)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(3);
          }
          // entityId is read as a non-null long at position 4; it equals the key used for the
          // lookup above.
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(4);
          final String _tmpComment;
          if (_cursor.isNull(5)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(5);
          }
          final String _tmpImageUri;
          if (_cursor.isNull(6)) {
            _tmpImageUri = null;
          } else {
            _tmpImageUri = _cursor.getString(6);
          }
          _item_1 = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern as the on-device check-ins, for rows of offlineCheckins: matching rows are
  // appended to the shared per-entity lists, which may stay empty.
  private void __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(
      final LongSparseArray<ArrayList<OfflineCheckin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999; the lists are shared, so results land in _map directly
    if (_map.size() > 999) {
      // Chunks of at most 999 keys share the caller's list objects, so nothing is copied back
      // after each call.
      LongSparseArray<ArrayList<OfflineCheckin>> _tmpInnerMap = new LongSparseArray<ArrayList<OfflineCheckin>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OfflineCheckin>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipofflineCheckinsAsnoBouvetNrkutDataDatabaseEntityOfflineCheckin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns by position: 0 id, 1 date, 2 name, 3 entityId, 4 numRetries, 5 comment; unlike the
    // on-device table there is no type or image column.
    _stringBuilder.append("SELECT `id`,`date`,`name`,`entityId`,`numRetries`,`comment` FROM `offlineCheckins` WHERE `entityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entityId");
      // A missing entityId column leaves every offline check-in list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Looks up the list for this row's entityId; a missing list means the row is skipped.
        final ArrayList<OfflineCheckin> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OfflineCheckin _item_1;
          final Integer _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(0);
          }
          final String _tmpDate;
          if (_cursor.isNull(1)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(1);
          }
          final String _tmpName;
          if (_cursor.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(2);
          }
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(3);
          // numRetries is read as a plain int, so it is never null on the built check-in.
          final int _tmpNumRetries;
          _tmpNumRetries = _cursor.getInt(4);
          final String _tmpComment;
          if (_cursor.isNull(5)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(5);
          }
          _item_1 = new OfflineCheckin(_tmpId,_tmpDate,_tmpName,_tmpEntityId,_tmpNumRetries,_tmpComment);
          // Appends in cursor order, so an entity's offline check-ins follow the order in which
          // SQLite returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
