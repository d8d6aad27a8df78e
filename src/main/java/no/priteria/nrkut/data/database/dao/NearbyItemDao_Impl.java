/*
 * Writes and lists rows of the nearby table, each of which describes a place with coordinates,
 * kind flags, display texts, an icon, a distance and request-status flags. One insertion adapter
 * writes a whole row with replace-on-conflict, and a shared delete statement clears the table
 * inside a suspending transaction. Reads go through a paging factory: each source it creates runs
 * the same distance-ordered query and watches the nearby table. When writes make a source stale,
 * the pager asks the factory for a new one, so the constructor must build the adapter and
 * statement before any method runs.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import no.priteria.nrkut.data.database.entity.NearbyItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyItemDao_Impl implements NearbyItemDao {
  // The one connection handle that all the transactions and paging sources in this class use.
  private final RoomDatabase __db;

  // Writes all sixteen columns in one go; with INSERT OR REPLACE, an incoming row that clashes on
  // a key replaces the stored row as a whole, flags included.
  private final EntityInsertionAdapter<NearbyItem> __insertionAdapterOfNearbyItem;

  // Reused across calls; it must be released after each use so that later deletes can acquire it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NearbyItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyItem = new EntityInsertionAdapter<NearbyItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nearby` (`shortId`,`lat`,`lng`,`isTrip`,`isCabin`,`isPoi`,`isBookmarked`,`title`,`subTitle`,`imageURL`,`iconId`,`distance`,`isRequestingData`,`isDoneRequestingData`,`icon`,`lastVisitedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyItem value) {
        // Positions 1 to 16 follow the column list in the INSERT text, and the read side below
        // picks columns by name, so both sides must change together when the schema does.
        stmt.bindLong(1, value.getShortId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        // Each boolean flag is stored as 1 or 0; for example, a trip that is also bookmarked
        // writes isTrip=1 and isBookmarked=1.
        final int _tmp = value.isTrip() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isCabin() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.isPoi() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // Nullable text fields are written as SQL NULL when absent, and the reader turns NULL back
        // into null, so null survives a round trip.
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubTitle());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageURL());
        }
        // Icon id and distance are ints written through bindLong, which widens them without loss.
        stmt.bindLong(11, value.getIconId());
        stmt.bindLong(12, value.getDistance());
        final int _tmp_4 = value.isRequestingData() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5 = value.isDoneRequestingData() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        if (value.getIcon() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIcon());
        }
        // The last-visited value is kept as plain text; no parsing or conversion happens in either
        // direction.
        if (value.getLastVisitedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastVisitedAt());
        }
      }
    };
    // Clears every row of the nearby table, with no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nearby";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NearbyItem nearbyItem) {
    // Blocking insert, guarded so it fails if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNearbyItem.insert(nearbyItem);
      // If the adapter throws first, success is never marked, and endTransaction in the finally
      // rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Suspends the caller while the block runs as a transaction; the Unit it returns only marks
    // completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the finally after endTransaction, so a failing delete still
        // returns it to the pool.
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
  public DataSource.Factory<Integer, NearbyItem> getAllNearbyItems() {
    final String _sql = "SELECT * from nearby order by distance ASC";
    // The query has no parameters, so it is acquired with zero bindings and shared by every source
    // the factory makes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The factory makes a fresh source on each call, which is how the pager reloads after a source
    // is invalidated by a write to nearby.
    return new DataSource.Factory<Integer, NearbyItem>() {
      @Override
      public LimitOffsetDataSource<NearbyItem> create() {
        // The source is tied to the nearby table, so inserts or deletes there invalidate it and
        // trigger a new one from create.
        return new LimitOffsetDataSource<NearbyItem>(__db, _statement, false, true, "nearby") {
          @Override
          protected List<NearbyItem> convertRows(Cursor cursor) {
            // Indexes are resolved by column name for each page; if a column is missing, this
            // throws before any row is read.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(cursor, "shortId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(cursor, "isTrip");
            final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(cursor, "isCabin");
            final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(cursor, "isPoi");
            final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
            final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfIsRequestingData = CursorUtil.getColumnIndexOrThrow(cursor, "isRequestingData");
            final int _cursorIndexOfIsDoneRequestingData = CursorUtil.getColumnIndexOrThrow(cursor, "isDoneRequestingData");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastVisitedAt");
            // The list capacity equals the row count of the current page's cursor.
            final List<NearbyItem> _result = new ArrayList<NearbyItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final NearbyItem _item;
              final long _tmpShortId;
              _tmpShortId = cursor.getLong(_cursorIndexOfShortId);
              final double _tmpLat;
              _tmpLat = cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = cursor.getDouble(_cursorIndexOfLng);
              final boolean _tmpIsTrip;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsTrip);
              // A stored flag reads as true for any non-zero value, so 0 gives false and 1 gives
              // true.
              _tmpIsTrip = _tmp != 0;
              final boolean _tmpIsCabin;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsCabin);
              _tmpIsCabin = _tmp_1 != 0;
              final boolean _tmpIsPoi;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsPoi);
              _tmpIsPoi = _tmp_2 != 0;
              final boolean _tmpIsBookmarked;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsBookmarked);
              _tmpIsBookmarked = _tmp_3 != 0;
              final String _tmpTitle;
              // Each nullable text column is checked for NULL before getString, so absent values
              // come back as null rather than as text.
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubTitle;
              if (cursor.isNull(_cursorIndexOfSubTitle)) {
                _tmpSubTitle = null;
              } else {
                _tmpSubTitle = cursor.getString(_cursorIndexOfSubTitle);
              }
              final String _tmpImageURL;
              if (cursor.isNull(_cursorIndexOfImageURL)) {
                _tmpImageURL = null;
              } else {
                _tmpImageURL = cursor.getString(_cursorIndexOfImageURL);
              }
              final int _tmpIconId;
              // Icon id and distance are read as ints, matching the int getters used when binding.
              _tmpIconId = cursor.getInt(_cursorIndexOfIconId);
              final int _tmpDistance;
              _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
              final boolean _tmpIsRequestingData;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsRequestingData);
              _tmpIsRequestingData = _tmp_4 != 0;
              final boolean _tmpIsDoneRequestingData;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsDoneRequestingData);
              _tmpIsDoneRequestingData = _tmp_5 != 0;
              final String _tmpIcon;
              if (cursor.isNull(_cursorIndexOfIcon)) {
                _tmpIcon = null;
              } else {
                _tmpIcon = cursor.getString(_cursorIndexOfIcon);
              }
              final String _tmpLastVisitedAt;
              if (cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                _tmpLastVisitedAt = null;
              } else {
                _tmpLastVisitedAt = cursor.getString(_cursorIndexOfLastVisitedAt);
              }
              // The constructor arguments follow the entity's parameter order, not the column
              // lookup order, so reordering the entity's fields means changing this call.
              _item = new NearbyItem(_tmpShortId,_tmpLat,_tmpLng,_tmpIsTrip,_tmpIsCabin,_tmpIsPoi,_tmpIsBookmarked,_tmpTitle,_tmpSubTitle,_tmpImageURL,_tmpIconId,_tmpDistance,_tmpIsRequestingData,_tmpIsDoneRequestingData,_tmpIcon,_tmpLastVisitedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // No converter instances need to be supplied from outside for this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
