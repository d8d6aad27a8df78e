/*
 * Stores, reads and removes check-in records through Room, using two SQLite tables,
 * offlineCheckins and onDeviceCheckins, with read-only lookups into cabin, poi and
 * offlineGuestbookItems. The constructor builds the insert, delete and update statements once
 * against the single RoomDatabase. Every write method then runs inside a begin/setSuccessful/end
 * transaction, or inside withTransaction, so a thrown error leaves no partial change. Reads take
 * three forms: Flow queries and one LiveData query, which keep their bound query and rerun it
 * whenever a listed table is written, and one-shot suspend queries, which release their query as
 * soon as the cursor is read. Each read maps cursor columns back into entity objects and keeps SQL
 * NULL as Java null for the nullable fields.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.OfflineCheckin;
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem;
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin;
import no.priteria.nrkut.data.database.entity.TotalCheckins;
import no.priteria.nrkut.domain.models.EntityTypeItem;
import no.priteria.nrkut.enums.EntityType;

/**
 * Implements CheckinDao over one RoomDatabase. Adapters and shared statements are created once and
 * then used by calls from any coroutine, so per-call bindings live only on statements handed out
 * by acquire or bound inside a single method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckinDao_Impl implements CheckinDao {
  // The one database handle behind every query and transaction, and behind the invalidation
  // tracker that drives the Flow and LiveData results.
  private final RoomDatabase __db;

  // Inserts one offline check-in using ABORT on conflict, so a row whose key already exists makes
  // the insert throw, and the surrounding transaction is then rolled back.
  private final EntityInsertionAdapter<OfflineCheckin> __insertionAdapterOfOfflineCheckin;

  // Single-row on-device insert that aborts on conflict, so a clash with an existing key surfaces
  // to the caller as an exception.
  private final EntityInsertionAdapter<OnDeviceCheckin> __insertionAdapterOfOnDeviceCheckin;

  // Uses the same column binding as the adapter above but with IGNORE, so rows that clash with an
  // existing key are skipped silently while the rest of a batch is still inserted.
  private final EntityInsertionAdapter<OnDeviceCheckin> __insertionAdapterOfOnDeviceCheckin_1;

  // Deletes offline check-ins matched by id only; no other field of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<OfflineCheckin> __deletionAdapterOfOfflineCheckin;

  // Delete-by-id statement for offlineCheckins. It is acquired and released around each call so
  // that one compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineCheckin;

  // Clears the whole offlineCheckins table when executed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOfflineCheckins;

  // Delete-by-id statement for onDeviceCheckins, keyed by a plain int.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnDeviceCheckin;

  // Clears the whole onDeviceCheckins table when executed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnDeviceCheckins;

  // Rewrites only the comment column of one onDeviceCheckins row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckinComment;

  // Rewrites only the comment column of one offlineCheckins row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineCheckinComment;

  // Turns the literal entity-type text returned by the cabin/poi lookups into EntityType. No other
  // method here uses it.
  private final Converters __converters = new Converters();

  // Only builds adapters and statement holders. No SQL is executed at this point; each holder
  // supplies its text through createQuery when a statement is needed.
  public CheckinDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineCheckin = new EntityInsertionAdapter<OfflineCheckin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes below: id 1, date 2, name 3, entityId 4,
        // numRetries 5, comment 6.
        return "INSERT OR ABORT INTO `offlineCheckins` (`id`,`date`,`name`,`entityId`,`numRetries`,`comment`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineCheckin entity) {
        // A null id is bound as SQL NULL rather than skipped, so exactly six values always fill
        // the six placeholders.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // entityId and numRetries come from primitive getters, so they are bound without a null
        // check.
        statement.bindLong(4, entity.getEntityId());
        statement.bindLong(5, entity.getNumRetries());
        if (entity.getComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComment());
        }
      }
    };
    this.__insertionAdapterOfOnDeviceCheckin = new EntityInsertionAdapter<OnDeviceCheckin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The bind indexes follow this column order: id 1, type 2, date 3, name 4, entityId 5,
        // comment 6, imageUri 7.
        return "INSERT OR ABORT INTO `onDeviceCheckins` (`id`,`type`,`date`,`name`,`entityId`,`comment`,`imageUri`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OnDeviceCheckin entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // entityId is a primitive on the entity, so it is the only column here bound without a
        // null check.
        statement.bindLong(5, entity.getEntityId());
        if (entity.getComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComment());
        }
        if (entity.getImageUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUri());
        }
      }
    };
    this.__insertionAdapterOfOnDeviceCheckin_1 = new EntityInsertionAdapter<OnDeviceCheckin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the conflict clause differs from the adapter above. With IGNORE, a duplicate key
        // produces neither a row nor an exception.
        return "INSERT OR IGNORE INTO `onDeviceCheckins` (`id`,`type`,`date`,`name`,`entityId`,`comment`,`imageUri`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OnDeviceCheckin entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getEntityId());
        if (entity.getComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComment());
        }
        if (entity.getImageUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUri());
        }
      }
    };
    this.__deletionAdapterOfOfflineCheckin = new EntityDeletionOrUpdateAdapter<OfflineCheckin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the entity's id is null, the WHERE clause compares against NULL, which matches no
        // row, so nothing is deleted.
        return "DELETE FROM `offlineCheckins` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineCheckin entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOfflineCheckin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has the same effect as the deletion adapter, but takes a bare int id for callers that do
        // not hold the whole entity.
        final String _query = "DELETE FROM offlineCheckins WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOfflineCheckins = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every offline check-in row is removed.
        final String _query = "DELETE FROM offlineCheckins";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnDeviceCheckin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches onDeviceCheckins rows by id; an id with no row leaves the table unchanged.
        final String _query = "DELETE FROM onDeviceCheckins WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOnDeviceCheckins = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every on-device check-in row is removed.
        final String _query = "DELETE FROM onDeviceCheckins";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckinComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind order follows the placeholders: the comment is argument 1 and the id is argument 2.
        final String _query = "UPDATE onDeviceCheckins SET comment = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineCheckinComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same layout as the on-device update: the comment is argument 1 and the id is argument 2.
        final String _query = "UPDATE offlineCheckins SET comment = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes and delivers, through the continuation, the row id SQLite
  // reports for the new row. The true argument sends the work down Room's transaction path.
  @Override
  public Object insertOfflineCheckin(final OfflineCheckin checkin,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId is used rather than insert, so the caller gets the key of the stored
          // row.
          final Long _result = __insertionAdapterOfOfflineCheckin.insertAndReturnId(checkin);
          // Marked successful only after the insert returns. If the insert throws, endTransaction
          // in the finally block rolls the change back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the ABORT adapter, so storing a check-in whose key already exists throws out of the
  // suspend call instead of being ignored. The result is always Unit.
  @Override
  public Object insertOnDeviceCheckin(final OnDeviceCheckin checkin,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnDeviceCheckin.insert(checkin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction with the IGNORE adapter. For example, in a list of
  // three where one key is already stored, two new rows are added and no error is raised. An empty
  // list just commits an empty transaction.
  @Override
  public Object insertOnDeviceCheckins(final List<OnDeviceCheckin> checkin,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The _1 adapter is the IGNORE variant; switching to the other adapter would make one
          // duplicate abort the whole batch.
          __insertionAdapterOfOnDeviceCheckin_1.insert(checkin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by the entity's id through the deletion adapter. The removed-row count from handle is
  // discarded, so deleting a row that is already gone completes without error.
  @Override
  public Object deleteOfflineCheckin(final OfflineCheckin checkin,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOfflineCheckin.handle(checkin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body for deleteAll inside withTransaction. Every DAO call that
  // body makes shares one transaction, and a failure part-way rolls all of them back.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckinDao.DefaultImpls.deleteAll(CheckinDao_Impl.this, __cont), $completion);
  }

  // Runs the interface's default body for this operation inside withTransaction, passing checkins
  // and userId through unchanged, so its steps commit together or not at all.
  @Override
  public Object deleteAllAndInsertOnDeviceTransaction(final List<OnDeviceCheckin> checkins,
      final Long userId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CheckinDao.DefaultImpls.deleteAllAndInsertOnDeviceTransaction(CheckinDao_Impl.this, checkins, userId, __cont), $completion);
  }

  // Binds the id before the transaction opens. The outer finally returns the shared statement even
  // when the delete throws, and the inner finally closes the transaction first.
  @Override
  public Object deleteOfflineCheckin(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the cached statement, or a fresh one if another call is already holding
        // it, so concurrent callers never overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineCheckin.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored; an id with no matching row is a no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Must run after endTransaction and on every path. Skipping it would leave the cached
          // statement marked as in use, and later calls would then compile new statements each
          // time.
          __preparedStmtOfDeleteOfflineCheckin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties offlineCheckins with one statement. Any Flow collected on that table then reruns and
  // emits an empty list.
  @Override
  public Object deleteAllOfflineCheckins(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfflineCheckins.acquire();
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
          __preparedStmtOfDeleteAllOfflineCheckins.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one on-device row by id inside its own transaction. An unknown id changes nothing, but
  // observers of the table are still notified of the write.
  @Override
  public Object deleteOnDeviceCheckin(final int checkinId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnDeviceCheckin.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, checkinId);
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
          __preparedStmtOfDeleteOnDeviceCheckin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties onDeviceCheckins. The Flow and LiveData queries on that table rerun and emit empty
  // results.
  @Override
  public Object deleteAllOnDeviceCheckins(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnDeviceCheckins.acquire();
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
          __preparedStmtOfDeleteAllOnDeviceCheckins.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the comment of one onDeviceCheckins row; passing null clears it to SQL NULL. Observers of
  // that table, such as getOnDeviceCheckIn for the same id, get the new value on their next
  // emission.
  @Override
  public Object updateCheckinComment(final int checkinId, final String comment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckinComment.acquire();
        int _argIndex = 1;
        // A null comment is bound explicitly as NULL, because a Java null cannot go through
        // bindString.
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, checkinId);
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
          __preparedStmtOfUpdateCheckinComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same as updateCheckinComment but for the offlineCheckins table. The id is argument 2 and null
  // clears the comment.
  @Override
  public Object updateOfflineCheckinComment(final int checkinId, final String comment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineCheckinComment.acquire();
        int _argIndex = 1;
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, checkinId);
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
          __preparedStmtOfUpdateOfflineCheckinComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow. The query runs when the Flow is collected and again each time a write
  // invalidates offlineCheckins, emitting the full table every time.
  @Override
  public Flow<List<OfflineCheckin>> getOfflineCheckinsFlow() {
    final String _sql = "SELECT * FROM offlineCheckins";
    // The query is acquired once, outside the callable, and reused by every rerun. That is why it
    // is released in finalize rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false keeps the reads off the transaction path. The table array lists what the invalidation
    // tracker watches, and a change anywhere in that table triggers a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineCheckins"}, new Callable<List<OfflineCheckin>>() {
      @Override
      @NonNull
      public List<OfflineCheckin> call() throws Exception {
        // false means the cursor is read directly rather than copied first. The finally block
        // closes it after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * leaves their positions to the table
          // schema. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfNumRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numRetries");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<OfflineCheckin> _result = new ArrayList<OfflineCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineCheckin _item;
            final Integer _tmpId;
            // id is nullable on the entity, so SQL NULL stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            // entityId and numRetries are read without a null check, matching the primitive fields
            // they fill.
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final int _tmpNumRetries;
            _tmpNumRetries = _cursor.getInt(_cursorIndexOfNumRetries);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            // Argument order must match the OfflineCheckin constructor: id, date, name, entityId,
            // numRetries, comment.
            _item = new OfflineCheckin(_tmpId,_tmpDate,_tmpName,_tmpEntityId,_tmpNumRetries,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only once the callable itself is collected, since the Flow may
      // rerun it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the same rows the Flow variant emits. It runs once per call and returns a
  // list, which is empty when the table has no rows.
  @Override
  public Object getOfflineCheckins(final Continuation<? super List<OfflineCheckin>> $completion) {
    final String _sql = "SELECT * FROM offlineCheckins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineCheckin>>() {
      @Override
      @NonNull
      public List<OfflineCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfNumRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numRetries");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final List<OfflineCheckin> _result = new ArrayList<OfflineCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final int _tmpNumRetries;
            _tmpNumRetries = _cursor.getInt(_cursorIndexOfNumRetries);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item = new OfflineCheckin(_tmpId,_tmpDate,_tmpName,_tmpEntityId,_tmpNumRetries,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Here both the cursor and the query are released on every path, because this query runs
          // exactly once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same mapping as getOfflineCheckinsFlow, filtered to one entityId. The id is bound once, so
  // every rerun uses the same id. An entity with no rows emits an empty list.
  @Override
  public Flow<List<OfflineCheckin>> getOfflineCheckinsForEntityFlow(final long entityId) {
    final String _sql = "SELECT * FROM offlineCheckins WHERE entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    // Invalidation works per table, so a write to another entity's offline rows also reruns this
    // query, and the same list may be emitted again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineCheckins"}, new Callable<List<OfflineCheckin>>() {
      @Override
      @NonNull
      public List<OfflineCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfNumRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numRetries");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final List<OfflineCheckin> _result = new ArrayList<OfflineCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final int _tmpNumRetries;
            _tmpNumRetries = _cursor.getInt(_cursorIndexOfNumRetries);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item = new OfflineCheckin(_tmpId,_tmpDate,_tmpName,_tmpEntityId,_tmpNumRetries,_tmpComment);
            _result.add(_item);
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

  // Emits the row with this id, or null when none exists, for example after deleteOfflineCheckin
  // has removed it. Only the first matching row is mapped.
  @Override
  public Flow<OfflineCheckin> getOfflineCheckIn(final long checkInId) {
    final String _sql = "SELECT * FROM offlineCheckins where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkInId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineCheckins"}, new Callable<OfflineCheckin>() {
      @Override
      @Nullable
      public OfflineCheckin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfNumRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "numRetries");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final OfflineCheckin _result;
          // moveToFirst is false on an empty result, which is how the null emission is chosen.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final int _tmpNumRetries;
            _tmpNumRetries = _cursor.getInt(_cursorIndexOfNumRetries);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result = new OfflineCheckin(_tmpId,_tmpDate,_tmpName,_tmpEntityId,_tmpNumRetries,_tmpComment);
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

  // Emits every onDeviceCheckins row, rerunning whenever that table is written. The query object
  // lives until finalize.
  @Override
  public Flow<List<OnDeviceCheckin>> getOnDeviceCheckinsFlow() {
    final String _sql = "SELECT * FROM onDeviceCheckins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onDeviceCheckins"}, new Callable<List<OnDeviceCheckin>>() {
      @Override
      @NonNull
      public List<OnDeviceCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name, as in the offline queries. The on-device layout adds the type and
          // imageUri columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final List<OnDeviceCheckin> _result = new ArrayList<OnDeviceCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDeviceCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            // type, date, name, comment and imageUri are all nullable strings, so each is checked
            // with isNull before it is read.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            // Argument order must match OnDeviceCheckin: id, type, date, name, entityId, comment,
            // imageUri.
            _item = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
            _result.add(_item);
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

  // Emits the on-device row with this id, or null if none matches, and reruns on any write to
  // onDeviceCheckins.
  @Override
  public Flow<OnDeviceCheckin> getOnDeviceCheckIn(final long checkInId) {
    final String _sql = "SELECT * FROM onDeviceCheckins where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkInId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onDeviceCheckins"}, new Callable<OnDeviceCheckin>() {
      @Override
      @Nullable
      public OnDeviceCheckin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final OnDeviceCheckin _result;
          // Only the first row is read. An id with no row gives a null emission instead of an
          // exception.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _result = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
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

  // Returns LiveData instead of a Flow. The invalidation tracker reruns the callable while the
  // LiveData is observed and posts each result.
  @Override
  public LiveData<List<OnDeviceCheckin>> getCheckinsForEntityLiveData(final long entityId) {
    // GROUP BY name returns one row per distinct name for the entity. The other columns come from
    // one row of each group that SQLite picks, so two check-ins with the same name show up as a
    // single item. NULL names form one group of their own.
    final String _sql = "SELECT * FROM onDeviceCheckins WHERE entityId = ? GROUP BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    // false means the query does not run inside a transaction. The array names the table whose
    // writes trigger a new value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"onDeviceCheckins"}, false, new Callable<List<OnDeviceCheckin>>() {
      @Override
      @Nullable
      public List<OnDeviceCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          // Unlike the Flow variants, the callable is marked Nullable, but it only ever returns
          // this list, which may be empty.
          final List<OnDeviceCheckin> _result = new ArrayList<OnDeviceCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDeviceCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _item = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Flows, the bound query must outlive every rerun, so it is released only when
      // the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as the LiveData query but without grouping, so every check-in for the entity is
  // emitted, including repeated names.
  @Override
  public Flow<List<OnDeviceCheckin>> getOnDeviceCheckinsForEntityFlow(final long entityId) {
    final String _sql = "SELECT * FROM onDeviceCheckins WHERE entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onDeviceCheckins"}, new Callable<List<OnDeviceCheckin>>() {
      @Override
      @NonNull
      public List<OnDeviceCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final List<OnDeviceCheckin> _result = new ArrayList<OnDeviceCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDeviceCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _item = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
            _result.add(_item);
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

  // Emits one row per entityId. Because MAX(date) is the only aggregate, SQLite fills the bare
  // columns from the row holding the largest date. For example, if entity 7 has rows 3 and 9 and
  // row 9 has the greater date value, row 9 is emitted.
  @Override
  public Flow<List<OnDeviceCheckin>> getUniqueCheckins() {
    // The Max alias is an extra column in the cursor, but no field is mapped from it.
    final String _sql = "SELECT *, MAX(date) Max FROM onDeviceCheckins GROUP BY onDeviceCheckins.entityId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onDeviceCheckins"}, new Callable<List<OnDeviceCheckin>>() {
      @Override
      @NonNull
      public List<OnDeviceCheckin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name still finds the entity columns even though the extra Max column follows
          // them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final List<OnDeviceCheckin> _result = new ArrayList<OnDeviceCheckin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnDeviceCheckin _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _item = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
            _result.add(_item);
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

  // Looks the id up in both the cabin and poi tables. Each branch tags its row with literal type
  // text, and __converters turns that text into EntityType. Returns null if neither table has the
  // id.
  @Override
  public Object getEntityTypeForEntityId(final long id,
      final Continuation<? super EntityTypeItem> $completion) {
    // The same id fills both placeholders, one per UNION branch. If both tables hold it, two rows
    // come back, and the query does not fix which one comes first.
    final String _sql = "SELECT shortId, 'CABIN' AS entityType, serviceLevel AS type, isDNTCabin FROM cabin WHERE shortId = ? UNION SELECT shortId, 'POI' AS entityType, primaryType AS type, 0 AS isDNTCabin FROM poi WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // Index 2 is the poi branch's placeholder. Leaving it unbound would make that branch compare
    // against NULL and never match.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read with a cancellation signal. Like the other suspend reads, it does not
    // observe cabin or poi for changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntityTypeItem>() {
      @Override
      @Nullable
      public EntityTypeItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions hold because the SELECT lists its four columns explicitly and both
          // branches return them in that order.
          final int _cursorIndexOfShortId = 0;
          final int _cursorIndexOfEntityType = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfIsDNTCabin = 3;
          final EntityTypeItem _result;
          // Only the first row is mapped; any second row for the same id is ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final EntityType _tmpEntityType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntityType);
            }
            // The converter receives the literal text from the matching branch, or null if that
            // column were NULL.
            _tmpEntityType = __converters.toItemType(_tmp);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            // Any nonzero value counts as true. poi rows always carry 0 and so map to false.
            _tmpIsDNTCabin = _tmp_1 != 0;
            _result = new EntityTypeItem(_tmpShortId,_tmpEntityType,_tmpType,_tmpIsDNTCabin);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds the SQL on each call, because the IN lists depend on the list size. With ids [4, 8],
  // each IN gets "?,?", _argCount is 4, the first loop binds 4 and 8 at indexes 1 and 2, and the
  // second loop binds them again at 3 and 4.
  @Override
  public Object getEntityTypeForEntityIds(final List<Long> ids,
      final Continuation<? super List<EntityTypeItem>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shortId, 'CABIN' AS entityType, serviceLevel AS type, isDNTCabin FROM cabin WHERE shortId IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, separated by commas, so the list size decides both the SQL
    // text and the argument count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") UNION SELECT shortId, 'POI' AS entityType, primaryType AS type, 0 AS isDNTCabin FROM poi WHERE shortId IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total is twice the list size, because the same ids are bound once for the cabin branch
    // and once for the poi branch.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, which an IN test never matches, so it yields no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Jumps past the first list's placeholders, so the second copy of the ids lands in the poi
    // branch.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EntityTypeItem>>() {
      @Override
      @NonNull
      public List<EntityTypeItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = 0;
          final int _cursorIndexOfEntityType = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfIsDNTCabin = 3;
          // One item per row. UNION drops exact duplicate rows, but an id found in both cabin and
          // poi gives two items because the entityType text differs.
          final List<EntityTypeItem> _result = new ArrayList<EntityTypeItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EntityTypeItem _item_2;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final EntityType _tmpEntityType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntityType);
            }
            _tmpEntityType = __converters.toItemType(_tmp);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp_1 != 0;
            _item_2 = new EntityTypeItem(_tmpShortId,_tmpEntityType,_tmpType,_tmpIsDNTCabin);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // COUNT(*) always returns exactly one non-NULL row, so the result is the row count, and 0 for an
  // empty table. The null branches below are not reached by this query.
  @Override
  public Object getNumberOfOnDeviceCheckins(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM onDeviceCheckins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read from the only column, position 0, since the result has no named
              // column.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right away, because a one-shot count never reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Each inner SELECT collapses one table to a row per entityId, holding its count, its latest
  // date and a flag marking the table. UNION ALL keeps both rows when an entity appears in both
  // tables, and the outer GROUP BY merges them. For example, entity 5 with 3 on-device rows and 2
  // offline rows gives totalCheckins 5 and hasOffline true.
  @Override
  public Flow<List<TotalCheckins>> getNumberOfCheckinsByEntity() {
    // UNION ALL rather than UNION keeps two identical inner rows from collapsing. Otherwise
    // matching counts and dates from the two tables would lose one table's count. MAX(isOffline)
    // is 1 as soon as any offline row exists.
    final String _sql = "SELECT entityId, name, SUM(Count) AS totalCheckins, MAX(lastCheckin) AS lastCheckin, MAX(isOffline) AS hasOffline FROM (SELECT entityId, name, COUNT(entityId) Count, MAX(date) lastCheckin, 0 AS isOffline FROM onDeviceCheckins GROUP BY entityId UNION ALL SELECT entityId, name, COUNT(entityId) Count, MAX(date) lastCheckin, 1 AS isOffline FROM offlineCheckins GROUP BY entityId ) A GROUP BY A.entityId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, since a write to either one changes the totals.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"onDeviceCheckins",
        "offlineCheckins"}, new Callable<List<TotalCheckins>>() {
      @Override
      @NonNull
      public List<TotalCheckins> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These positions follow the outer SELECT's explicit column list: entityId, name,
          // totalCheckins, lastCheckin, hasOffline.
          final int _cursorIndexOfEntityId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfTotalCheckins = 2;
          final int _cursorIndexOfLastCheckin = 3;
          final int _cursorIndexOfHasOffline = 4;
          final List<TotalCheckins> _result = new ArrayList<TotalCheckins>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TotalCheckins _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              // name is a bare column in these groupings, so when rows for one entity carry
              // different names, SQLite decides which name appears.
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTotalCheckins;
            _tmpTotalCheckins = _cursor.getInt(_cursorIndexOfTotalCheckins);
            final String _tmpLastCheckin;
            if (_cursor.isNull(_cursorIndexOfLastCheckin)) {
              _tmpLastCheckin = null;
            } else {
              // lastCheckin is the larger of the two per-table maxima, compared the way SQLite
              // orders the stored date values.
              _tmpLastCheckin = _cursor.getString(_cursorIndexOfLastCheckin);
            }
            final boolean _tmpHasOffline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOffline);
            // Nonzero means at least one of the grouped rows came from offlineCheckins.
            _tmpHasOffline = _tmp != 0;
            _item = new TotalCheckins(_tmpEntityId,_tmpName,_tmpTotalCheckins,_tmpLastCheckin,_tmpHasOffline);
            _result.add(_item);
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

  // One-shot lookup of the guestbook item linked to an offline check-in through
  // localOfflineCheckinId. The first matching row is mapped, and the result is null when there is
  // none.
  @Override
  public Object getOfflineGuestbookEntryForOfflineCheckin(final int offlineCheckinId,
      final Continuation<? super OfflineGuestbookItem> $completion) {
    // This query reads offlineGuestbookItems directly, and nothing here observes that table for
    // later changes.
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE offlineGuestbookItems.localOfflineCheckinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineCheckinId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineGuestbookItem>() {
      @Override
      @NonNull
      public OfflineGuestbookItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCheckinId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinId");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfLocalOfflineCheckinId = CursorUtil.getColumnIndexOrThrow(_cursor, "localOfflineCheckinId");
          final int _cursorIndexOfCheckinIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinIsUploaded");
          final int _cursorIndexOfImageIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIsUploaded");
          final int _cursorIndexOfImageURI = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURI");
          final int _cursorIndexOfImagePublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePublicId");
          final int _cursorIndexOfImageMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediaId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final OfflineGuestbookItem _result;
          // The annotation says NonNull, but an empty cursor still leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // This id is read as a Long, unlike the Integer ids of the check-in tables.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpCheckinId;
            if (_cursor.isNull(_cursorIndexOfCheckinId)) {
              _tmpCheckinId = null;
            } else {
              _tmpCheckinId = _cursor.getInt(_cursorIndexOfCheckinId);
            }
            final int _tmpEntityId;
            // entityId, unixTime and localOfflineCheckinId are read without null checks, matching
            // primitive constructor parameters.
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final int _tmpLocalOfflineCheckinId;
            _tmpLocalOfflineCheckinId = _cursor.getInt(_cursorIndexOfLocalOfflineCheckinId);
            final boolean _tmpCheckinIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckinIsUploaded);
            // The uploaded flags are stored as integers, and any nonzero value maps to true.
            _tmpCheckinIsUploaded = _tmp != 0;
            final boolean _tmpImageIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImageIsUploaded);
            _tmpImageIsUploaded = _tmp_1 != 0;
            final String _tmpImageURI;
            if (_cursor.isNull(_cursorIndexOfImageURI)) {
              _tmpImageURI = null;
            } else {
              _tmpImageURI = _cursor.getString(_cursorIndexOfImageURI);
            }
            final String _tmpImagePublicId;
            if (_cursor.isNull(_cursorIndexOfImagePublicId)) {
              _tmpImagePublicId = null;
            } else {
              _tmpImagePublicId = _cursor.getString(_cursorIndexOfImagePublicId);
            }
            final Integer _tmpImageMediaId;
            if (_cursor.isNull(_cursorIndexOfImageMediaId)) {
              _tmpImageMediaId = null;
            } else {
              _tmpImageMediaId = _cursor.getInt(_cursorIndexOfImageMediaId);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            // The thirteen arguments must follow the OfflineGuestbookItem constructor order, from
            // id through comment.
            _result = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room receives no externally supplied type converters for this DAO, because __converters is
  // created in place.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
