/*
 * Implements the ListItem DAO on a Room database using coroutines. Each write returns Object and
 * takes a Continuation, so it runs as a suspend call through CoroutinesRoom.execute on the
 * database's transaction executor. resetAndInsertAll runs the interface's default body inside one
 * suspending transaction. The read is a Flow that queries listItems again each time that table
 * changes. Boolean fields are stored as 0/1 integers and converted back when rows are read. The
 * insertion adapter and delete statement are built once and shared by all calls.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import no.priteria.nrkut.data.database.entity.ListItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListItemDao_Impl implements ListItemDao {
  // Database behind every coroutine call, transaction and Flow observer in this class.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT for listItems. Both insert and insertAll reuse it.
  private final EntityInsertionAdapter<ListItem> __insertionAdapterOfListItem;

  // Shared DELETE statement, acquired and released on each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListItem = new EntityInsertionAdapter<ListItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders; their order fixes the bind indices used in bind below.
        return "INSERT OR ABORT INTO `listItems` (`shortId`,`isCabin`,`isTrip`,`isPoi`,`title`,`lat`,`lon`,`subTitle`,`imageURL`,`iconId`,`isBookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ListItem entity) {
        statement.bindLong(1, entity.getShortId());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. Reading maps any nonzero
        // value back to true.
        final int _tmp = entity.isCabin() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isTrip() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = entity.isPoi() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        // lat and lon are primitive doubles, bound as REAL with no null case.
        statement.bindDouble(6, entity.getLat());
        statement.bindDouble(7, entity.getLon());
        if (entity.getSubTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubTitle());
        }
        if (entity.getImageURL() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageURL());
        }
        // iconId is bound as a long with no null branch. The isBookmarked flag that follows is
        // also stored as 1/0.
        statement.bindLong(10, entity.getIconId());
        final int _tmp_3 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM listItems";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ListItem> items,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on its transaction executor. The explicit
    // transaction inside still makes the whole list commit or roll back as one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfListItem.insert(items);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend call resumes with once the commit has happened.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ListItem listItem, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts one row. An aborting conflict rolls back and rethrows the exception into the
          // calling coroutine.
          __insertionAdapterOfListItem.insert(listItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object resetAndInsertAll(final List<ListItem> items,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default resetAndInsertAll body in one suspending
    // transaction. Passing this makes the calls in that body go through this class, so they join
    // the same transaction and a failure rolls back the whole reset.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ListItemDao.DefaultImpls.resetAndInsertAll(ListItemDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row in listItems; the returned count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ListItem>> getAllListItems() {
    // Reads the whole table with no bound arguments.
    final String _sql = "SELECT * FROM listItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches listItems and queries again for each change that happens while it is
    // collected. The false flag means the query itself does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"listItems"}, new Callable<List<ListItem>>() {
      @Override
      @NonNull
      public List<ListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per emission. A renamed or missing column
          // throws instead of misreading.
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfIsCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCabin");
          final int _cursorIndexOfIsTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrip");
          final int _cursorIndexOfIsPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoi");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final List<ListItem> _result = new ArrayList<ListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListItem _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final boolean _tmpIsCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCabin);
            // Any nonzero stored value becomes true, matching the 1/0 written on insert.
            _tmpIsCabin = _tmp != 0;
            final boolean _tmpIsTrip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrip);
            _tmpIsTrip = _tmp_1 != 0;
            final boolean _tmpIsPoi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPoi);
            _tmpIsPoi = _tmp_2 != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            // Only six values go through the constructor. Title, subTitle, imageURL, iconId and
            // isBookmarked are applied with setters afterwards, so the item exists before those
            // fields are filled.
            _item = new ListItem(_tmpShortId,_tmpIsCabin,_tmpIsTrip,_tmpIsPoi,_tmpLat,_tmpLon);
            final String _tmpTitle;
            // A NULL title stays null rather than becoming an empty string. subTitle and imageURL
            // below follow the same rule.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            _item.setSubTitle(_tmpSubTitle);
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            _item.setImageURL(_tmpImageURL);
            final int _tmpIconId;
            // iconId is read with getInt and has no null check, mirroring the primitive bind on
            // insert.
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            _item.setIconId(_tmpIconId);
            final boolean _tmpIsBookmarked;
            final int _tmp_3;
            // Stored 1/0 is turned back into a boolean before setBookmarked.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_3 != 0;
            _item.setBookmarked(_tmpIsBookmarked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, so a failed emission does not
          // leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, because every Flow
        // emission reuses it.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Booleans map to integers directly, so no type converters are declared.
    return Collections.emptyList();
  }
}
