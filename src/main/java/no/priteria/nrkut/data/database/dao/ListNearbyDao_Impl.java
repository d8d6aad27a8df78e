/*
 * Stores and reads rows of the nearby_lists table through one Room database handle shared by every
 * method. The constructor prepares an insertion adapter that binds id, title, distance and
 * updatedAt, and a reusable DELETE statement. The suspending methods hand their work to
 * CoroutinesRoom.execute, while insert blocks the caller's thread. insertListsNearby runs the
 * interface's default body inside withTransaction, so every step that body performs commits or
 * rolls back as one unit. getAll reads back only the id column.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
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
import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.NearbyList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListNearbyDao_Impl implements ListNearbyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NearbyList> __insertionAdapterOfNearbyList;

  // Turns updatedAt into text before it is bound; the instance lives as long as this object.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListNearbyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyList = new EntityInsertionAdapter<NearbyList>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a row whose key or constraint already holds a value fails the statement.
        // Inside insertAll that exception escapes before setTransactionSuccessful, so
        // endTransaction rolls back the rows already written in the same batch.
        return "INSERT OR ABORT INTO `nearby_lists` (`id`,`title`,`distance`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NearbyList entity) {
        statement.bindLong(1, entity.getId());
        // bindString does not take null, so a null title is bound as SQL NULL through its own
        // branch.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getDistance());
        // updatedAt is stored as the converter's text form; when the converter returns null, the
        // column gets SQL NULL instead of a string.
        final String _tmp = __converters.zonedDateTimeToString(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM nearby_lists";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<NearbyList> nearbyLists,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that this work uses a transaction. The callable wraps the
    // whole batch in one transaction, so a list of 50 rows commits once or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNearbyList.insert(nearbyLists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insert(final NearbyList nearbyList) {
    // Throws when a suspending Room transaction is active, because this blocking call would run
    // outside that coroutine's transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNearbyList.insert(nearbyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertListsNearby(final List<NearbyList> items,
      final Continuation<? super Unit> $completion) {
    // The transaction is opened around the default implementation, and this object is passed as
    // the DAO, so the inserts it makes join that same transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ListNearbyDao.DefaultImpls.insertListsNearby(ListNearbyDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired once and released in the outer finally even when the
        // delete throws, so the next deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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
  public Object getAll(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT id FROM nearby_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The cancellation signal lets a cancelled coroutine
    // stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each row adds one entry, so an empty table gives an empty list, not null. A NULL id
          // becomes a null element and is not skipped.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after its one run, so it must not be used again once this
          // callable returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes to be supplied from outside; the Converters used above is
    // created by this class itself.
    return Collections.emptyList();
  }
}
