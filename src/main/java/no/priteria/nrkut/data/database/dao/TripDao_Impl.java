/*
 * Stores trips in a Room SQLite database, together with the records attached to them: link items,
 * media, groups, areas, recommended cabin and POI ids, and saved items. It reads them back as
 * plain entities, combined relation objects, counts and id lists. The constructor builds one
 * insertion adapter per table, one deletion adapter and a set of shared update and delete
 * statements. The DAO methods wrap these in transactions, either directly for blocking calls or
 * through CoroutinesRoom.execute and RoomDatabaseKt.withTransaction for suspend calls. Methods
 * that return a Flow register the tables they depend on, so Room runs the query again whenever one
 * of those tables changes. Relation reads walk the trip cursor twice: the first pass collects
 * shortIds into LongSparseArray maps, private fetch helpers fill those maps with one IN query per
 * related table, and the second pass pairs each trip row with its filled entries.
 */
package no.priteria.nrkut.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mapbox.geojson.Point;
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
import no.priteria.nrkut.data.database.entity.Area;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.LinkItem;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.database.entity.SavedItem;
import no.priteria.nrkut.data.database.entity.TripAreaCrossRef;
import no.priteria.nrkut.data.database.entity.TripEntity;
import no.priteria.nrkut.data.database.entity.TripGroupCrossRef;
import no.priteria.nrkut.data.database.entity.TripLinkItemCrossRef;
import no.priteria.nrkut.data.database.entity.TripMediaCrossRef;
import no.priteria.nrkut.data.database.entity.TripRecommendedCabin;
import no.priteria.nrkut.data.database.entity.TripRecommendedPoi;
import no.priteria.nrkut.data.database.entity.TripWithAll;
import no.priteria.nrkut.data.database.entity.TripWithBookmark;
import no.priteria.nrkut.data.database.entity.TripWithLinks;
import no.priteria.nrkut.enums.EntityType;

/**
 * Room DAO implementation of TripDao. Its only state is the database handle, the adapters and
 * shared statements built once in the constructor, and a single converter instance. Every method
 * reuses these objects instead of building new ones. Each shared statement is acquired and
 * released inside one call, so it is back in its pool before the method returns, whether the
 * update succeeds or throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDao_Impl implements TripDao {
  // Database handle that every method uses for beginTransaction, setTransactionSuccessful and
  // endTransaction, and for running queries. The adapters and shared statements below are bound to
  // this same instance, so their writes join whatever transaction the calling method has opened on
  // it.
  private final RoomDatabase __db;

  // Writes full trip rows using INSERT OR REPLACE. It is used by insert, which returns the new row
  // id, and by insertAll, which writes a list. Both entry points open their own transaction around
  // the adapter call.
  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  // One converter object shared by every read and write in this class. It turns the
  // accessibilities and tags lists into text and back, and turns saved-item type and coordinate
  // text into EntityType and Point values. It is created here, which is why getRequiredConverters
  // reports no converters that must be supplied from outside.
  private final Converters __converters = new Converters();

  // Writes trip-to-cabin recommendation pairs with INSERT OR REPLACE. Used by
  // insertRecommendedCabin; clearCabinRecommendationsForTrip removes the same rows by tripId.
  private final EntityInsertionAdapter<TripRecommendedCabin> __insertionAdapterOfTripRecommendedCabin;

  // Writes trip-to-POI recommendation pairs with INSERT OR REPLACE. Used by insertRecommendedPoi;
  // clearPoiRecommendationsForTrip removes the same rows by tripId.
  private final EntityInsertionAdapter<TripRecommendedPoi> __insertionAdapterOfTripRecommendedPoi;

  // Writes link items with INSERT OR IGNORE, so a link whose id is already stored keeps its old
  // title, url and type. Only new ids are written.
  private final EntityInsertionAdapter<LinkItem> __insertionAdapterOfLinkItem;

  // Writes the join rows that tie a trip to a link item. These rows are what the link relation
  // query joins through when getTripWithAll and getTripWithLinks build their link lists.
  private final EntityInsertionAdapter<TripLinkItemCrossRef> __insertionAdapterOfTripLinkItemCrossRef;

  // Writes media rows with INSERT OR IGNORE, so media already stored under the same id are not
  // overwritten by a later insert carrying different caption, order or tags.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Writes trip-to-media join rows with INSERT OR REPLACE. The media relation query reads them
  // when assembling the pictures list of a TripWithAll.
  private final EntityInsertionAdapter<TripMediaCrossRef> __insertionAdapterOfTripMediaCrossRef;

  // Writes group rows with INSERT OR IGNORE. Existing groups keep their stored name, url and logo
  // url.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Writes trip-to-group join rows. Unlike the other join adapters it uses INSERT OR IGNORE, so a
  // pair that conflicts with an existing one is skipped rather than rewritten.
  private final EntityInsertionAdapter<TripGroupCrossRef> __insertionAdapterOfTripGroupCrossRef;

  // Writes area rows with INSERT OR IGNORE. An area id already present keeps its stored values.
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  // Writes trip-to-area join rows with INSERT OR REPLACE. The area relation query reads them when
  // filling the areas list of a TripWithAll.
  private final EntityInsertionAdapter<TripAreaCrossRef> __insertionAdapterOfTripAreaCrossRef;

  // Deletes trip rows matched only by shortId. It is used by delete; the other fields of the
  // entity passed in play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<TripEntity> __deletionAdapterOfTripEntity;

  // Shared UPDATE that sets the isLoading flag of one trip. Acquired and released by
  // updateIsLoading.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  // Shared UPDATE that sets the failedToLoad flag of one trip. Acquired and released by
  // updateFailedToLoad.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  // Shared UPDATE that sets the isOffline flag of one trip. Acquired and released by setOffline.
  private final SharedSQLiteStatement __preparedStmtOfSetOffline;

  // Shared UPDATE that rewrites five columns of a row in the poi table, not the trip table, keyed
  // by shortId.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePoi;

  // Shared UPDATE that rewrites seven columns of a row in the cabin table, keyed by shortId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCabin;

  // Shared statement that empties the trip table. It has no WHERE clause and no bind arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared DELETE of every cabin recommendation that belongs to one trip id.
  private final SharedSQLiteStatement __preparedStmtOfClearCabinRecommendationsForTrip;

  // Shared DELETE of every POI recommendation that belongs to one trip id.
  private final SharedSQLiteStatement __preparedStmtOfClearPoiRecommendationsForTrip;

  // Builds every adapter and shared statement once, against the given database, and keeps them for
  // the life of this object. Nothing here touches the database yet: each createQuery string is
  // only compiled when an adapter or statement is first used.
  public TripDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter for the trip table. The order of bind indexes in bind() must match the column order
    // in createQuery. If a column is added to one and not the other, values shift into the wrong
    // columns or binding fails.
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 26 columns and 26 placeholders run in the same order as the bind calls below, from
        // index 1 for shortId to index 26 for accessibilityDescription. With OR REPLACE, a row
        // that clashes with a stored one on a unique constraint is removed and written again from
        // this entity. Stored flags such as isOffline therefore take whatever value the object
        // carries, not what was in the database.
        return "INSERT OR REPLACE INTO `trip` (`shortId`,`name`,`primaryPictureUri`,`activityType`,`grading`,`distance`,`path`,`lat`,`lng`,`unixTime`,`description`,`direction`,`season`,`elevationGain`,`transportGeneral`,`transportPublic`,`durationDays`,`durationHours`,`durationMinutes`,`accessibilities`,`failedToLoad`,`isLoading`,`isOffline`,`forceUpdate`,`detailsLoaded`,`accessibilityDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripEntity entity) {
        // shortId is a primitive long, so it is bound straight away with no null branch.
        statement.bindLong(1, entity.getShortId());
        // Each nullable text field follows the same pattern: a Java null becomes SQL NULL through
        // bindNull, and any other value is bound as text at that column's fixed index.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPrimaryPictureUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrimaryPictureUri());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getActivityType());
        }
        if (entity.getGrading() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGrading());
        }
        // distance is bound as a whole number with no null check, so every trip row gets a numeric
        // distance, possibly zero.
        statement.bindLong(6, entity.getDistance());
        if (entity.getPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPath());
        }
        // lat and lng are primitive doubles and are always written. The bounding-box queries later
        // compare exactly these two columns with BETWEEN.
        statement.bindDouble(8, entity.getLat());
        statement.bindDouble(9, entity.getLng());
        // unixTime is always written as a long. needToTimeRefresh and countTripsNewerThan compare
        // against this column, so the unit used here must match the unit of the values passed to
        // those methods.
        statement.bindLong(10, entity.getUnixTime());
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        if (entity.getDirection() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDirection());
        }
        if (entity.getSeason() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSeason());
        }
        // elevationGain is a boxed Integer. The null check runs before bindLong, so a missing
        // value is stored as NULL instead of failing when the getter's result is unboxed.
        if (entity.getElevationGain() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getElevationGain());
        }
        if (entity.getTransportGeneral() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTransportGeneral());
        }
        if (entity.getTransportPublic() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTransportPublic());
        }
        // The three duration parts are nullable one by one. A trip can store days only, with NULL
        // hours and minutes, and reads restore exactly that pattern.
        if (entity.getDurationDays() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDurationDays());
        }
        if (entity.getDurationHours() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getDurationHours());
        }
        if (entity.getDurationMinutes() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getDurationMinutes());
        }
        // The accessibilities list goes through the shared converter and is stored as one text
        // value in column 20. If the converter returns null, the column is NULL, and reads hand
        // that null back to jsonToList.
        final String _tmp = __converters.listToJson(entity.getAccessibilities());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp);
        }
        // Booleans become 1 for true and 0 for false. Reads treat any non-zero value as true, so
        // these two conversions must stay paired.
        final int _tmp_1 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        final int _tmp_2 = entity.isLoading() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        final int _tmp_3 = entity.isOffline() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        final int _tmp_4 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(24, _tmp_4);
        final int _tmp_5 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(25, _tmp_5);
        // Column 26 is the last placeholder. A new trip column needs its own index after this one
        // and a matching entry in createQuery.
        if (entity.getAccessibilityDescription() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAccessibilityDescription());
        }
      }
    };
    // Adapter for the cabin recommendation table. Both columns are primitive longs bound without
    // null checks, and OR REPLACE makes inserting the same pair twice harmless.
    this.__insertionAdapterOfTripRecommendedCabin = new EntityInsertionAdapter<TripRecommendedCabin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trip_recommended_cabin` (`tripId`,`cabinId`) VALUES (?,?)";
      }

      // Binds tripId first and cabinId second, matching the column list in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripRecommendedCabin entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getCabinId());
      }
    };
    // Adapter for the POI recommendation table, the same shape as the cabin one: tripId at index
    // 1, poiId at index 2, and OR REPLACE on conflict.
    this.__insertionAdapterOfTripRecommendedPoi = new EntityInsertionAdapter<TripRecommendedPoi>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trip_recommended_poi` (`tripId`,`poiId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripRecommendedPoi entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getPoiId());
      }
    };
    // Adapter for link items. With OR IGNORE a link id that is already stored keeps its old
    // values, and the ids list returned by insertAllLinkItems holds -1 in that slot.
    this.__insertionAdapterOfLinkItem = new EntityInsertionAdapter<LinkItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `linkItem` (`id`,`title`,`url`,`type`) VALUES (?,?,?,?)";
      }

      // id is bound directly; title, url and type each become NULL when absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LinkItem entity) {
        statement.bindLong(1, entity.getId());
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
    // Adapter for trip-to-link join rows. With OR REPLACE, inserting a pair that conflicts with an
    // existing one rewrites it instead of failing.
    this.__insertionAdapterOfTripLinkItemCrossRef = new EntityInsertionAdapter<TripLinkItemCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trip_to_linkItem` (`tripId`,`linkItemId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripLinkItemCrossRef entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getLinkItemId());
      }
    };
    // Adapter for media rows. With OR IGNORE, media already stored under the same id are not
    // overwritten, even if the new object carries a different caption, order or tag list.
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is wrapped in backticks because ORDER is an SQL keyword, and an unquoted column of
        // that name would make the statement fail to compile.
        return "INSERT OR IGNORE INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MediaEntity entity) {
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
        // order is a primitive and is always bound. The relation read restores it with getInt.
        statement.bindLong(6, entity.getOrder());
        // Tags share the same list-to-text converter as trip accessibilities. Null output from the
        // converter is stored as NULL in column 7.
        final String _tmp = __converters.listToJson(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    // Adapter for trip-to-media join rows, using OR REPLACE. insertAllMediaRefs returns the row
    // ids it reports.
    this.__insertionAdapterOfTripMediaCrossRef = new EntityInsertionAdapter<TripMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trip_to_media` (`tripId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripMediaCrossRef entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
    // Adapter for groups using OR IGNORE. Existing groups keep the name, url and logo url they
    // were first stored with.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Group entity) {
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
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
      }
    };
    // Adapter for trip-to-group join rows. This one uses OR IGNORE while the other trip join
    // adapters use OR REPLACE, so a conflicting pair is skipped and reported as -1 in the returned
    // ids.
    this.__insertionAdapterOfTripGroupCrossRef = new EntityInsertionAdapter<TripGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `trip_to_group` (`tripId`,`groupId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripGroupCrossRef entity) {
        statement.bindLong(1, entity.getTripId());
        statement.bindLong(2, entity.getGroupId());
      }
    };
    // Adapter for areas using OR IGNORE, with the same four-column shape as link items: id, name,
    // url, type.
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `area` (`id`,`name`,`url`,`type`) VALUES (?,?,?,?)";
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
    // Adapter for trip-to-area join rows, using OR REPLACE, read back by the area relation query.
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
    // Delete adapter for trips. Only shortId is bound, so the rest of the entity's fields are
    // ignored when the row is chosen.
    this.__deletionAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `trip` WHERE `shortId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripEntity entity) {
        statement.bindLong(1, entity.getShortId());
      }
    };
    // The first placeholder is the 0/1 flag value and the second is the shortId. updateIsLoading
    // binds them in that order.
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE trip SET isLoading = ? WHERE shortId = ?";
        return _query;
      }
    };
    // Same layout as the isLoading statement, but it writes the failedToLoad column.
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE trip SET failedToLoad = ? WHERE shortId = ?";
        return _query;
      }
    };
    // Same layout as the isLoading statement, but it writes the isOffline column.
    this.__preparedStmtOfSetOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE trip SET isOffline = ? WHERE shortId = ?";
        return _query;
      }
    };
    // Writes the poi table, not trip. Placeholders 1 to 5 are name, primaryType,
    // primaryPictureUri, lat and lng, and placeholder 6 is the shortId of the row to change.
    this.__preparedStmtOfUpdatePoi = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE poi SET name = ?, primaryType = ?, primaryPictureUri = ?, lat = ?, lng = ? WHERE shortId = ?";
        return _query;
      }
    };
    // Writes the cabin table. Placeholder 1 is the isDNTCabin flag, placeholders 2 to 7 are name,
    // serviceLevel, lat, lng, primaryPictureUri and cabinType, and placeholder 8 is the shortId.
    // This order differs from updateCabin's parameter order, so binds go by SQL position.
    this.__preparedStmtOfUpdateCabin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE cabin SET isDNTCabin = ?, name = ?, serviceLevel = ?, lat = ?, lng = ?, primaryPictureUri = ?, cabinType = ? WHERE shortId = ?";
        return _query;
      }
    };
    // Removes every trip row. Join and recommendation tables are not named here, so their rows
    // stay unless the database schema removes them.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trip";
        return _query;
      }
    };
    // Deletes only cabin recommendations for the bound trip id. Other trips' rows are untouched.
    this.__preparedStmtOfClearCabinRecommendationsForTrip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trip_recommended_cabin WHERE tripId = ?";
        return _query;
      }
    };
    // Deletes only POI recommendations for the bound trip id.
    this.__preparedStmtOfClearPoiRecommendationsForTrip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trip_recommended_poi WHERE tripId = ?";
        return _query;
      }
    };
  }

  // Suspend insert of one trip. CoroutinesRoom.execute with true runs the callable inside a Room
  // transaction context off the caller's thread, and the callable also opens its own transaction,
  // so the insert commits or rolls back as one unit.
  @Override
  public Object insert(final TripEntity trip, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // beginTransaction, setTransactionSuccessful and endTransaction in finally: if the insert
        // throws, setTransactionSuccessful is never reached and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite reports for this insert. With OR REPLACE,
          // inserting a trip that clashes with a stored one still yields an id, for the newly
          // written row.
          final Long _result = __insertionAdapterOfTripEntity.insertAndReturnId(trip);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking bulk insert of trip entities, even though the parameter is named cabins. All entities
  // are written in one transaction, so either all are stored or none.
  @Override
  public void insertAll(final List<TripEntity> cabins) {
    // Throws if a suspending transaction is in progress, because this blocking path opens its own
    // transaction on the calling thread rather than joining a coroutine-based one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its insert statement once per element. An empty list writes
      // nothing and still commits an empty transaction.
      __insertionAdapterOfTripEntity.insert(cabins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend insert of cabin recommendations in one transaction. Duplicate pairs in the list are
  // absorbed by OR REPLACE instead of failing the batch.
  @Override
  public Object insertRecommendedCabin(final List<TripRecommendedCabin> recommendedCabins,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripRecommendedCabin.insert(recommendedCabins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of POI recommendations, built the same way as insertRecommendedCabin.
  @Override
  public Object insertRecommendedPoi(final List<TripRecommendedPoi> recommendedPois,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripRecommendedPoi.insert(recommendedPois);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of link items. The returned list has one id per input item, in input order. OR
  // IGNORE puts -1 in the slot of any link whose id already existed, so callers cannot treat every
  // entry as a fresh row id.
  @Override
  public Object insertAllLinkItems(final List<LinkItem> linkItems,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfLinkItem.insertAndReturnIdsList(linkItems);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of trip-to-link join rows. Nothing is returned, unlike the media, group and
  // area join inserts.
  @Override
  public Object insertAllLinkRefs(final List<TripLinkItemCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripLinkItemCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of media returning one id per element. Media already present are ignored and
  // report -1.
  @Override
  public Object insertAllMedia(final List<MediaEntity> media,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMediaEntity.insertAndReturnIdsList(media);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of trip-to-media join rows, returning the row id SQLite reports for each pair
  // in input order.
  @Override
  public Object insertAllMediaRefs(final List<TripMediaCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTripMediaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of groups, returning one id per element. Stored groups are left unchanged and
  // report -1.
  @Override
  public Object insertAllGroups(final List<Group> groups,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGroup.insertAndReturnIdsList(groups);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of trip-to-group pairs. Because this adapter uses OR IGNORE, a pair that
  // conflicts with an existing one reports -1 instead of being rewritten.
  @Override
  public Object insertAllGroupRefs(final List<TripGroupCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTripGroupCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of areas, returning ids in input order, with -1 for areas that already existed.
  @Override
  public Object insertAllAreaItems(final List<Area> areas,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArea.insertAndReturnIdsList(areas);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert of trip-to-area pairs with OR REPLACE, returning one row id per pair.
  @Override
  public Object insertAllAreaRefs(final List<TripAreaCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTripAreaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of one trip, matched by shortId alone. The assertion and the transaction
  // follow the same pattern as insertAll.
  @Override
  public void delete(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's shortId and runs the DELETE. If no row has that id, nothing
      // changes and the transaction still commits.
      __deletionAdapterOfTripEntity.handle(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the TripDao default body for this method in one transaction, so everything it does
  // commits together or is rolled back together. It passes this object in, so the default's own
  // DAO calls use the adapters above and join this transaction.
  @Override
  public void deleteAllAndInsertTransaction(final List<TripEntity> trips) {
    __db.beginTransaction();
    try {
      // If the delegated body throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls back the whole batch.
      TripDao.DefaultImpls.deleteAllAndInsertTransaction(TripDao_Impl.this, trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the TripDao default refresh body inside withTransaction, which gives the suspend body one
  // transaction across its suspension points. The result is the Integer that default produces.
  @Override
  public Object refresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripDao.DefaultImpls.refresh(TripDao_Impl.this, id, timeout, __cont), $completion);
  }

  // Runs the TripDao default insertTrip body inside one suspending transaction, passing this DAO
  // so the nested calls share it.
  @Override
  public Object insertTrip(final TripEntity trip, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripDao.DefaultImpls.insertTrip(TripDao_Impl.this, trip, __cont), $completion);
  }

  // Runs the TripDao default insertObjectGraph body in one suspending transaction with the trip
  // and its link, media, group and area lists. The DAO inserts it reaches through this object then
  // commit or roll back as a single unit.
  @Override
  public Object insertObjectGraph(final TripEntity trip, final List<LinkItem> links,
      final List<MediaEntity> media, final List<Group> groups, final List<Area> areas,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TripDao.DefaultImpls.insertObjectGraph(TripDao_Impl.this, trip, links, media, groups, areas, __cont), $completion);
  }

  // Suspend update of one trip's isLoading flag through the shared statement. An id that matches
  // no row changes nothing and raises no error.
  @Override
  public Object updateIsLoading(final long id, final boolean isLoading,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use.
        // The outer finally always releases it, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0 to match the adapter writes, since reads treat any
        // non-zero value as true.
        final int _tmp = isLoading ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The binds happen before the transaction starts. The inner try commits only if
        // executeUpdateDelete returns normally; the outer try guarantees the release even when
        // beginTransaction itself fails.
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows that executeUpdateDelete reports is discarded, so callers
            // cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing outside the transaction block returns the statement to the pool whether the
          // update committed or rolled back.
          __preparedStmtOfUpdateIsLoading.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of one trip's failedToLoad flag, with the same acquire, bind, transact and
  // release order as updateIsLoading.
  @Override
  public Object updateFailedToLoad(final long id, final boolean failedToLoad,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        final int _tmp = failedToLoad ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateFailedToLoad.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of one trip's isOffline flag, with the same acquire, bind, transact and release
  // order as updateIsLoading.
  @Override
  public Object setOffline(final long id, final boolean isOffline,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOffline.acquire();
        int _argIndex = 1;
        final int _tmp = isOffline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfSetOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of a row in the poi table from this DAO. The parameters are bound at their
  // positions in the SQL, and shortId goes last as placeholder 6.
  @Override
  public Object updatePoi(final long shortId, final String name, final String primaryType,
      final String primaryPictureUri, final double lat, final double lng,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoi.acquire();
        int _argIndex = 1;
        // A null name, type or picture URI is stored as NULL, which clears the existing value
        // rather than keeping it.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (primaryType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, primaryType);
        }
        _argIndex = 3;
        if (primaryPictureUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, primaryPictureUri);
        }
        _argIndex = 4;
        // lat and lng are primitive doubles and are always written. A caller cannot leave the
        // stored coordinates unchanged.
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 5;
        _stmt.bindDouble(_argIndex, lng);
        _argIndex = 6;
        // The key is bound last because it sits in the WHERE clause after the five SET
        // placeholders.
        _stmt.bindLong(_argIndex, shortId);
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
          __preparedStmtOfUpdatePoi.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend update of a row in the cabin table. The parameter order (name, serviceLevel, dntCabin,
  // ...) differs from the SQL order, so each bind uses the SQL position: for example serviceLevel
  // goes to 3 and dntCabin to 1.
  @Override
  public Object updateCabin(final long shortId, final String name, final String serviceLevel,
      final boolean dntCabin, final double lat, final double lng, final String primaryPictureUri,
      final String cabinType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCabin.acquire();
        int _argIndex = 1;
        // The cabin flag is stored as 1 or 0 at placeholder 1, the first column in the SET list.
        final int _tmp = dntCabin ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 3;
        if (serviceLevel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serviceLevel);
        }
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, lat);
        _argIndex = 5;
        _stmt.bindDouble(_argIndex, lng);
        _argIndex = 6;
        if (primaryPictureUri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, primaryPictureUri);
        }
        _argIndex = 7;
        if (cabinType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cabinType);
        }
        // shortId fills placeholder 8 in the WHERE clause, after the seven SET values.
        _argIndex = 8;
        _stmt.bindLong(_argIndex, shortId);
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
          __preparedStmtOfUpdateCabin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking removal of every trip row inside one transaction. It asserts that no suspending
  // transaction is active, as the other blocking writes do.
  @Override
  public void deleteAll() {
    // Assertion first, then acquire; the release sits in the outer finally so the statement
    // returns to the pool even if the transaction fails.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspend delete of the cabin recommendations for one trip. A caller that clears and then
  // inserts new ones makes two separate transactions unless both run inside an outer transaction.
  @Override
  public Object clearCabinRecommendationsForTrip(final long tripId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCabinRecommendationsForTrip.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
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
          __preparedStmtOfClearCabinRecommendationsForTrip.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend delete of the POI recommendations for one trip, mirroring
  // clearCabinRecommendationsForTrip.
  @Override
  public Object clearPoiRecommendationsForTrip(final long tripId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPoiRecommendationsForTrip.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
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
          __preparedStmtOfClearPoiRecommendationsForTrip.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flow of the distinct non-null activity types in the trip table, sorted as text. It emits again
  // each time the trip table changes.
  @Override
  public Flow<List<String>> getTripActivityTypes() {
    // DISTINCT with ORDER BY gives each value once, in SQLite's text collation order; for example
    // rows with types B, A, B yield the list A, B.
    final String _sql = "SELECT DISTINCT activityType FROM trip WHERE activityType IS NOT NULL ORDER BY activityType";
    // acquire takes a pooled query object sized for zero bind arguments. Because the same object
    // is reused on every emission, it is released only in finalize below, not after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each query inside a transaction context. The table array names trip as
    // the only table whose changes cause a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          // The false flag skips copying the cursor, since this result is read in a single pass.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getCount gives the number of rows up front, so the list is sized once before the
            // loop fills it.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            // Marking success before returning lets endTransaction commit. For a read this only
            // closes the transaction cleanly.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object lives as long as this callable, because the Flow calls call() again on
      // each invalidation. finalize returns it to the pool once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of distinct non-null gradings in sorted text order. It has the same structure and
  // lifetime as getTripActivityTypes, but reads the grading column.
  @Override
  public Flow<List<String>> getTripGradings() {
    // NULL gradings are excluded here, unlike getActiveTrips and getFilteredTripIdsInBBoxFlow,
    // which treat a NULL grading as matching any filter.
    final String _sql = "SELECT DISTINCT grading FROM trip WHERE grading IS NOT NULL ORDER BY grading";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend count of trips whose activity type is in the given list and whose grading is either in
  // the grading list or NULL. The SQL is built at call time because the number of placeholders
  // depends on the list sizes.
  @Override
  public Object getActiveTrips(final List<String> activityTypes, final List<String> gradings,
      final Continuation<? super Integer> $completion) {
    // newStringBuilder gives an empty builder. The fixed SQL fragments are appended around
    // placeholder runs whose lengths come from the two lists.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM trip WHERE activityType IN (");
    final int _inputSize = activityTypes.size();
    // appendPlaceholders writes that many comma-separated question marks. For three activity types
    // it writes three placeholders, giving IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (grading IN (");
    final int _inputSize_1 = gradings.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The OR grading IS NULL branch keeps trips without a grading, so an empty gradings list still
    // counts ungraded trips of the chosen activity types.
    _stringBuilder.append(") OR grading IS NULL)");
    final String _sql = _stringBuilder.toString();
    // The argument count is the sum of the two list sizes. With activityTypes [a, b] and gradings
    // [x, y, z] it is 2 + 3 = 5, and the query object is acquired with room for five binds.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Activity types take bind positions 1 to N in list order. A null element becomes SQL NULL,
    // which never satisfies IN, so it matches no row.
    for (String _item : activityTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The grading binds start right after the activity types: with two activity types the first
    // grading goes to position 1 + 2 = 3, and the rest continue from there.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : gradings) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The cancellation signal lets CoroutinesRoom.execute abort the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) always yields a row, so moveToFirst succeeds and the result is the count, 0
            // when nothing matches. The null branches cover a missing or null value.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This one-shot query releases its pooled object as soon as the cursor is closed,
            // unlike the Flow methods, which keep theirs until finalize.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend read of every trip whose lat and lng lie inside the given corners, returned as full
  // entities ordered by shortId.
  @Override
  public Object getTripsInBBox(final double southWestLat, final double southWestLon,
      final double northEastLat, final double northEastLon,
      final Continuation<? super List<TripEntity>> $completion) {
    // BETWEEN includes both ends, so a trip exactly on an edge is included. If the south-west
    // value is greater than the north-east value for either axis, BETWEEN matches nothing.
    final String _sql = "SELECT * FROM trip WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ? ORDER BY shortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The binds go by SQL position, not parameter order: for corners (59.8, 10.6) and (60.0, 10.9)
    // the query becomes lat BETWEEN 59.8 AND 60.0 AND lng BETWEEN 10.6 AND 10.9.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction context and can be cancelled through the signal created above.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TripEntity>>() {
      @Override
      @NonNull
      public List<TripEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the row loop.
            // getColumnIndexOrThrow fails the whole read if the trip table lacks any of these
            // columns.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            // The list is sized from the row count, then filled in cursor order, which is the
            // ORDER BY shortId order of the SQL.
            final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntity _item;
              final long _tmpShortId;
              // shortId is read as a primitive long without a null check, matching how the adapter
              // writes it.
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              // distance is read with getInt while the adapter writes it with bindLong. A stored
              // value outside the int range would not come back whole.
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              // Nullable integer columns check isNull first, so a NULL elevation becomes a null
              // Integer rather than 0.
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              // The stored accessibilities text, or null, goes through the shared converter and
              // becomes the entity's list. What null turns into is up to that converter.
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              // Any non-zero stored value counts as true. A row holding 2 would still read as
              // failedToLoad true.
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              // The constructor arguments follow the 26-column order of the trip table. Adding a
              // field to TripEntity means updating this call in every read method of this class.
              _item = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The cursor is closed and the pooled query returned in the same finally, whether the
            // mapping succeeded or threw.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flow form of getTripsInBBox with the same SQL and bind order. It emits a new full list
  // whenever the trip table changes, and keeps its query object alive until finalize.
  @Override
  public Flow<List<TripEntity>> getTripsInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    final String _sql = "SELECT * FROM trip WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ? ORDER BY shortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // Only the trip table is observed, so changes to joined or related tables do not cause a new
    // emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<List<TripEntity>>() {
      @Override
      @NonNull
      public List<TripEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntity _item;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _item = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the trips whose shortId is in the given list. The placeholder count is fixed at call
  // time from ids.size().
  @Override
  public Flow<List<TripEntity>> getAllTripsWithIdFlow(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results come back in shortId order, not in the order of the ids list. Ids with no stored
    // trip are simply absent, so the result can be shorter than the input.
    _stringBuilder.append(") ORDER BY shortId");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, which never equals any shortId, so it adds no row. Duplicate
    // ids still give each trip only once, because IN tests membership.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query object captured here holds the binds for this exact id list; a new list needs a
    // new call and therefore a new Flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<List<TripEntity>>() {
      @Override
      @NonNull
      public List<TripEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripEntity _item_1;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _item_1 = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of trips in the id list, each paired with its saved item and its recommended POI and
  // cabin lists. It emits again when trips, saved items or either recommendation table change.
  @Override
  public Flow<List<TripWithBookmark>> getAllTripsWithBookmarkWithIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY shortId");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // All four tables are observed, so bookmarking a trip or changing its recommendations produces
    // a new emission even when the trip rows are unchanged.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems", "trip_recommended_poi",
        "trip_recommended_cabin", "trip"}, new Callable<List<TripWithBookmark>>() {
      @Override
      @NonNull
      public List<TripWithBookmark> call() throws Exception {
        __db.beginTransaction();
        try {
          // The copy flag is true here, unlike the single-pass reads, because this cursor is
          // walked once, rewound, and walked again after the relation queries have run.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            // Three maps keyed by shortId collect the trips found in the first pass. The relation
            // helpers then fill them: one saved item per key, and lists for the recommendations.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<TripRecommendedPoi>> _collectionRecommendedPoi = new LongSparseArray<ArrayList<TripRecommendedPoi>>();
            final LongSparseArray<ArrayList<TripRecommendedCabin>> _collectionRecommendedCabins = new LongSparseArray<ArrayList<TripRecommendedCabin>>();
            // First pass: only the keys are read, so the helpers can fetch all related rows for
            // the whole result with one IN query each, instead of one query per trip.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              // A null placeholder marks the key as wanted. A trip with no saved row keeps null,
              // which is what the second pass passes on to TripWithBookmark.
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              // containsKey stops a repeated key from replacing a list with a fresh empty one. A
              // single shared list per key is what the fetch helper appends to.
              if (!_collectionRecommendedPoi.containsKey(_tmpKey_1)) {
                _collectionRecommendedPoi.put(_tmpKey_1, new ArrayList<TripRecommendedPoi>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedCabins.containsKey(_tmpKey_2)) {
                _collectionRecommendedCabins.put(_tmpKey_2, new ArrayList<TripRecommendedCabin>());
              }
            }
            // Rewinding to -1 makes the next moveToNext land on the first row again for the
            // mapping pass.
            _cursor.moveToPosition(-1);
            // Fills saved items, then POI recommendations, then cabin recommendations. Each helper
            // runs its own query inside the transaction opened above, so all three see the same
            // data as the trip query.
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(_collectionRecommendedPoi);
            __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(_collectionRecommendedCabins);
            // The second pass builds full trip entities and attaches the related data looked up by
            // the same shortId.
            final List<TripWithBookmark> _result = new ArrayList<TripWithBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripWithBookmark _item_1;
              final TripEntity _tmpTripEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              final SavedItem _tmpSavedItem;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              // get returns the saved item the helper stored for this key, or the null placeholder
              // when no saved row matched.
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_3);
              final ArrayList<TripRecommendedPoi> _tmpRecommendedPoiCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              // The list lookup can return an empty list when the trip has no recommendations,
              // since the first pass created a list for every key.
              _tmpRecommendedPoiCollection = _collectionRecommendedPoi.get(_tmpKey_4);
              final ArrayList<TripRecommendedCabin> _tmpRecommendedCabinsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedCabinsCollection = _collectionRecommendedCabins.get(_tmpKey_5);
              // The four values are combined into one TripWithBookmark per trip row, in the
              // cursor's shortId order.
              _item_1 = new TripWithBookmark(_tmpTripEntity,_tmpSavedItem,_tmpRecommendedPoiCollection,_tmpRecommendedCabinsCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of trips with bookmark and recommendation data for the given ids. The SQL, observed
  // tables and mapping are the same as getAllTripsWithBookmarkWithIds, so both produce the same
  // lists for the same input.
  @Override
  public Flow<List<TripWithBookmark>> getTripsFlow(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trip WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY shortId");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches the saved-item and both recommendation tables as well as trip, so any of them
    // changing makes this Flow emit again.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems", "trip_recommended_poi",
        "trip_recommended_cabin", "trip"}, new Callable<List<TripWithBookmark>>() {
      @Override
      @NonNull
      public List<TripWithBookmark> call() throws Exception {
        __db.beginTransaction();
        try {
          // Copying is allowed for the same reason as the other relation reads: the cursor is read
          // on both sides of the helper queries.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            // The maps start empty on each emission, so related data never carries over from an
            // earlier run of the Flow.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<TripRecommendedPoi>> _collectionRecommendedPoi = new LongSparseArray<ArrayList<TripRecommendedPoi>>();
            final LongSparseArray<ArrayList<TripRecommendedCabin>> _collectionRecommendedCabins = new LongSparseArray<ArrayList<TripRecommendedCabin>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedPoi.containsKey(_tmpKey_1)) {
                _collectionRecommendedPoi.put(_tmpKey_1, new ArrayList<TripRecommendedPoi>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedCabins.containsKey(_tmpKey_2)) {
                _collectionRecommendedCabins.put(_tmpKey_2, new ArrayList<TripRecommendedCabin>());
              }
            }
            // Rewinds before the helper calls; the helpers use their own cursors, so this position
            // is untouched until the mapping loop begins.
            _cursor.moveToPosition(-1);
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(_collectionRecommendedPoi);
            __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(_collectionRecommendedCabins);
            final List<TripWithBookmark> _result = new ArrayList<TripWithBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripWithBookmark _item_1;
              final TripEntity _tmpTripEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              final SavedItem _tmpSavedItem;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_3);
              final ArrayList<TripRecommendedPoi> _tmpRecommendedPoiCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedPoiCollection = _collectionRecommendedPoi.get(_tmpKey_4);
              final ArrayList<TripRecommendedCabin> _tmpRecommendedCabinsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedCabinsCollection = _collectionRecommendedCabins.get(_tmpKey_5);
              _item_1 = new TripWithBookmark(_tmpTripEntity,_tmpSavedItem,_tmpRecommendedPoiCollection,_tmpRecommendedCabinsCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of trip ids inside the bounding box that also pass the activity-type and grading filters.
  // Only shortIds are returned, ordered ascending, so callers can load full rows separately.
  @Override
  public Flow<List<Long>> getFilteredTripIdsInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon,
      final List<String> activityTypes, final List<String> gradings) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The four coordinate placeholders are written as fixed text. Only the two IN lists vary in
    // length, so the coordinate binds always occupy positions 1 to 4.
    _stringBuilder.append("SELECT shortId FROM trip WHERE lat BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND lng BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND activityType IN (");
    final int _inputSize = activityTypes.size();
    // The activity-type placeholders come right after the coordinates; with two types the SQL
    // reads activityType IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (grading IN (");
    final int _inputSize_1 = gradings.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Ungraded trips pass the grading filter through OR grading IS NULL, and the ids come out in
    // ascending shortId order.
    _stringBuilder.append(") OR grading IS NULL) ORDER BY shortId");
    final String _sql = _stringBuilder.toString();
    // Four fixed binds plus both list sizes: with two activity types and three gradings the
    // statement takes 4 + 2 + 3 = 9 arguments.
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Coordinates bind by SQL position: south-west lat, north-east lat, then south-west lon,
    // north-east lon, so each BETWEEN gets its lower bound first.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // Activity types begin at position 5, straight after the fourth coordinate.
    _argIndex = 5;
    for (String _item : activityTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Gradings begin after the activity types: with two types the first grading sits at 5 + 2 = 7.
    _argIndex = 5 + _inputSize;
    for (String _item_1 : gradings) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Only the trip table drives new emissions; this query reads nothing else.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Long _item_2;
              // Each row yields its shortId as a Long. The null branch turns a NULL column into a
              // null list entry.
              if (_cursor.isNull(0)) {
                _item_2 = null;
              } else {
                _item_2 = _cursor.getLong(0);
              }
              _result.add(_item_2);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one trip by shortId. It emits null when no row matches and re-queries whenever the
  // trip table changes, so a later insert of that id produces a non-null emission.
  @Override
  public Flow<TripEntity> getTrip(final long id) {
    final String _sql = "SELECT * FROM trip WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip"}, new Callable<TripEntity>() {
      @Override
      @NonNull
      public TripEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final TripEntity _result;
            // Only the first row is mapped; the WHERE clause selects a single shortId value.
            if (_cursor.moveToFirst()) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _result = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
            } else {
              // No row means null, which callers of this Flow need to handle.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one trip with its media, link items, groups and areas. It watches all four entity
  // tables, their join tables and trip, so any change to the graph emits again.
  @Override
  public Flow<TripWithAll> getTripWithAll(final long id) {
    final String _sql = "SELECT * FROM trip WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Both the junction and the entity table of each relation are listed, because the helpers join
    // through them; a change to either must trigger a fresh result.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip_to_media", "media",
        "trip_to_linkItem", "linkItem", "trip_to_group", "groups", "trip_to_area", "area",
        "trip"}, new Callable<TripWithAll>() {
      @Override
      @NonNull
      public TripWithAll call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            // One list map per relation, keyed by shortId. Each helper appends joined rows to the
            // list for the matching trip id.
            final LongSparseArray<ArrayList<MediaEntity>> _collectionPicturesList = new LongSparseArray<ArrayList<MediaEntity>>();
            final LongSparseArray<ArrayList<LinkItem>> _collectionLinkItemList = new LongSparseArray<ArrayList<LinkItem>>();
            final LongSparseArray<ArrayList<Group>> _collectionGroupList = new LongSparseArray<ArrayList<Group>>();
            final LongSparseArray<ArrayList<Area>> _collectionAreas = new LongSparseArray<ArrayList<Area>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // Here the key is read as a nullable Long. A NULL shortId skips map registration,
              // and the second pass then gives that row empty lists instead of a lookup.
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey != null) {
                if (!_collectionPicturesList.containsKey(_tmpKey)) {
                  _collectionPicturesList.put(_tmpKey, new ArrayList<MediaEntity>());
                }
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionLinkItemList.containsKey(_tmpKey_1)) {
                  _collectionLinkItemList.put(_tmpKey_1, new ArrayList<LinkItem>());
                }
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionGroupList.containsKey(_tmpKey_2)) {
                  _collectionGroupList.put(_tmpKey_2, new ArrayList<Group>());
                }
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_3 != null) {
                if (!_collectionAreas.containsKey(_tmpKey_3)) {
                  _collectionAreas.put(_tmpKey_3, new ArrayList<Area>());
                }
              }
            }
            // Rewind, then run the four relation queries while the trip cursor stays open and
            // untouched.
            _cursor.moveToPosition(-1);
            // The helpers run in the order media, links, groups, areas. Each is independent, so
            // the order only decides which query runs first within the transaction.
            __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(_collectionPicturesList);
            __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(_collectionLinkItemList);
            __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(_collectionGroupList);
            __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(_collectionAreas);
            final TripWithAll _result;
            // Only the first row becomes the result; the query filters on one shortId value.
            if (_cursor.moveToFirst()) {
              final TripEntity _tmpTripEntity;
              // The trip entity is built unless every one of the 26 columns is NULL. In that case
              // the TripWithAll carries a null entity next to its lists.
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfGrading) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfElevationGain) && _cursor.isNull(_cursorIndexOfTransportGeneral) && _cursor.isNull(_cursorIndexOfTransportPublic) && _cursor.isNull(_cursorIndexOfDurationDays) && _cursor.isNull(_cursorIndexOfDurationHours) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfAccessibilities) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfAccessibilityDescription))) {
                final long _tmpShortId;
                // Inside this branch the field mapping matches getTrip, so the embedded entity
                // equals what getTrip would emit for the same row.
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final String _tmpActivityType;
                if (_cursor.isNull(_cursorIndexOfActivityType)) {
                  _tmpActivityType = null;
                } else {
                  _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                }
                final String _tmpGrading;
                if (_cursor.isNull(_cursorIndexOfGrading)) {
                  _tmpGrading = null;
                } else {
                  _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
                }
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                  _tmpPath = null;
                } else {
                  _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDirection;
                if (_cursor.isNull(_cursorIndexOfDirection)) {
                  _tmpDirection = null;
                } else {
                  _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                }
                final String _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                  _tmpSeason = null;
                } else {
                  _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                }
                final Integer _tmpElevationGain;
                if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                  _tmpElevationGain = null;
                } else {
                  _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
                }
                final String _tmpTransportGeneral;
                if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                  _tmpTransportGeneral = null;
                } else {
                  _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
                }
                final String _tmpTransportPublic;
                if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                  _tmpTransportPublic = null;
                } else {
                  _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
                }
                final Integer _tmpDurationDays;
                if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                  _tmpDurationDays = null;
                } else {
                  _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
                }
                final Integer _tmpDurationHours;
                if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                  _tmpDurationHours = null;
                } else {
                  _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
                }
                final Integer _tmpDurationMinutes;
                if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                  _tmpDurationMinutes = null;
                } else {
                  _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                }
                final List<String> _tmpAccessibilities;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
                }
                _tmpAccessibilities = __converters.jsonToList(_tmp);
                final boolean _tmpFailedToLoad;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_1 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_2 != 0;
                final boolean _tmpIsOffline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp_3 != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_4 != 0;
                final boolean _tmpDetailsLoaded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp_5 != 0;
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              } else {
                _tmpTripEntity = null;
              }
              final ArrayList<MediaEntity> _tmpPicturesListCollection;
              final Long _tmpKey_4;
              // The key is re-read per relation instead of once. A non-null key picks up the list
              // filled by the media helper.
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_4 != null) {
                _tmpPicturesListCollection = _collectionPicturesList.get(_tmpKey_4);
              } else {
                // A fresh empty list stands in when the key is NULL, so the pictures list handed
                // on is empty rather than null in that case.
                _tmpPicturesListCollection = new ArrayList<MediaEntity>();
              }
              final ArrayList<LinkItem> _tmpLinkItemListCollection;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_5 != null) {
                _tmpLinkItemListCollection = _collectionLinkItemList.get(_tmpKey_5);
              } else {
                _tmpLinkItemListCollection = new ArrayList<LinkItem>();
              }
              final ArrayList<Group> _tmpGroupListCollection;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_6 != null) {
                _tmpGroupListCollection = _collectionGroupList.get(_tmpKey_6);
              } else {
                _tmpGroupListCollection = new ArrayList<Group>();
              }
              final ArrayList<Area> _tmpAreasCollection;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_7 != null) {
                _tmpAreasCollection = _collectionAreas.get(_tmpKey_7);
              } else {
                _tmpAreasCollection = new ArrayList<Area>();
              }
              // Combines the entity, or null, with the four relation lists into the single emitted
              // value.
              _result = new TripWithAll(_tmpTripEntity,_tmpPicturesListCollection,_tmpLinkItemListCollection,_tmpGroupListCollection,_tmpAreasCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one trip with only its link items attached. It observes the trip, junction and link
  // tables, so it emits again when links change.
  @Override
  public Flow<TripWithLinks> getTripWithLinks(final long id) {
    final String _sql = "SELECT * FROM trip WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Three tables are observed, not the full set used by getTripWithAll, so media or group
    // changes do not wake this Flow.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"trip_to_linkItem", "linkItem",
        "trip"}, new Callable<TripWithLinks>() {
      @Override
      @NonNull
      public TripWithLinks call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            // A single map is needed here because only the link relation is loaded.
            final LongSparseArray<ArrayList<LinkItem>> _collectionLinkItemList = new LongSparseArray<ArrayList<LinkItem>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey != null) {
                if (!_collectionLinkItemList.containsKey(_tmpKey)) {
                  _collectionLinkItemList.put(_tmpKey, new ArrayList<LinkItem>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // One joined query loads all link items for the key collected in the first pass.
            __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(_collectionLinkItemList);
            final TripWithLinks _result;
            if (_cursor.moveToFirst()) {
              final TripEntity _tmpTripEntity;
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfGrading) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfElevationGain) && _cursor.isNull(_cursorIndexOfTransportGeneral) && _cursor.isNull(_cursorIndexOfTransportPublic) && _cursor.isNull(_cursorIndexOfDurationDays) && _cursor.isNull(_cursorIndexOfDurationHours) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfAccessibilities) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfAccessibilityDescription))) {
                final long _tmpShortId;
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final String _tmpActivityType;
                if (_cursor.isNull(_cursorIndexOfActivityType)) {
                  _tmpActivityType = null;
                } else {
                  _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                }
                final String _tmpGrading;
                if (_cursor.isNull(_cursorIndexOfGrading)) {
                  _tmpGrading = null;
                } else {
                  _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
                }
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                  _tmpPath = null;
                } else {
                  _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDirection;
                if (_cursor.isNull(_cursorIndexOfDirection)) {
                  _tmpDirection = null;
                } else {
                  _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                }
                final String _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                  _tmpSeason = null;
                } else {
                  _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
                }
                final Integer _tmpElevationGain;
                if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                  _tmpElevationGain = null;
                } else {
                  _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
                }
                final String _tmpTransportGeneral;
                if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                  _tmpTransportGeneral = null;
                } else {
                  _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
                }
                final String _tmpTransportPublic;
                if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                  _tmpTransportPublic = null;
                } else {
                  _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
                }
                final Integer _tmpDurationDays;
                if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                  _tmpDurationDays = null;
                } else {
                  _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
                }
                final Integer _tmpDurationHours;
                if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                  _tmpDurationHours = null;
                } else {
                  _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
                }
                final Integer _tmpDurationMinutes;
                if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                  _tmpDurationMinutes = null;
                } else {
                  _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
                }
                final List<String> _tmpAccessibilities;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
                }
                _tmpAccessibilities = __converters.jsonToList(_tmp);
                final boolean _tmpFailedToLoad;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_1 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_2 != 0;
                final boolean _tmpIsOffline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp_3 != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_4 != 0;
                final boolean _tmpDetailsLoaded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp_5 != 0;
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              } else {
                _tmpTripEntity = null;
              }
              final ArrayList<LinkItem> _tmpLinkItemListCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_1 != null) {
                _tmpLinkItemListCollection = _collectionLinkItemList.get(_tmpKey_1);
              } else {
                _tmpLinkItemListCollection = new ArrayList<LinkItem>();
              }
              // The result pairs the entity, or null when every column was NULL, with the link
              // list, which is empty when the trip has no links.
              _result = new TripWithLinks(_tmpTripEntity,_tmpLinkItemListCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend one-shot read of a trip by shortId. It returns null when absent, can be cancelled, and
  // releases its pooled query right after the read.
  @Override
  public Object getSingleTrip(final long id, final Continuation<? super TripEntity> $completion) {
    final String _sql = "SELECT * FROM trip WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets the query stop early if the calling coroutine is cancelled while SQLite is
    // still running it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TripEntity>() {
      @Override
      @Nullable
      public TripEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // A single-pass read, so the cursor is not copied.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final TripEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _result = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in the same finally as the cursor close, because this query object is never
            // reused after this call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend one-shot read of a trip with its saved item and recommendation lists. It returns null
  // when no trip has that id.
  @Override
  public Object getTripWithBookmark(final long id,
      final Continuation<? super TripWithBookmark> $completion) {
    final String _sql = "SELECT * FROM trip WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TripWithBookmark>() {
      @Override
      @NonNull
      public TripWithBookmark call() throws Exception {
        __db.beginTransaction();
        try {
          // Copying is allowed because the relation helpers run between the two passes over this
          // cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<TripRecommendedPoi>> _collectionRecommendedPoi = new LongSparseArray<ArrayList<TripRecommendedPoi>>();
            final LongSparseArray<ArrayList<TripRecommendedCabin>> _collectionRecommendedCabins = new LongSparseArray<ArrayList<TripRecommendedCabin>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              // Registers the key with a null placeholder so the saved-item helper knows which
              // shortId to query.
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedPoi.containsKey(_tmpKey_1)) {
                _collectionRecommendedPoi.put(_tmpKey_1, new ArrayList<TripRecommendedPoi>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedCabins.containsKey(_tmpKey_2)) {
                _collectionRecommendedCabins.put(_tmpKey_2, new ArrayList<TripRecommendedCabin>());
              }
            }
            _cursor.moveToPosition(-1);
            // The helpers fill the three maps in place. Nothing is returned; the second pass reads
            // the results from the maps.
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(_collectionRecommendedPoi);
            __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(_collectionRecommendedCabins);
            final TripWithBookmark _result;
            // Only the first row is used; the query filters on one shortId.
            if (_cursor.moveToFirst()) {
              final TripEntity _tmpTripEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              // The saved item is null when no saved row carried this shortId. If several did, the
              // helper keeps the last one it read.
              final SavedItem _tmpSavedItem;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_3);
              final ArrayList<TripRecommendedPoi> _tmpRecommendedPoiCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedPoiCollection = _collectionRecommendedPoi.get(_tmpKey_4);
              final ArrayList<TripRecommendedCabin> _tmpRecommendedCabinsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedCabinsCollection = _collectionRecommendedCabins.get(_tmpKey_5);
              _result = new TripWithBookmark(_tmpTripEntity,_tmpSavedItem,_tmpRecommendedPoiCollection,_tmpRecommendedCabinsCollection);
            } else {
              // A missing trip yields null even though the relation maps were prepared; they were
              // simply empty.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released once the read finishes, because this suspend call does
            // not repeat.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flow form of the bounding-box read that attaches saved items and recommendations to each trip.
  // It emits again when trips, saved items or either recommendation table change.
  @Override
  public Flow<List<TripWithBookmark>> getTripWithBookmarkInBBox(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    final String _sql = "SELECT * FROM trip WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ? ORDER BY shortId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // Watching the saved-item table means bookmarking a trip inside the box re-emits the whole
    // list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems", "trip_recommended_poi",
        "trip_recommended_cabin", "trip"}, new Callable<List<TripWithBookmark>>() {
      @Override
      @NonNull
      public List<TripWithBookmark> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfGrading = CursorUtil.getColumnIndexOrThrow(_cursor, "grading");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGain");
            final int _cursorIndexOfTransportGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "transportGeneral");
            final int _cursorIndexOfTransportPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "transportPublic");
            final int _cursorIndexOfDurationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationDays");
            final int _cursorIndexOfDurationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHours");
            final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<TripRecommendedPoi>> _collectionRecommendedPoi = new LongSparseArray<ArrayList<TripRecommendedPoi>>();
            final LongSparseArray<ArrayList<TripRecommendedCabin>> _collectionRecommendedCabins = new LongSparseArray<ArrayList<TripRecommendedCabin>>();
            // Keys are collected for every trip in the box, so the helpers can split very large
            // boxes into chunks if the key count exceeds the bind limit.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedPoi.containsKey(_tmpKey_1)) {
                _collectionRecommendedPoi.put(_tmpKey_1, new ArrayList<TripRecommendedPoi>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionRecommendedCabins.containsKey(_tmpKey_2)) {
                _collectionRecommendedCabins.put(_tmpKey_2, new ArrayList<TripRecommendedCabin>());
              }
            }
            // Rewinds after the key pass so the mapping loop starts again at the first trip in
            // shortId order.
            _cursor.moveToPosition(-1);
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(_collectionRecommendedPoi);
            __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(_collectionRecommendedCabins);
            final List<TripWithBookmark> _result = new ArrayList<TripWithBookmark>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TripWithBookmark _item;
              final TripEntity _tmpTripEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final String _tmpGrading;
              if (_cursor.isNull(_cursorIndexOfGrading)) {
                _tmpGrading = null;
              } else {
                _tmpGrading = _cursor.getString(_cursorIndexOfGrading);
              }
              final int _tmpDistance;
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              final String _tmpSeason;
              if (_cursor.isNull(_cursorIndexOfSeason)) {
                _tmpSeason = null;
              } else {
                _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              }
              final Integer _tmpElevationGain;
              if (_cursor.isNull(_cursorIndexOfElevationGain)) {
                _tmpElevationGain = null;
              } else {
                _tmpElevationGain = _cursor.getInt(_cursorIndexOfElevationGain);
              }
              final String _tmpTransportGeneral;
              if (_cursor.isNull(_cursorIndexOfTransportGeneral)) {
                _tmpTransportGeneral = null;
              } else {
                _tmpTransportGeneral = _cursor.getString(_cursorIndexOfTransportGeneral);
              }
              final String _tmpTransportPublic;
              if (_cursor.isNull(_cursorIndexOfTransportPublic)) {
                _tmpTransportPublic = null;
              } else {
                _tmpTransportPublic = _cursor.getString(_cursorIndexOfTransportPublic);
              }
              final Integer _tmpDurationDays;
              if (_cursor.isNull(_cursorIndexOfDurationDays)) {
                _tmpDurationDays = null;
              } else {
                _tmpDurationDays = _cursor.getInt(_cursorIndexOfDurationDays);
              }
              final Integer _tmpDurationHours;
              if (_cursor.isNull(_cursorIndexOfDurationHours)) {
                _tmpDurationHours = null;
              } else {
                _tmpDurationHours = _cursor.getInt(_cursorIndexOfDurationHours);
              }
              final Integer _tmpDurationMinutes;
              if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                _tmpDurationMinutes = null;
              } else {
                _tmpDurationMinutes = _cursor.getInt(_cursorIndexOfDurationMinutes);
              }
              final List<String> _tmpAccessibilities;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              _tmpAccessibilities = __converters.jsonToList(_tmp);
              final boolean _tmpFailedToLoad;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_1 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_2 != 0;
              final boolean _tmpIsOffline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_3 != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_4 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_5 != 0;
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              _tmpTripEntity = new TripEntity(_tmpShortId,_tmpName,_tmpPrimaryPictureUri,_tmpActivityType,_tmpGrading,_tmpDistance,_tmpPath,_tmpLat,_tmpLng,_tmpUnixTime,_tmpDescription,_tmpDirection,_tmpSeason,_tmpElevationGain,_tmpTransportGeneral,_tmpTransportPublic,_tmpDurationDays,_tmpDurationHours,_tmpDurationMinutes,_tmpAccessibilities,_tmpFailedToLoad,_tmpIsLoading,_tmpIsOffline,_tmpForceUpdate,_tmpDetailsLoaded,_tmpAccessibilityDescription);
              final SavedItem _tmpSavedItem;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_3);
              final ArrayList<TripRecommendedPoi> _tmpRecommendedPoiCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedPoiCollection = _collectionRecommendedPoi.get(_tmpKey_4);
              final ArrayList<TripRecommendedCabin> _tmpRecommendedCabinsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              _tmpRecommendedCabinsCollection = _collectionRecommendedCabins.get(_tmpKey_5);
              _item = new TripWithBookmark(_tmpTripEntity,_tmpSavedItem,_tmpRecommendedPoiCollection,_tmpRecommendedCabinsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend check of whether the given trip has forceUpdate set to 1. It returns 1 when it does
  // and 0 when the trip is missing or the flag is 0.
  @Override
  public Object needToForceRefresh(final long id, final Continuation<? super Integer> $completion) {
    // Only the stored value 1 matches; a row holding 2 would not count here, even though entity
    // reads treat any non-zero value as true.
    final String _sql = "SELECT COUNT(*) FROM trip WHERE shortId = ? AND forceUpdate = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this query without a transaction wrapper, and the callable opens none
    // either, unlike the other suspend reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the result is the count, 0 or 1 when shortId
          // values are unique.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Suspend check that returns 1 when the trip's stored unixTime is greater than or equal to the
  // given value. For example, a stored 1000 against 900 gives 1, and against 1001 gives 0.
  @Override
  public Object needToTimeRefresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // The comparison is inclusive: a stored time equal to the bound still counts.
    final String _sql = "SELECT COUNT(*) FROM trip WHERE shortId = ? AND unixTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // timeout is bound as the lower bound for unixTime and compared directly, so it must use the
    // same unit as the stored times.
    _statement.bindLong(_argIndex, timeout);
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
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Blocking count of trips whose unixTime is strictly greater than the given value. With stored
  // times 5, 10 and 15 and date 10, the result is 1.
  @Override
  public int countTripsNewerThan(final long date) {
    final String _sql = "SELECT COUNT(*) FROM trip WHERE unixTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The assertion runs before the query so this blocking read is not started inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read as a primitive int, and 0 is the fallback when no row comes back.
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

  // Blocking read of the POI ids recommended for one trip, in whatever order SQLite returns them,
  // since the SQL has no ORDER BY.
  @Override
  public List<Long> getRecommendedPois(final long id) {
    final String _sql = "SELECT poiId FROM trip_recommended_poi WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count and filled with one boxed id per row.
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
      _statement.release();
    }
  }

  // Blocking read of the cabin ids recommended for one trip, mirroring getRecommendedPois.
  @Override
  public List<Long> getRecommendedCabins(final long id) {
    final String _sql = "SELECT cabinId FROM trip_recommended_cabin WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      _statement.release();
    }
  }

  // Flow of the recommended POI ids for one trip. It observes only the POI recommendation table
  // and runs without a transaction wrapper.
  @Override
  public Flow<List<Long>> getRecommendedPoisFlow(final long id) {
    final String _sql = "SELECT poiId FROM trip_recommended_poi WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag skips the transaction context, and the callable reads in a single pass
    // without opening one itself.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trip_recommended_poi"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the recommended cabin ids for one trip. It emits again when the cabin recommendation
  // table changes.
  @Override
  public Flow<List<Long>> getRecommendedCabinsFlow(final long id) {
    final String _sql = "SELECT cabinId FROM trip_recommended_cabin WHERE tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the cabin recommendation table is observed; changes to the cabin table itself do not
    // wake this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trip_recommended_cabin"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports the converters this DAO needs supplied from outside. The list is empty because the
  // converter is created inside the class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills a map of shortId to saved item from the savedItems table. It is called during the
  // relation reads with null placeholders as values, and writes each found item over its
  // placeholder.
  private void __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(
      @NonNull final LongSparseArray<SavedItem> _map) {
    // An empty map means no trips were read, so no query runs and the caller's map stays as it is.
    if (_map.isEmpty()) {
      return;
    }
    // When the key count exceeds Room's bind-parameter cap, the helper splits the map into smaller
    // chunks and calls this method again on each.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The false flag tells the splitter that each key maps to a single item rather than a list,
      // so it copies each chunk's results back into the caller's map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One IN query over all keys in this map. The savedItems columns come back in a fixed order
    // that the constant indexes below rely on.
    _stringBuilder.append("SELECT `shortId`,`listId`,`itemType`,`coordinate`,`sortOrder` FROM `savedItems` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own key order. The row order of the result does not matter,
    // because each row is matched back by key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex looks up shortId by name; if the column is not found the method returns
      // early and the map keeps its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list: shortId 0, listId 1, itemType 2, coordinate 3,
      // sortOrder 4.
      final int _cursorIndexOfShortId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfItemType = 2;
      final int _cursorIndexOfCoordinate = 3;
      final int _cursorIndexOfSortOrder = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys the caller asked for are filled. Rows for other keys are ignored.
        if (_map.containsKey(_tmpKey)) {
          final SavedItem _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final EntityType _tmpItemType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfItemType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfItemType);
          }
          // The stored type text, or null, becomes an EntityType through the shared converter.
          _tmpItemType = __converters.toItemType(_tmp);
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinate);
          }
          // The coordinate text, or null, becomes a Point through the shared converter.
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _item_1 = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
          // put replaces the value for this key. If several saved rows share one shortId, the last
          // row read is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip lists of POI recommendations. It appends to the lists the caller created, keyed
  // by tripId.
  private void __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(
      @NonNull final LongSparseArray<ArrayList<TripRecommendedPoi>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag marks the values as lists. Each chunk then works on the same list objects
      // the caller holds, so appends land directly in the caller's lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptripRecommendedPoiAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedPoi(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects both columns of the recommendation table for all requested trip ids in one
    // statement.
    _stringBuilder.append("SELECT `tripId`,`poiId` FROM `trip_recommended_poi` WHERE `tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it cannot be found the method returns early and every
      // list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTripId = 0;
      final int _cursorIndexOfPoiId = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns the caller's list for this trip, or null when the row's trip id was not
        // requested, in which case the row is skipped.
        final ArrayList<TripRecommendedPoi> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TripRecommendedPoi _item_1;
          final long _tmpTripId;
          _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
          final long _tmpPoiId;
          _tmpPoiId = _cursor.getLong(_cursorIndexOfPoiId);
          _item_1 = new TripRecommendedPoi(_tmpTripId,_tmpPoiId);
          // Rows are appended in result order, so a trip's list follows the order in which SQLite
          // returned its recommendation rows.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip lists of cabin recommendations, the same way the POI helper does.
  private void __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(
      @NonNull final LongSparseArray<ArrayList<TripRecommendedCabin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptripRecommendedCabinAsnoPriteriaNrkutDataDatabaseEntityTripRecommendedCabin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads tripId and cabinId for every requested trip in one IN query.
    _stringBuilder.append("SELECT `tripId`,`cabinId` FROM `trip_recommended_cabin` WHERE `tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTripId = 0;
      final int _cursorIndexOfCabinId = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Looks up the caller's list for this trip and skips rows whose trip id was not requested.
        final ArrayList<TripRecommendedCabin> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TripRecommendedCabin _item_1;
          final long _tmpTripId;
          _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
          final long _tmpCabinId;
          _tmpCabinId = _cursor.getLong(_cursorIndexOfCabinId);
          _item_1 = new TripRecommendedCabin(_tmpTripId,_tmpCabinId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip media lists by joining the trip-to-media table with media. A media row linked
  // to several requested trips is added to each of their lists.
  private void __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(
      @NonNull final LongSparseArray<ArrayList<MediaEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The seven media columns come first and the junction tripId last. That is why the key sits at
    // position 7, after media indexes 0 to 6.
    _stringBuilder.append("SELECT `media`.`id` AS `id`,`media`.`url` AS `url`,`media`.`caption` AS `caption`,`media`.`photographerName` AS `photographerName`,`media`.`photographerEmail` AS `photographerEmail`,`media`.`order` AS `order`,`media`.`tags` AS `tags`,_junction.`tripId` FROM `trip_to_media` AS _junction INNER JOIN `media` ON (_junction.`mediaId` = `media`.`id`) WHERE _junction.`tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.tripId;
      final int _itemKeyIndex = 7;
      if (_itemKeyIndex == -1) {
        return;
      }
      // The media columns are read at fixed positions in SELECT order, from id at 0 to tags at 6.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfCaption = 2;
      final int _cursorIndexOfPhotographerName = 3;
      final int _cursorIndexOfPhotographerEmail = 4;
      final int _cursorIndexOfOrder = 5;
      final int _cursorIndexOfTags = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The trip id comes from the junction column, not from the media row, because the same
        // media id can belong to several trips.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns the list the caller created for this trip; rows for unrequested trips are
        // skipped.
        final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MediaEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpPhotographerName;
          if (_cursor.isNull(_cursorIndexOfPhotographerName)) {
            _tmpPhotographerName = null;
          } else {
            _tmpPhotographerName = _cursor.getString(_cursorIndexOfPhotographerName);
          }
          final String _tmpPhotographerEmail;
          if (_cursor.isNull(_cursorIndexOfPhotographerEmail)) {
            _tmpPhotographerEmail = null;
          } else {
            _tmpPhotographerEmail = _cursor.getString(_cursorIndexOfPhotographerEmail);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final List<String> _tmpTags;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTags);
          }
          // Tags text, or null, becomes the media entity's list through the shared converter, the
          // reverse of what the media adapter wrote.
          _tmpTags = __converters.jsonToList(_tmp);
          _item_1 = new MediaEntity(_tmpId,_tmpUrl,_tmpCaption,_tmpPhotographerName,_tmpPhotographerEmail,_tmpOrder,_tmpTags);
          // Media are appended in the order SQLite returns the joined rows. The SQL has no ORDER
          // BY, so sorting by the order column is left to callers.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip link-item lists by joining the trip-to-link table with linkItem, keyed by the
  // junction's tripId.
  private void __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(
      @NonNull final LongSparseArray<ArrayList<LinkItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The four link columns come first and the junction tripId is the fifth column, at index 4.
    _stringBuilder.append("SELECT `linkItem`.`id` AS `id`,`linkItem`.`title` AS `title`,`linkItem`.`url` AS `url`,`linkItem`.`type` AS `type`,_junction.`tripId` FROM `trip_to_linkItem` AS _junction INNER JOIN `linkItem` ON (_junction.`linkItemId` = `linkItem`.`id`) WHERE _junction.`tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.tripId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list: id 0, title 1, url 2, type 3.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfType = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<LinkItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          // Each joined row becomes a link item added to its trip's list. A link shared by two
          // requested trips appears in both.
          _item_1 = new LinkItem(_tmpId,_tmpTitle,_tmpUrl,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip group lists by joining the trip-to-group table with groups.
  private void __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(
      @NonNull final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects id, name, url and logoUrl, then the junction tripId at index 4 as the key.
    _stringBuilder.append("SELECT `groups`.`id` AS `id`,`groups`.`name` AS `name`,`groups`.`url` AS `url`,`groups`.`logoUrl` AS `logoUrl`,_junction.`tripId` FROM `trip_to_group` AS _junction INNER JOIN `groups` ON (_junction.`groupId` = `groups`.`id`) WHERE _junction.`tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.tripId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfLogoUrl = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for trip ids absent from this map, for example ids belonging to another chunk, give
        // a null list and are skipped.
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Group _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          // Builds the group from its four columns and appends it to the trip's list.
          _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills per-trip area lists by joining the trip-to-area table with area. It has the same shape
  // as the link helper.
  private void __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(
      @NonNull final LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The area columns are id, name, url and type, followed by the junction tripId at index 4.
    _stringBuilder.append("SELECT `area`.`id` AS `id`,`area`.`name` AS `name`,`area`.`url` AS `url`,`area`.`type` AS `type`,_junction.`tripId` FROM `trip_to_area` AS _junction INNER JOIN `area` ON (_junction.`areaId` = `area`.`id`) WHERE _junction.`tripId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.tripId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfType = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Area> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Area _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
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
          // Each area row is added to the list of the trip named in its junction row, in the order
          // SQLite returns them.
          _item_1 = new Area(_tmpId,_tmpName,_tmpUrl,_tmpType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
