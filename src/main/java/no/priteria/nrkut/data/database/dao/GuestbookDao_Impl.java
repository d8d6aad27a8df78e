/*
 * Stores and reads offline guestbook records in the offlineGuestbookItems table through Room,
 * implementing GuestbookDao. The constructor prepares an insertion adapter, a delete-by-id adapter
 * and five reusable SQL statements, and each write method later runs one of these inside its own
 * transaction through CoroutinesRoom.execute, so callers suspend instead of blocking. All four
 * update statements and the integer-argument delete find their rows by localOfflineCheckinId,
 * which ties a row to the step-by-step upload setters. Reads either return a Flow that re-queries
 * whenever the table changes, or suspend once and yield the first matching row or null.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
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
import kotlinx.coroutines.flow.Flow;
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem;

/**
 * Every field is final and set once in the constructor, so an instance keeps one database handle
 * and one set of prepared statements for its whole life. Each SharedSQLiteStatement lends out its
 * compiled statement on acquire and takes it back on release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestbookDao_Impl implements GuestbookDao {
  // Database that every adapter, shared statement and query below is bound to; its
  // beginTransaction and endTransaction calls bracket each write.
  private final RoomDatabase __db;

  // Writes all thirteen columns of a new row; only insertOfflineItem uses it.
  private final EntityInsertionAdapter<OfflineGuestbookItem> __insertionAdapterOfOfflineGuestbookItem;

  // Deletes a single row by its primary key id; only the entity-argument
  // deleteOfflineGuestbookItem uses it.
  private final EntityDeletionOrUpdateAdapter<OfflineGuestbookItem> __deletionAdapterOfOfflineGuestbookItem;

  // Deletes every row whose localOfflineCheckinId matches; used by the int-argument
  // deleteOfflineGuestbookItem.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineGuestbookItem;

  // Overwrites comment and imageURI on the rows of one localOfflineCheckinId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineGuestbookItem;

  // Writes imageMediaId on the rows of one localOfflineCheckinId.
  private final SharedSQLiteStatement __preparedStmtOfSetMediaId;

  // Sets the image-uploaded flag and stores the image public id in the same write.
  private final SharedSQLiteStatement __preparedStmtOfSetImageIsUploaded;

  // Writes the check-in upload flag together with checkinId.
  private final SharedSQLiteStatement __preparedStmtOfSetCheckinIsUploaded;

  // Builds each adapter and shared statement once from the given database. No SQL runs here; each
  // createQuery only hands Room the text it compiles later.
  public GuestbookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineGuestbookItem = new EntityInsertionAdapter<OfflineGuestbookItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR ABORT, a row that violates a table constraint, for example a duplicate
        // key, aborts this statement with an exception. That exception escapes insertOfflineItem
        // and its transaction ends without commit. The column order written here fixes the bind
        // positions 1 to 13 used in bind below.
        return "INSERT OR ABORT INTO `offlineGuestbookItems` (`id`,`userId`,`checkinId`,`entityId`,`date`,`unixTime`,`localOfflineCheckinId`,`checkinIsUploaded`,`imageIsUploaded`,`imageURI`,`imagePublicId`,`imageMediaId`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineGuestbookItem entity) {
        // Each nullable property is bound with bindNull when absent and with its value otherwise.
        // This keeps every position aligned with the column list: id at 1, userId at 2, checkinId
        // at 3.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getCheckinId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCheckinId());
        }
        // entityId, unixTime and localOfflineCheckinId come from primitive getters and are bound
        // directly at 4, 6 and 7, so an inserted row never has NULL in those columns.
        statement.bindLong(4, entity.getEntityId());
        if (entity.getDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDate());
        }
        statement.bindLong(6, entity.getUnixTime());
        statement.bindLong(7, entity.getLocalOfflineCheckinId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below decode any non-zero value as true.
        final int _tmp = entity.getCheckinIsUploaded() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getImageIsUploaded() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Positions 10 to 13 take imageURI, imagePublicId, imageMediaId and comment, each NULL
        // when absent. imageMediaId is bound as a number with bindLong, the other three as text.
        if (entity.getImageURI() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImageURI());
        }
        if (entity.getImagePublicId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImagePublicId());
        }
        if (entity.getImageMediaId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getImageMediaId());
        }
        if (entity.getComment() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getComment());
        }
      }
    };
    this.__deletionAdapterOfOfflineGuestbookItem = new EntityDeletionOrUpdateAdapter<OfflineGuestbookItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the primary key only and ignores every other field of the passed item. A copy
        // whose other values are out of date still deletes the stored row, provided its id is
        // right.
        return "DELETE FROM `offlineGuestbookItems` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineGuestbookItem entity) {
        // A null id binds NULL, and in SQL `id = NULL` is never true. Deleting an item that has no
        // id therefore removes nothing and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOfflineGuestbookItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with that localOfflineCheckinId, not just one, when several rows share
        // the value.
        final String _query = "DELETE FROM offlineGuestbookItems WHERE localOfflineCheckinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineGuestbookItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both columns are always written. Passing null for either one clears it to NULL instead
        // of leaving the stored value alone.
        final String _query = "UPDATE offlineGuestbookItems SET comment = ?, imageURI = ? WHERE localOfflineCheckinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMediaId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The media id goes into the SET clause at position 1 and the key into the WHERE clause at
        // position 2; setMediaId binds them in that order.
        final String _query = "UPDATE offlineGuestbookItems SET imageMediaId = ? WHERE localOfflineCheckinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetImageIsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The flag is fixed at 1 in the SQL text, so this statement can set imageIsUploaded but
        // never clear it. The public id is stored in the same UPDATE, so both columns change
        // together.
        final String _query = "UPDATE offlineGuestbookItems SET imageIsUploaded = 1, imagePublicId = ? WHERE localOfflineCheckinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCheckinIsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the image statement, the flag here is a parameter, so the same statement can set
        // it or clear it. The server-side checkinId is written alongside it.
        final String _query = "UPDATE offlineGuestbookItems SET checkinIsUploaded = ?, checkinId = ? WHERE localOfflineCheckinId = ?";
        return _query;
      }
    };
  }

  // Inserts one item through the shared insertion adapter inside a write transaction on Room's
  // coroutine executor. The caller suspends until the insert commits or fails.
  @Override
  public Object insertOfflineItem(final OfflineGuestbookItem offlineGuestbookItem,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction must come before the insert, and endTransaction must run in finally.
        // setTransactionSuccessful is reached only if insert returns normally, so when insert
        // throws, endTransaction rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineGuestbookItem.insert(offlineGuestbookItem);
          __db.setTransactionSuccessful();
          // The Kotlin signature returns Unit, so nothing about the inserted row is reported back
          // to the caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals item.getId(), in its own transaction. handle reports how many
  // rows it deleted, but that count is dropped here, so callers cannot tell whether a row existed.
  @Override
  public Object deleteOfflineGuestbookItem(final OfflineGuestbookItem item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete-by-id statement with only the id bound; see the adapter above for what
          // a null id does.
          __deletionAdapterOfOfflineGuestbookItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The argument is matched against the localOfflineCheckinId column, not the checkinId column,
  // and every matching row is removed. For example, an argument of 7 deletes all rows whose
  // localOfflineCheckinId is 7, whatever their checkinId holds.
  @Override
  public Object deleteOfflineGuestbookItem(final int checkinId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire lends out the shared compiled statement, and its argument is bound before the
        // transaction opens. The outer finally calls release even when the delete throws, so the
        // statement is always handed back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineGuestbookItem.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, checkinId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which is ignored here; zero
            // matches is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOfflineGuestbookItem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites comment and imageURI (taken from media) on every row with the given
  // localOfflineCheckinId. The key arrives as a long here, while the other setters take an int.
  @Override
  public Object updateOfflineGuestbookItem(final long localOfflineCheckinId, final String comment,
      final String media, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineGuestbookItem.acquire();
        int _argIndex = 1;
        // Null arguments are bound as NULL. For example, comment null with media "a" clears the
        // comment and sets imageURI to "a" in a single write.
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 2;
        if (media == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, media);
        }
        _argIndex = 3;
        // Position 3 is the WHERE key. Positions 1, 2 and 3 must follow the order of the
        // placeholders in the UPDATE text.
        _stmt.bindLong(_argIndex, localOfflineCheckinId);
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
          __preparedStmtOfUpdateOfflineGuestbookItem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores a media id on the rows of one local check-in, using the same acquire, bind, transaction
  // and release order as the other setters. mediaId is bound first because it fills the SET
  // placeholder; binding the two the other way round would write the key into imageMediaId.
  @Override
  public Object setMediaId(final int mediaId, final int localOfflineCheckinId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMediaId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, mediaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localOfflineCheckinId);
        try {
          __db.beginTransaction();
          try {
            // If no row has that localOfflineCheckinId, the update changes nothing and returns
            // normally, so a missing row goes unnoticed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetMediaId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks the image of one local check-in as uploaded and records its public id in a single
  // UPDATE. A later read therefore finds either both changes or neither.
  @Override
  public Object setImageIsUploaded(final String publicId, final int localOfflineCheckinId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetImageIsUploaded.acquire();
        int _argIndex = 1;
        // A null publicId still sets imageIsUploaded to 1, but leaves imagePublicId NULL.
        if (publicId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localOfflineCheckinId);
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
          __preparedStmtOfSetImageIsUploaded.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records the check-in upload result on the rows of one local check-in. For example, the
  // arguments (true, 42, 7) set checkinIsUploaded to 1 and checkinId to 42 on every row whose
  // localOfflineCheckinId is 7.
  @Override
  public Object setCheckinIsUploaded(final boolean isUploaded, final int checkinId,
      final int localOfflineCheckinId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCheckinIsUploaded.acquire();
        int _argIndex = 1;
        // Uses the same 0/1 encoding as the insert adapter, so the readers decode the flag the
        // same way however it was written.
        final int _tmp = isUploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, checkinId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, localOfflineCheckinId);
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
          __preparedStmtOfSetCheckinIsUploaded.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the rows for one entityId and emits again whenever Room reports a
  // write to offlineGuestbookItems. Invalidation works per table, so a write to another entity's
  // rows also triggers a fresh, possibly unchanged, list.
  @Override
  public Flow<List<OfflineGuestbookItem>> getOfflineEntriesForEntity(final int entityId) {
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE entityId = ?";
    // The query is acquired and bound once, outside the callable. Every re-run of the Flow reuses
    // this statement with the entityId fixed when the method was called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    // false means the query does not run in a transaction. The table-name array is what Room
    // watches for invalidation, so writes to other tables never trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineGuestbookItems"}, new Callable<List<OfflineGuestbookItem>>() {
      @Override
      @NonNull
      public List<OfflineGuestbookItem> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in finally, even if building an item
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * returns them in table order, not in a
          // fixed order this code chooses. getColumnIndexOrThrow throws when a name is absent, so
          // a table missing any of these thirteen columns fails on the first emission instead of
          // mapping the wrong values.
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
          // getCount sizes the list in advance. With no matching rows the loop never runs, and an
          // empty list is emitted, not null.
          final List<OfflineGuestbookItem> _result = new ArrayList<OfflineGuestbookItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineGuestbookItem _item;
            final Long _tmpId;
            // Nullable columns are tested with isNull first, because getLong and getInt do not
            // return null for a NULL column. A NULL could then not be told apart from a stored
            // number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            // entityId is read without a null check because the entity holds it as a primitive,
            // and the insert adapter always writes a value for it.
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
            // Any non-zero stored value decodes as true, so 1 and 2 both become true and only 0 is
            // false.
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
            // The thirteen values are passed by position in table-column order. Any change to the
            // order of the OfflineGuestbookItem constructor parameters has to be matched in this
            // call.
            _item = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only in finalize, when the callable is garbage-collected, because
      // the Flow may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as the entity Flow but filtered on checkinId. Rows whose checkinId is still NULL never
  // match, because `checkinId = ?` is not true against NULL.
  @Override
  public Flow<List<OfflineGuestbookItem>> getOfflineEntriesForCheckinId(final int checkinId) {
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE checkinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here; watching a different check-in needs a new call and a new Flow.
    _statement.bindLong(_argIndex, checkinId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineGuestbookItems"}, new Callable<List<OfflineGuestbookItem>>() {
      @Override
      @NonNull
      public List<OfflineGuestbookItem> call() throws Exception {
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
          final List<OfflineGuestbookItem> _result = new ArrayList<OfflineGuestbookItem>(_cursor.getCount());
          // Every matching row is emitted, so if several local rows carry the same checkinId, the
          // list holds all of them.
          while (_cursor.moveToNext()) {
            final OfflineGuestbookItem _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpUnixTime;
            // unixTime is read as a long, matching the bindLong used on insert, so values outside
            // the int range survive the round trip.
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final int _tmpLocalOfflineCheckinId;
            _tmpLocalOfflineCheckinId = _cursor.getInt(_cursorIndexOfLocalOfflineCheckinId);
            final boolean _tmpCheckinIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckinIsUploaded);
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
            _item = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Flows, the bound statement lives until the callable is collected, since
      // each table change reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows for one localOfflineCheckinId, the same key the setters write by. A call such
  // as setMediaId with that value changes the table, so this Flow then emits the updated row.
  @Override
  public Flow<List<OfflineGuestbookItem>> getOfflineEntriesForLocalCheckinId(
      final int localCheckInId) {
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE localOfflineCheckinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localCheckInId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offlineGuestbookItems"}, new Callable<List<OfflineGuestbookItem>>() {
      @Override
      @NonNull
      public List<OfflineGuestbookItem> call() throws Exception {
        // Runs on each invalidation with the key bound at call time; the cursor is closed after
        // every run.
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
          final List<OfflineGuestbookItem> _result = new ArrayList<OfflineGuestbookItem>(_cursor.getCount());
          // Nothing here limits the result to one row; every row with that localOfflineCheckinId
          // is listed.
          while (_cursor.moveToNext()) {
            final OfflineGuestbookItem _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            _item = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Flow's callable is collected, for the same reason as in the other
      // Flow queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the first row whose checkinId matches, or null when there is none. It
  // reads once and does not watch the table, unlike getOfflineEntriesForCheckinId.
  @Override
  public Object getEntryForCheckinId(final int checkinId,
      final Continuation<? super OfflineGuestbookItem> $completion) {
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE checkinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkinId);
    // The signal is handed to CoroutinesRoom.execute, which ties it to the cancellation of the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineGuestbookItem>() {
      @Override
      @Nullable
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
          // Only the first row is read. The query has no ORDER BY, so when several rows share a
          // checkinId, SQLite does not define which one comes first.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            _result = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
          } else {
            // Zero matching rows yields null, as the @Nullable on call allows.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in the same finally as the cursor because this query runs
          // exactly once. The Flow queries, by contrast, keep theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and returns a single row, the first whose localOfflineCheckinId matches, or null when
  // none does. The SQL is the same as in getOfflineEntriesForLocalCheckinId, but here it runs only
  // once.
  @Override
  public Object getOfflineGuestbookItems(final int localOfflineCheckinId,
      final Continuation<? super OfflineGuestbookItem> $completion) {
    final String _sql = "SELECT * FROM offlineGuestbookItems WHERE localOfflineCheckinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localOfflineCheckinId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read outside a transaction; the callable runs once and the caller resumes
    // with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineGuestbookItem>() {
      @Override
      @Nullable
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
          // Any further rows with the same localOfflineCheckinId are skipped, because the cursor
          // reads no further than the first row.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            _result = new OfflineGuestbookItem(_tmpId,_tmpUserId,_tmpCheckinId,_tmpEntityId,_tmpDate,_tmpUnixTime,_tmpLocalOfflineCheckinId,_tmpCheckinIsUploaded,_tmpImageIsUploaded,_tmpImageURI,_tmpImagePublicId,_tmpImageMediaId,_tmpComment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read, so no statement stays held once the caller
          // resumes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to an SQLite integer or text value,
  // with booleans stored as 0/1. This DAO therefore needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
