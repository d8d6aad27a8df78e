/*
 * Writes media rows, and the rows that link them to trips, points of interest and routes, through
 * one shared Room database handle. The constructor prepares four INSERT OR ABORT adapters, one for
 * media and one for each link table, each binding the entity's fields in column order. Each
 * single-table insert runs synchronously in its own transaction on the caller's thread. The three
 * insertAllWith methods run the parent class's implementation inside one outer transaction, so
 * media and their link rows are committed together or not at all.
 */
package no.priteria.nrkut.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.database.entity.PoiMediaCrossRef;
import no.priteria.nrkut.data.database.entity.RouteMediaCrossRef;
import no.priteria.nrkut.data.database.entity.TripMediaCrossRef;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl extends MediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Serialises the tags list to text for the tags column.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<TripMediaCrossRef> __insertionAdapterOfTripMediaCrossRef;

  private final EntityInsertionAdapter<PoiMediaCrossRef> __insertionAdapterOfPoiMediaCrossRef;

  private final EntityInsertionAdapter<RouteMediaCrossRef> __insertionAdapterOfRouteMediaCrossRef;

  public MediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is quoted with backticks because ORDER is an SQL keyword; every column name here
        // gets the same quoting.
        return "INSERT OR ABORT INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaEntity entity) {
        // id is a primitive and is always bound as a number. The four text fields that follow bind
        // NULL when their getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCaption());
        }
        if (entity.getPhotographerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhotographerName());
        }
        if (entity.getPhotographerEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhotographerEmail());
        }
        statement.bindLong(6, entity.getOrder());
        // The converter turns the tags list into JSON text; a null result is stored as SQL NULL.
        final String _tmp = __converters.listToJson(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfTripMediaCrossRef = new EntityInsertionAdapter<TripMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a key or constraint of trip_to_media rejects a pair, OR ABORT makes the insert throw,
        // and the enclosing transaction rolls back the whole list.
        return "INSERT OR ABORT INTO `trip_to_media` (`tripId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripMediaCrossRef entity) {
        // Each link row holds only two numbers, the owner's id and the media id, bound in column
        // order.
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
    this.__insertionAdapterOfPoiMediaCrossRef = new EntityInsertionAdapter<PoiMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `poi_to_media` (`poiId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PoiMediaCrossRef entity) {
        statement.bindLong(1, entity.getPoiId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
    this.__insertionAdapterOfRouteMediaCrossRef = new EntityInsertionAdapter<RouteMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `route_to_media` (`routeId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RouteMediaCrossRef entity) {
        statement.bindLong(1, entity.getRouteId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
  }

  @Override
  public void insertAll(final List<MediaEntity> media) {
    // Throws when called inside a suspending Room transaction, since this blocking method would
    // run outside that coroutine's transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts each element of the list in turn with the same compiled statement. An
      // empty list writes nothing and still commits.
      __insertionAdapterOfMediaEntity.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllTripRefs(final List<TripMediaCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertAll, for the trip link table. A rejected pair ends the whole list,
      // because the exception skips setTransactionSuccessful.
      __insertionAdapterOfTripMediaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPoiRefs(final List<PoiMediaCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Link rows for points of interest go in with one transaction per list.
      __insertionAdapterOfPoiMediaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRouteRefs(final List<RouteMediaCrossRef> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Link rows for routes go in with one transaction per list.
      __insertionAdapterOfRouteMediaCrossRef.insert(crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllWithTripCrossRefs(final List<MediaEntity> media,
      final List<TripMediaCrossRef> crossRefs) {
    // This method makes no assertNotSuspendingTransaction check. The transaction opened here is
    // the outer one, and the transactions begun by the single-table inserts nest inside it, so a
    // failure in any of them rolls back everything in this block.
    __db.beginTransaction();
    try {
      // Calls the inherited body of the method, not this override; calling the override would
      // recurse without end.
      MediaDao_Impl.super.insertAllWithTripCrossRefs(media, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllWithPoiCrossRefs(final List<MediaEntity> media,
      final List<PoiMediaCrossRef> crossRefs) {
    __db.beginTransaction();
    try {
      // Same wrapping as the trip variant: the inherited body for point-of-interest links runs in
      // one outer transaction.
      MediaDao_Impl.super.insertAllWithPoiCrossRefs(media, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllWithRouteCrossRefs(final List<MediaEntity> media,
      final List<RouteMediaCrossRef> crossRefs) {
    __db.beginTransaction();
    try {
      // The inherited body for route links runs inside the outer transaction, so the media rows
      // and their route links commit together.
      MediaDao_Impl.super.insertAllWithRouteCrossRefs(media, crossRefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters used for tags is created by this class itself.
    return Collections.emptyList();
  }
}
