/*
 * Implements the LinkItem DAO on a Room database. Writes are a bulk insert that runs in one
 * transaction and returns the new row ids. Reads are two LiveData queries on the linkItem table:
 * one for a single id, and one that builds an IN clause with one placeholder per id in the list.
 * Both reads re-run their query whenever the invalidation tracker reports a change to linkItem,
 * reusing arguments bound once when the LiveData is created. Two fields hold the state shared by
 * all methods: the database and an insertion adapter built in the constructor.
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
import no.priteria.nrkut.data.database.entity.LinkItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkItemDao_Impl extends LinkItemDao {
  // Database that backs every query, transaction and invalidation observer here.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT for linkItem rows. The constructor creates it once and
  // insertAll reuses it.
  private final EntityInsertionAdapter<LinkItem> __insertionAdapterOfLinkItem;

  public LinkItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkItem = new EntityInsertionAdapter<LinkItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order fixes the bind indices: id 1, title 2, url 3, type 4.
        return "INSERT OR ABORT INTO `linkItem` (`id`,`title`,`url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LinkItem entity) {
        // Unlike the three string columns, id is bound with bindLong and has no null branch.
        statement.bindLong(1, entity.getId());
        // Null strings are bound as SQL NULL instead of being passed to bindString.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<LinkItem> linkItems) {
    // Fails fast if this blocking call is made from inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item, in input order; for example, three items give a list of three
      // ids. If any insert aborts, the exception skips setTransactionSuccessful, so the whole
      // batch rolls back and no ids are returned.
      final List<Long> _result = __insertionAdapterOfLinkItem.insertAndReturnIdsList(linkItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LinkItem>> getById(final long itemId) {
    // The result is a list, which is empty when no row has this id.
    final String _sql = "SELECT * FROM linkItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemId is bound once, when the LiveData is created, so every later re-run queries the same
    // id.
    _statement.bindLong(_argIndex, itemId);
    // Observes linkItem: any write to that table makes active observers receive a freshly queried
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"linkItem"}, false, new Callable<List<LinkItem>>() {
      @Override
      @Nullable
      public List<LinkItem> call() throws Exception {
        // The false flag skips copying the cursor, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<LinkItem> _result = new ArrayList<LinkItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LinkItem _item;
            final long _tmpId;
            // id is read with getLong and has no null check, matching how it is bound on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Arguments follow the LinkItem constructor: id, title, url, type.
            _item = new LinkItem(_tmpId,_tmpTitle,_tmpUrl,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping rows still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is collected, because the LiveData keeps
        // re-running it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LinkItem>> getAll(final List<Long> ids) {
    // The SQL is built per call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM linkItem WHERE id IN(");
    // ids must not be null, because size() is called on it right away.
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id; for example, three ids give "IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per list element, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1. A null element binds SQL NULL, which
    // matches no row in an IN test.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Every re-run reuses the ids bound above. Changing the list means calling getAll again to get
    // a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"linkItem"}, false, new Callable<List<LinkItem>>() {
      @Override
      @Nullable
      public List<LinkItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Capacity is preset from the row count. Rows come back in whatever order SQLite returns
          // them, not in the order of ids.
          final List<LinkItem> _result = new ArrayList<LinkItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LinkItem _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Row values go in constructor order: id, title, url, type.
            _item_1 = new LinkItem(_tmpId,_tmpTitle,_tmpUrl,_tmpType);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool once the LiveData's callable is no longer reachable.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are longs or strings, so no type converters are required.
    return Collections.emptyList();
  }
}
