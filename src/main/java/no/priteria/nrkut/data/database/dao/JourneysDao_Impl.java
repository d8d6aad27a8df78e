/*
 * Implements the journeys DAO on a Room database. Writes go through either an insertion adapter or
 * a shared DELETE statement, each inside a database transaction. The one read returns LiveData
 * that re-runs its query whenever the invalidation tracker reports a change to the Journeys table.
 * The adapter and the delete statement are built once in the constructor and reused by every call.
 * deleteAllAndInsertTransaction wraps the superclass body in one outer transaction, so everything
 * that body writes commits or rolls back together.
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
import no.priteria.nrkut.data.database.entity.Journeys;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneysDao_Impl extends JourneysDao {
  // Database that every statement, transaction and invalidation observer in this class runs
  // against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for Journeys rows. With INSERT OR ABORT, a constraint conflict
  // aborts the statement and throws.
  private final EntityInsertionAdapter<Journeys> __insertionAdapterOfJourneys;

  // Shared DELETE statement: each call acquires it and releases it again, so one compiled
  // statement is reused instead of being recompiled.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JourneysDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJourneys = new EntityInsertionAdapter<Journeys>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind indices 1 to 6 used below. `to` and `from` are
        // backquoted because both are SQL keywords.
        return "INSERT OR ABORT INTO `journeys` (`id`,`name`,`sharedJourneyId`,`to`,`from`,`description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Journeys entity) {
        // Each nullable string field binds SQL NULL when it is null, instead of passing null to
        // bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getSharedJourneyId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSharedJourneyId());
        }
        if (entity.getTo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTo());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFrom());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. SQLite matches table names without
        // regard to case, so Journeys names the same table as `journeys`.
        final String _query = "DELETE FROM Journeys";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Journeys> journeys) {
    // Fails fast if this blocking call is made from inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back, so no row from the list
      // is kept. An empty list commits nothing.
      __insertionAdapterOfJourneys.insert(journeys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAndInsertTransaction(final List<Journeys> journeys) {
    __db.beginTransaction();
    try {
      // Runs the abstract class's own body. Transactions that body opens nest inside this one, and
      // on Android an inner transaction not marked successful rolls back the outer one as well.
      JourneysDao_Impl.super.deleteAllAndInsertTransaction(journeys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement must be released after use; the outer finally below makes sure that happens
    // even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is ignored.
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
  public LiveData<List<Journeys>> getAllJourneys() {
    final String _sql = "SELECT * FROM Journeys";
    // Query with zero bind arguments, taken from Room's shared query pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the Journeys table. While it has active observers, the callable runs
    // again after each change, and every run reuses the same _statement.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journeys"}, false, new Callable<List<Journeys>>() {
      @Override
      @Nullable
      public List<Journeys> call() throws Exception {
        // The false flag means the result is not copied into a separate cursor window, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run. A missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSharedJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedJourneyId");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Capacity is preset to the row count, so filling the list never has to grow it.
          final List<Journeys> _result = new ArrayList<Journeys>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Journeys _item;
            final String _tmpId;
            // A NULL column stays null in the entity rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSharedJourneyId;
            if (_cursor.isNull(_cursorIndexOfSharedJourneyId)) {
              _tmpSharedJourneyId = null;
            } else {
              _tmpSharedJourneyId = _cursor.getString(_cursorIndexOfSharedJourneyId);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The constructor argument order must match the Journeys constructor: id, name,
            // sharedJourneyId, to, from, description.
            _item = new Journeys(_tmpId,_tmpName,_tmpSharedJourneyId,_tmpTo,_tmpFrom,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a mapping failure still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to the pool only when the callable is garbage-collected, because
        // the LiveData re-runs it for as long as it lives.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain string, so no type converters are needed.
    return Collections.emptyList();
  }
}
