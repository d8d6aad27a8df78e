/*
 * Writes area rows and the three join tables that link areas to cabins, routes and trips. Each
 * table has one insertion adapter, built in the constructor and reused for the DAO's lifetime.
 * Every write uses INSERT OR REPLACE, so a clash on a unique key replaces the stored row instead
 * of failing. insertAll suspends and runs on Room's executor, while the three cross-ref inserts
 * block the calling thread. The three insertAllWith methods wrap AreaDao's own bodies in
 * withTransaction, so areas and their links commit together.
 */
package no.priteria.nrkut.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import no.priteria.nrkut.data.database.entity.Area;
import no.priteria.nrkut.data.database.entity.CabinAreaCrossRef;
import no.priteria.nrkut.data.database.entity.RouteAreaCrossRef;
import no.priteria.nrkut.data.database.entity.TripAreaCrossRef;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_Impl extends AreaDao {
  // All four adapters compile their statements against this database, and each write opens and
  // closes its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  private final EntityInsertionAdapter<CabinAreaCrossRef> __insertionAdapterOfCabinAreaCrossRef;

  private final EntityInsertionAdapter<RouteAreaCrossRef> __insertionAdapterOfRouteAreaCrossRef;

  private final EntityInsertionAdapter<TripAreaCrossRef> __insertionAdapterOfTripAreaCrossRef;

  public AreaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, name, url and type to positions 1 to 4 in the order of createQuery. A null string
    // is stored as NULL, and the primitive id is always bound.
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `area` (`id`,`name`,`url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Area entity) {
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
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }
    };
    // The three link adapters bind both ids as plain longs, so every link row holds two ids and
    // never a NULL.
    this.__insertionAdapterOfCabinAreaCrossRef = new EntityInsertionAdapter<CabinAreaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cabin_to_area` (`cabinId`,`areaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinAreaCrossRef entity) {
        statement.bindLong(1, entity.getCabinId());
        statement.bindLong(2, entity.getAreaId());
      }
    };
    this.__insertionAdapterOfRouteAreaCrossRef = new EntityInsertionAdapter<RouteAreaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `route_to_area` (`routeId`,`areaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteAreaCrossRef entity) {
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getAreaId());
      }
    };
    this.__insertionAdapterOfTripAreaCrossRef = new EntityInsertionAdapter<TripAreaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trip_to_area` (`tripId`,`areaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripAreaCrossRef entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getAreaId());
      }
    };
  }

  @Override
  public Object insertAll(final List<Area> areas, final Continuation<? super Unit> $completion) {
    // true hands the callable to Room's transaction executor. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every area in the list,
    // not just the failing one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfArea.insert(areas);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAllCabinRefs(final List<CabinAreaCrossRef> crossRefs) {
    // Throws when a suspending transaction is active but this thread is not part of it, so a
    // blocking write cannot slip outside that transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction also refuses the main thread unless the database was built to allow
    // main-thread queries.
    __db.beginTransaction();
    try {
      // All links in the list share one transaction. For 200 links, either all 200 rows are
      // written or none are. An empty list commits a transaction that writes nothing.
      __insertionAdapterOfCabinAreaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRouteRefs(final List<RouteAreaCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteAreaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllTripRefs(final List<TripAreaCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripAreaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAllWithCabinCrossRefs(final List<Area> areas,
      final List<CabinAreaCrossRef> crossRefs, final Continuation<? super Unit> $completion) {
    // withTransaction suspends until AreaDao's own insertAllWithCabinCrossRefs body returns. A
    // failure anywhere in that body rolls back both the areas and the links.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AreaDao_Impl.super.insertAllWithCabinCrossRefs(areas, crossRefs, __cont), $completion);
  }

  @Override
  public Object insertAllWithRouteCrossRefs(final List<Area> areas,
      final List<RouteAreaCrossRef> crossRefs, final Continuation<? super Unit> $completion) {
    // Route links get the same all-or-nothing wrapping around AreaDao's own route body.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AreaDao_Impl.super.insertAllWithRouteCrossRefs(areas, crossRefs, __cont), $completion);
  }

  @Override
  public Object insertAllWithTripCrossRefs(final List<Area> areas,
      final List<TripAreaCrossRef> crossRefs, final Continuation<? super Unit> $completion) {
    // Trip links are wrapped the same way. The super call runs the abstract class's body, not an
    // override.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AreaDao_Impl.super.insertAllWithTripCrossRefs(areas, crossRefs, __cont), $completion);
  }

  // None of the four entities here needs a type converter, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
