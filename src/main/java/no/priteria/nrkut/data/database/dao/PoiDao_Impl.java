/*
 * Implements PoiDao on a Room database. It stores poi rows together with their link items, media,
 * groups, areas and poi types, linked through cross-reference tables, and reads them back as
 * single entities, bounding-box lists, counts and composite objects. Single-table writes go
 * through insertion, deletion and shared-statement objects built once in the constructor, and each
 * runs in its own transaction via CoroutinesRoom.execute. Reads that return Flow re-run their
 * query whenever one of their listed tables changes, while suspend reads run once with a
 * cancellation signal. Composite reads collect poi keys from the main cursor, fill per-key
 * collections with the private __fetchRelationship helpers, then build results from a second pass;
 * four multi-step writes run PoiDao's default bodies inside one Room transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import no.priteria.nrkut.data.database.converters.Converters;
import no.priteria.nrkut.data.database.entity.Area;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.LinkItem;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin;
import no.priteria.nrkut.data.database.entity.POIEntity;
import no.priteria.nrkut.data.database.entity.POIWithAll;
import no.priteria.nrkut.data.database.entity.POIWithLinks;
import no.priteria.nrkut.data.database.entity.PoiAreaCrossRef;
import no.priteria.nrkut.data.database.entity.PoiGroupCrossRef;
import no.priteria.nrkut.data.database.entity.PoiLinkItemCrossRef;
import no.priteria.nrkut.data.database.entity.PoiMediaCrossRef;
import no.priteria.nrkut.data.database.entity.PoiPoiTypeCrossRef;
import no.priteria.nrkut.data.database.entity.PoiType;
import no.priteria.nrkut.data.database.entity.PoiWithBookmark;
import no.priteria.nrkut.data.database.entity.SavedItem;
import no.priteria.nrkut.enums.EntityType;

/**
 * Each adapter and shared statement below is created once in the constructor against the same
 * RoomDatabase and reused by every call. The insert adapters differ mainly in their conflict
 * clause, which decides whether an incoming row overwrites an existing one or yields to it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiDao_Impl implements PoiDao {
  // The database that every adapter, query and transaction in this class runs on; each
  // beginTransaction below is paired with an endTransaction on this same object.
  private final RoomDatabase __db;

  // One Converters instance shared by reads and writes here. It turns media tag lists into stored
  // text and back, and turns the savedItems itemType and coordinate strings into EntityType and
  // Point values.
  private final Converters __converters = new Converters();

  // INSERT OR REPLACE adapter for poi, used only by insert. A conflicting row is removed and the
  // new values are written, so every column is overwritten, flags included.
  private final EntityInsertionAdapter<POIEntity> __insertionAdapterOfPOIEntity;

  // INSERT OR IGNORE adapter for poi, used only by insertAll. A row that conflicts with an
  // existing one is skipped, so stored values such as detailsLoaded and isOffline stay as they
  // were.
  private final EntityInsertionAdapter<POIEntity> __insertionAdapterOfPOIEntity_1;

  // Writes linkItem rows with REPLACE, so re-inserting an id refreshes its title, url and type.
  private final EntityInsertionAdapter<LinkItem> __insertionAdapterOfLinkItem;

  // Writes poi-to-linkItem pairs with IGNORE, so inserting the same pair twice leaves a single
  // link and raises no error.
  private final EntityInsertionAdapter<PoiLinkItemCrossRef> __insertionAdapterOfPoiLinkItemCrossRef;

  // Media rows use REPLACE, so a repeated id overwrites url, caption, photographer fields, order
  // and tags.
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Poi-to-media pairs use IGNORE; a pair that conflicts with one already stored is skipped.
  private final EntityInsertionAdapter<PoiMediaCrossRef> __insertionAdapterOfPoiMediaCrossRef;

  // Group rows use REPLACE, so name, url and logoUrl follow the latest insert for that id.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Poi-to-group pairs use IGNORE; a conflicting pair is skipped.
  private final EntityInsertionAdapter<PoiGroupCrossRef> __insertionAdapterOfPoiGroupCrossRef;

  // Area rows use IGNORE, unlike groups: once an area id is stored, later inserts with the same id
  // do not change its name, url or type.
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  // Poi-to-area pairs use IGNORE; a conflicting pair is skipped.
  private final EntityInsertionAdapter<PoiAreaCrossRef> __insertionAdapterOfPoiAreaCrossRef;

  // Poi-to-poiType pairs use REPLACE rather than IGNORE, so a conflicting pair is deleted and
  // written again instead of being skipped.
  private final EntityInsertionAdapter<PoiPoiTypeCrossRef> __insertionAdapterOfPoiPoiTypeCrossRef;

  // PoiType rows use IGNORE, so the first stored name for a type id is the one that remains.
  private final EntityInsertionAdapter<PoiType> __insertionAdapterOfPoiType;

  // Deletes a poi row matched on shortId alone; the other fields of the passed entity play no part
  // in which row goes.
  private final EntityDeletionOrUpdateAdapter<POIEntity> __deletionAdapterOfPOIEntity;

  // Shared statement for deleteAll; acquire and release let repeated calls reuse one compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for updateIsLoading with two parameters: the flag as 1 or 0 first, then the
  // shortId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  // Shared statement for updateFailedToLoad, bound the same way: flag first, shortId second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  // Shared statement for setOffline; the flag it writes decides whether deleteAll later keeps the
  // row.
  private final SharedSQLiteStatement __preparedStmtOfSetOffline;

  // Builds every adapter and shared statement up front. Each pairs an SQL string, returned from
  // createQuery, with the code that binds values into it.
  public PoiDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies the SQL once and a bind method that Room calls for every
    // entity it inserts through that adapter.
    this.__insertionAdapterOfPOIEntity = new EntityInsertionAdapter<POIEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind positions used below: shortId is 1, name 2, up to
        // isOffline at 16. Adding a column means updating this list, the placeholder count and
        // every bind index together.
        return "INSERT OR REPLACE INTO `poi` (`shortId`,`name`,`primaryType`,`primaryPictureUri`,`lat`,`lng`,`masl`,`description`,`unixTime`,`detailsLoaded`,`forceUpdate`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`isOffline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final POIEntity entity) {
        // shortId, lat, lng, masl, unixTime and the flags come from primitive getters and are
        // bound directly; only the nullable text fields and the visitor count go through null
        // branches.
        stmt.bindLong(1, entity.getShortId());
        // A null value must go through bindNull rather than bindString, which does not accept
        // null; the same pattern repeats for every nullable text field in these adapters.
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPrimaryType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPrimaryType());
        }
        if (entity.getPrimaryPictureUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPrimaryPictureUri());
        }
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLng());
        stmt.bindDouble(7, entity.getMasl());
        if (entity.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getDescription());
        }
        stmt.bindLong(9, entity.getUnixTime());
        // Booleans are stored as integers: true becomes 1 and false 0. The read paths turn any
        // nonzero value back into true.
        final int _tmp = entity.getDetailsLoaded() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = entity.getForceUpdate() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getFailedToLoad() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isLoading() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getLastVisitedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getLastVisitedAt());
        }
        // numberOfVisitorsTotal is a boxed number, so a missing count is stored as NULL rather
        // than as 0.
        if (entity.getNumberOfVisitorsTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getNumberOfVisitorsTotal());
        }
        // isOffline at position 16 is the column deleteAll tests, so a poi inserted with isOffline
        // true survives deleteAll.
        final int _tmp_4 = entity.isOffline() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
      }
    };
    this.__insertionAdapterOfPOIEntity_1 = new EntityInsertionAdapter<POIEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and binding as the REPLACE adapter above; only the conflict clause
        // differs, so both bind methods must stay in step whenever the poi table changes.
        return "INSERT OR IGNORE INTO `poi` (`shortId`,`name`,`primaryType`,`primaryPictureUri`,`lat`,`lng`,`masl`,`description`,`unixTime`,`detailsLoaded`,`forceUpdate`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`isOffline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final POIEntity entity) {
        stmt.bindLong(1, entity.getShortId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPrimaryType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPrimaryType());
        }
        if (entity.getPrimaryPictureUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPrimaryPictureUri());
        }
        stmt.bindDouble(5, entity.getLat());
        stmt.bindDouble(6, entity.getLng());
        stmt.bindDouble(7, entity.getMasl());
        if (entity.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getDescription());
        }
        stmt.bindLong(9, entity.getUnixTime());
        final int _tmp = entity.getDetailsLoaded() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = entity.getForceUpdate() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getFailedToLoad() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isLoading() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (entity.getLastVisitedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getLastVisitedAt());
        }
        if (entity.getNumberOfVisitorsTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getNumberOfVisitorsTotal());
        }
        final int _tmp_4 = entity.isOffline() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
      }
    };
    this.__insertionAdapterOfLinkItem = new EntityInsertionAdapter<LinkItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `linkItem` (`id`,`title`,`url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LinkItem entity) {
        // id is a primitive long and is always bound; title, url and type may each be stored as
        // NULL.
        stmt.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getUrl());
        }
        if (entity.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getType());
        }
      }
    };
    this.__insertionAdapterOfPoiLinkItemCrossRef = new EntityInsertionAdapter<PoiLinkItemCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the two ids are stored; this pair is what the link-item relationship query joins on
        // to attach link items to a poi.
        return "INSERT OR IGNORE INTO `poi_to_linkItem` (`poiId`,`linkItemId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiLinkItemCrossRef entity) {
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getLinkItemId());
      }
    };
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `order` is backquoted because ORDER is an SQL keyword; tags are kept as one text column
        // produced by the converter.
        return "INSERT OR REPLACE INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MediaEntity entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUrl());
        }
        if (entity.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCaption());
        }
        if (entity.getPhotographerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPhotographerName());
        }
        if (entity.getPhotographerEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPhotographerEmail());
        }
        // order is stored as a plain integer. The relationship read below loads it as a field but
        // applies no ORDER BY.
        stmt.bindLong(6, entity.getOrder());
        // The tag list is turned into a single string by Converters.listToJson; if that returns
        // null, the column is stored as NULL.
        final String _tmp = __converters.listToJson(entity.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPoiMediaCrossRef = new EntityInsertionAdapter<PoiMediaCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Links a poi to a media row; with IGNORE, the first copy of a repeated pair is the one
        // kept.
        return "INSERT OR IGNORE INTO `poi_to_media` (`poiId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiMediaCrossRef entity) {
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getMediaId());
      }
    };
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `groups` is the table the group relationship query reads from; REPLACE lets the latest
        // group details win.
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Group entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getUrl());
        }
        if (entity.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getLogoUrl());
        }
      }
    };
    this.__insertionAdapterOfPoiGroupCrossRef = new EntityInsertionAdapter<PoiGroupCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `poi_to_group` (`poiId`,`groupId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiGroupCrossRef entity) {
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getGroupId());
      }
    };
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With IGNORE, a second insert of a known area id reports -1 for that row in
        // insertAllAreas and leaves the stored area unchanged.
        return "INSERT OR IGNORE INTO `area` (`id`,`name`,`url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Area entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getUrl());
        }
        if (entity.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getType());
        }
      }
    };
    this.__insertionAdapterOfPoiAreaCrossRef = new EntityInsertionAdapter<PoiAreaCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `poi_to_area` (`poiId`,`areaId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiAreaCrossRef entity) {
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getAreaId());
      }
    };
    this.__insertionAdapterOfPoiPoiTypeCrossRef = new EntityInsertionAdapter<PoiPoiTypeCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `poi_to_poiType` (`poiId`,`poiTypeId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiPoiTypeCrossRef entity) {
        stmt.bindLong(1, entity.getPoiId());
        // poiTypeId is text, matching the text id of poiType, and may be bound as NULL.
        if (entity.getPoiTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPoiTypeId());
        }
      }
    };
    this.__insertionAdapterOfPoiType = new EntityInsertionAdapter<PoiType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `poiType` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiType entity) {
        // PoiType ids are strings and may be NULL; the relationship query joins
        // poi_to_poiType.poiTypeId against this id.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfPOIEntity = new EntityDeletionOrUpdateAdapter<POIEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only shortId is bound, so delete removes whichever row has that key, even if the other
        // fields of the passed entity differ from what is stored.
        return "DELETE FROM `poi` WHERE `shortId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final POIEntity entity) {
        stmt.bindLong(1, entity.getShortId());
      }
    };
    // Shared statements have no bind method; each caller binds its parameters after acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes only rows whose isOffline flag is 0; pois marked by setOffline(id, true) are
        // kept.
        final String _query = "DELETE from poi where isOffline=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag and parameter 2 the shortId, matching the bind order in
        // updateIsLoading.
        final String _query = "UPDATE poi SET isLoading=? WHERE shortId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE poi SET failedToLoad=? WHERE shortId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE poi SET isOffline=? WHERE shortId=?";
        return _query;
      }
    };
  }

  // Inserts or overwrites one poi and resumes with the rowid SQLite reports for it. Because the
  // adapter uses REPLACE, an existing row with the same key is replaced wholesale, not merged
  // field by field.
  @Override
  public Object insert(final POIEntity poi, final Continuation<? super Long> continuation) {
    // true routes the work to Room's transaction dispatcher, as used for writes. The Callable runs
    // there and its return value resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPOIEntity.insertAndReturnId(poi);
          // Marks the transaction for commit; if an exception skips this line, endTransaction
          // rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction sits in finally so the transaction is closed even when the insert
          // throws, after which the exception reaches the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts a batch with the IGNORE adapter inside one transaction: pois already present keep
  // their stored values, new ones are added, and an exception rolls back the whole batch. An empty
  // list just commits an empty transaction.
  @Override
  public Object insertAll(final List<POIEntity> pois, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPOIEntity_1.insert(pois);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with one rowid per input item, in input order. Because the adapter uses REPLACE, a
  // repeated id still yields a rowid rather than -1.
  @Override
  public Object insertAllLinkItems(final List<LinkItem> linkItems,
      final Continuation<? super List<Long>> continuation) {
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
    }, continuation);
  }

  // Stores link pairs without returning ids. IGNORE skips pairs already stored, so calling it
  // again with the same pairs adds nothing.
  @Override
  public Object insertAllLinkRefs(final List<PoiLinkItemCrossRef> crossRefs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPoiLinkItemCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores media rows with REPLACE and resumes with their rowids in input order.
  @Override
  public Object insertAllMedia(final List<MediaEntity> media,
      final Continuation<? super List<Long>> continuation) {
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
    }, continuation);
  }

  // Resumes with one value per input pair: the new rowid, or -1 where IGNORE skipped a pair that
  // was already stored.
  @Override
  public Object insertAllMediaRefs(final List<PoiMediaCrossRef> crossRefs,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPoiMediaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Groups are written with REPLACE; the returned list holds one rowid per input group, in input
  // order.
  @Override
  public Object insertAllGroups(final List<Group> groups,
      final Continuation<? super List<Long>> continuation) {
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
    }, continuation);
  }

  // Same shape as insertAllMediaRefs but for groups: -1 marks a pair that was already stored.
  @Override
  public Object insertAllGroupRefs(final List<PoiGroupCrossRef> crossRefs,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPoiGroupCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Areas use IGNORE, so a returned -1 means that area id was already present and its stored
  // fields were kept.
  @Override
  public Object insertAllAreas(final List<Area> areas, final Continuation<? super List<Long>> continuation) {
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
    }, continuation);
  }

  // Area pairs with IGNORE semantics, one result per input pair, -1 for a skipped duplicate.
  @Override
  public Object insertAllAreaRefs(final List<PoiAreaCrossRef> crossRefs,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPoiAreaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes poi-to-poiType pairs with REPLACE and resumes with nothing; all pairs in the list
  // commit together or not at all.
  @Override
  public Object insertAllPoiTypeRefs(final List<PoiPoiTypeCrossRef> crossRefs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPoiPoiTypeCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // PoiType rows with IGNORE: a type id that is already stored yields -1 and keeps its stored
  // name.
  @Override
  public Object insertAllPoiTypes(final List<PoiType> items,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPoiType.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by shortId in its own transaction; a poi that is not stored gives a zero-row delete
  // and no error.
  @Override
  public Object delete(final POIEntity poi, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPOIEntity.handle(poi);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs PoiDao's default deleteAllAndInsertTransaction body inside
  // RoomDatabaseKt.withTransaction, so the DAO calls that body makes share one transaction and
  // roll back together if any of them throws.
  @Override
  public Object deleteAllAndInsertTransaction(final List<POIEntity> pois,
      final Continuation<? super Unit> continuation) {
    // The lambda parameter named __db is the Continuation handed to the suspending block, not the
    // database; it shadows the field and is passed on as the last argument so the default body can
    // suspend.
    return RoomDatabaseKt.withTransaction(__db, (__db) -> PoiDao.DefaultImpls.deleteAllAndInsertTransaction(PoiDao_Impl.this, pois, __db), continuation);
  }

  // Wraps PoiDao's default refresh body for the given id and timeTillExpired in one transaction
  // and resumes with the Integer that body produces.
  @Override
  public Object refresh(final long id, final long timeTillExpired,
      final Continuation<? super Integer> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__db) -> PoiDao.DefaultImpls.refresh(PoiDao_Impl.this, id, timeTillExpired, __db), continuation);
  }

  // Hands the poi and its five related lists to PoiDao's default insertObjectGraph body inside one
  // transaction, so whatever writes that body makes commit or roll back as a unit.
  @Override
  public Object insertObjectGraph(final POIEntity poi, final List<LinkItem> linkItems,
      final List<MediaEntity> media, final List<Group> groups, final List<PoiType> poiTypes,
      final List<Area> areas, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__db) -> PoiDao.DefaultImpls.insertObjectGraph(PoiDao_Impl.this, poi, linkItems, media, groups, poiTypes, areas, __db), continuation);
  }

  // Passes the list of poi-and-types pairs to the default insertAllWithPoiTypes body, again inside
  // a single transaction.
  @Override
  public Object insertAllWithPoiTypes(
      final List<? extends Pair<POIEntity, ? extends List<PoiType>>> poiWithTypesList,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__db) -> PoiDao.DefaultImpls.insertAllWithPoiTypes(PoiDao_Impl.this, poiWithTypesList, __db), continuation);
  }

  // Clears non-offline pois through the shared statement. The statement is acquired before the
  // transaction starts and released only after it ends.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a fresh one if it is already in use;
        // release in finally hands it back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so deleteAll does not report how many pois were
          // removed.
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

  // Sets isLoading for one poi. Binding happens before the transaction starts, and an unknown
  // poiId updates zero rows without raising an error.
  @Override
  public Object updateIsLoading(final long poiId, final boolean isLoading,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, matching how the insert adapters write flags. Example:
        // isLoading true with poiId 42 runs UPDATE poi SET isLoading=1 WHERE shortId=42.
        final int _tmp = isLoading ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, poiId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIsLoading.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same pattern as updateIsLoading, for the failedToLoad column.
  @Override
  public Object updateFailedToLoad(final long poiId, final boolean failedToLoad,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        final int _tmp = failedToLoad ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, poiId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFailedToLoad.release(_stmt);
        }
      }
    }, continuation);
  }

  // Marks or unmarks one poi as offline; rows with the flag at 1 are the ones deleteAll leaves in
  // place.
  @Override
  public Object setOffline(final long poiId, final boolean isOffline,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOffline.acquire();
        int _argIndex = 1;
        final int _tmp = isOffline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, poiId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetOffline.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts pois whose primaryType is in the given list and resumes with that count. The SQL is
  // assembled per call because the number of placeholders depends on the list size.
  @Override
  public Object getActivePOIs(final List<String> types,
      final Continuation<? super Integer> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(*) from poi where primaryType in (");
    final int _inputSize = types.size();
    // appendPlaceholders writes one ? per type, separated by commas; for three types the clause
    // reads primaryType in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders written, since RoomSQLiteQuery
    // sizes its bind slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null entry is bound as NULL, which never matches under IN, so it adds nothing to the
    // count. An empty list yields in (), which SQLite accepts and which matches no row, giving 0.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // false for the transaction flag at 863 marks this as a plain read; the query runs
        // directly against __db.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns one row, so the first row holds the number; the null branches return
          // null if no value is present.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally suits a read that
          // runs once; the Flow reads below release theirs only in finalize.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the poi with shortId plus its poi types, media, link items, groups and areas,
  // re-querying whenever any of the eleven listed tables changes. Emits null when no poi row
  // matches.
  @Override
  public Flow<POIWithAll> getPOIWithAll(final long shortId) {
    final String _sql = "SELECT * from poi where shortId=?";
    // The statement is bound once here and reused for every re-run of the Flow, which is why it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    // The table list drives invalidation: editing any relation table, such as adding a media pair,
    // re-emits the whole composite.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"poi_to_poiType",
        "poiType","poi_to_media","media","poi_to_linkItem","linkItem","poi_to_group","groups","poi_to_area","area","poi"}, new Callable<POIWithAll>() {
      @Override
      @Nullable
      public POIWithAll call() throws Exception {
        // Reading the poi row and the five relation queries inside one transaction keeps them
        // consistent with each other; setTransactionSuccessful is reached only after the result is
        // fully built.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once; getColumnIndexOrThrow fails at once if
            // the cursor lacks a column this mapping expects.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            // Each map goes from poi shortId to the list that will receive that poi's related
            // rows; the lists are created here and filled in place by the fetch helpers.
            final LongSparseArray<ArrayList<PoiType>> _collectionPoiType = new LongSparseArray<ArrayList<PoiType>>();
            final LongSparseArray<ArrayList<MediaEntity>> _collectionMedia = new LongSparseArray<ArrayList<MediaEntity>>();
            final LongSparseArray<ArrayList<LinkItem>> _collectionLinkItem = new LongSparseArray<ArrayList<LinkItem>>();
            final LongSparseArray<ArrayList<Group>> _collectionGroups = new LongSparseArray<ArrayList<Group>>();
            final LongSparseArray<ArrayList<Area>> _collectionArea = new LongSparseArray<ArrayList<Area>>();
            // First pass: register an empty list per shortId in each of the five maps. A NULL
            // shortId gets no entry and later falls back to an empty list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<PoiType> _tmpPoiTypeCollection = _collectionPoiType.get(_tmpKey);
                if (_tmpPoiTypeCollection == null) {
                  _tmpPoiTypeCollection = new ArrayList<PoiType>();
                  _collectionPoiType.put(_tmpKey, _tmpPoiTypeCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
                if (_tmpMediaCollection == null) {
                  _tmpMediaCollection = new ArrayList<MediaEntity>();
                  _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<LinkItem> _tmpLinkItemCollection = _collectionLinkItem.get(_tmpKey_2);
                if (_tmpLinkItemCollection == null) {
                  _tmpLinkItemCollection = new ArrayList<LinkItem>();
                  _collectionLinkItem.put(_tmpKey_2, _tmpLinkItemCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<Group> _tmpGroupsCollection = _collectionGroups.get(_tmpKey_3);
                if (_tmpGroupsCollection == null) {
                  _tmpGroupsCollection = new ArrayList<Group>();
                  _collectionGroups.put(_tmpKey_3, _tmpGroupsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<Area> _tmpAreasCollection = _collectionArea.get(_tmpKey_4);
                if (_tmpAreasCollection == null) {
                  _tmpAreasCollection = new ArrayList<Area>();
                  _collectionArea.put(_tmpKey_4, _tmpAreasCollection);
                }
              }
            }
            // Resets the cursor after the first pass so it can be walked again once the helper
            // queries have run.
            _cursor.moveToPosition(-1);
            // Each helper runs one query per chunk of at most 999 keys and appends matching rows
            // to the lists already stored in its map.
            __fetchRelationshippoiTypeAsnoBouvetNrkutDataDatabaseEntityPoiType(_collectionPoiType);
            __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_collectionMedia);
            __fetchRelationshiplinkItemAsnoBouvetNrkutDataDatabaseEntityLinkItem(_collectionLinkItem);
            __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_collectionGroups);
            __fetchRelationshipareaAsnoBouvetNrkutDataDatabaseEntityArea(_collectionArea);
            final POIWithAll _result;
            // Only the first row becomes a result; the query filters on shortId, and no row means
            // the Flow emits null.
            if (_cursor.moveToFirst()) {
              final POIEntity _tmpPoi;
              // The poi part is null only when all sixteen of its columns are NULL; otherwise
              // every column is read, and a primitive field read from a NULL column comes back as
              // 0 or false.
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryType) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfIsOffline))) {
                final long _tmpShortId;
                // shortId is read without a NULL check because it is a primitive in POIEntity.
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrimaryType;
                if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
                  _tmpPrimaryType = null;
                } else {
                  _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
                }
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final double _tmpMasl;
                _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final boolean _tmpDetailsLoaded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                // Any nonzero integer counts as true, mirroring the 1/0 written by the insert
                // adapters.
                _tmpDetailsLoaded = _tmp != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_1 != 0;
                final boolean _tmpFailedToLoad;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_2 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_3 != 0;
                final String _tmpLastVisitedAt;
                if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                  _tmpLastVisitedAt = null;
                } else {
                  _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
                }
                final Integer _tmpNumberOfVisitorsTotal;
                if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
                  _tmpNumberOfVisitorsTotal = null;
                } else {
                  // Read only when not NULL, so a missing visitor count stays null instead of
                  // becoming 0.
                  _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
                }
                final boolean _tmpIsOffline;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp_4 != 0;
                _tmpPoi = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
              }  else  {
                _tmpPoi = null;
              }
              // Looks up the list filled by the helper; a missing key or a NULL shortId gives a
              // fresh empty list, and the same holds for the four lists after it, so POIWithAll
              // never receives a null collection.
              ArrayList<PoiType> _tmpPoiTypeCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpPoiTypeCollection_1 = _collectionPoiType.get(_tmpKey_5);
              }
              if (_tmpPoiTypeCollection_1 == null) {
                _tmpPoiTypeCollection_1 = new ArrayList<PoiType>();
              }
              ArrayList<MediaEntity> _tmpMediaCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpMediaCollection_1 = _collectionMedia.get(_tmpKey_6);
              }
              if (_tmpMediaCollection_1 == null) {
                _tmpMediaCollection_1 = new ArrayList<MediaEntity>();
              }
              ArrayList<LinkItem> _tmpLinkItemCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpLinkItemCollection_1 = _collectionLinkItem.get(_tmpKey_7);
              }
              if (_tmpLinkItemCollection_1 == null) {
                _tmpLinkItemCollection_1 = new ArrayList<LinkItem>();
              }
              ArrayList<Group> _tmpGroupsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpGroupsCollection_1 = _collectionGroups.get(_tmpKey_8);
              }
              if (_tmpGroupsCollection_1 == null) {
                _tmpGroupsCollection_1 = new ArrayList<Group>();
              }
              ArrayList<Area> _tmpAreasCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_9 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpAreasCollection_1 = _collectionArea.get(_tmpKey_9);
              }
              if (_tmpAreasCollection_1 == null) {
                _tmpAreasCollection_1 = new ArrayList<Area>();
              }
              // The argument order must match the POIWithAll constructor: poi, types, media,
              // links, groups, areas.
              _result = new POIWithAll(_tmpPoi,_tmpPoiTypeCollection_1,_tmpMediaCollection_1,_tmpLinkItemCollection_1,_tmpGroupsCollection_1,_tmpAreasCollection_1);
            } else {
              _result = null;
            }
            // Commits the read-only transaction; endTransaction in the outer finally runs whether
            // or not this line is reached.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the Callable is garbage collected, once the Flow that
      // re-runs it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Narrower form of getPOIWithAll that loads only link items and re-emits when poi, linkItem or
  // poi_to_linkItem changes; emits null when no poi matches.
  @Override
  public Flow<POIWithLinks> getPOIWithLinks(final long shortId) {
    final String _sql = "SELECT * from poi where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"poi_to_linkItem",
        "linkItem","poi"}, new Callable<POIWithLinks>() {
      @Override
      @Nullable
      public POIWithLinks call() throws Exception {
        // Same transaction wrapping as getPOIWithAll, so the poi row and its link items come from
        // one consistent read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            // Maps shortId to the list the link-item helper fills, following the same two-pass
            // scheme as getPOIWithAll.
            final LongSparseArray<ArrayList<LinkItem>> _collectionLinkItem = new LongSparseArray<ArrayList<LinkItem>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
                ArrayList<LinkItem> _tmpLinkItemCollection = _collectionLinkItem.get(_tmpKey);
                if (_tmpLinkItemCollection == null) {
                  _tmpLinkItemCollection = new ArrayList<LinkItem>();
                  _collectionLinkItem.put(_tmpKey, _tmpLinkItemCollection);
                }
              }
            }
            // Rewind so the cursor can be read again after the helper query.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplinkItemAsnoBouvetNrkutDataDatabaseEntityLinkItem(_collectionLinkItem);
            final POIWithLinks _result;
            if (_cursor.moveToFirst()) {
              final POIEntity _tmpPoi;
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryType) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfIsOffline))) {
                final long _tmpShortId;
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrimaryType;
                if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
                  _tmpPrimaryType = null;
                } else {
                  _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
                }
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final double _tmpMasl;
                _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final boolean _tmpDetailsLoaded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_1 != 0;
                final boolean _tmpFailedToLoad;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_2 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_3 != 0;
                final String _tmpLastVisitedAt;
                if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                  _tmpLastVisitedAt = null;
                } else {
                  _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
                }
                final Integer _tmpNumberOfVisitorsTotal;
                if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
                  _tmpNumberOfVisitorsTotal = null;
                } else {
                  _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
                }
                final boolean _tmpIsOffline;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp_4 != 0;
                _tmpPoi = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
              }  else  {
                _tmpPoi = null;
              }
              ArrayList<LinkItem> _tmpLinkItemCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfShortId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
                _tmpLinkItemCollection_1 = _collectionLinkItem.get(_tmpKey_1);
              }
              if (_tmpLinkItemCollection_1 == null) {
                _tmpLinkItemCollection_1 = new ArrayList<LinkItem>();
              }
              // The link list is never null here: an absent key yields an empty list.
              _result = new POIWithLinks(_tmpPoi,_tmpLinkItemCollection_1);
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

      // The statement serves every re-run of this Flow, so it is released only when the Callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one poi by shortId once and resumes with it, or with null when no row matches; no
  // related data is loaded.
  @Override
  public Object getSinglePoi(final long shortId, final Continuation<? super POIEntity> continuation) {
    final String _sql = "SELECT * from poi where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<POIEntity>() {
      @Override
      @Nullable
      public POIEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final POIEntity _result;
          // Only the first row is mapped, and no all-NULL check is made here, so a matching row
          // always produces a POIEntity.
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryType;
            if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
              _tmpPrimaryType = null;
            } else {
              _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpDetailsLoaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            _result = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled statement goes back right after this single read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow of the poi with shortId, re-emitted whenever the poi table changes; emits null while no
  // such row exists.
  @Override
  public Flow<POIEntity> getPoiFlow(final long shortId) {
    final String _sql = "SELECT * from poi where shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    // Only the poi table is observed, so changes to related tables do not re-emit this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poi"}, new Callable<POIEntity>() {
      @Override
      @Nullable
      public POIEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final POIEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryType;
            if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
              _tmpPrimaryType = null;
            } else {
              _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpDetailsLoaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            _result = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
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

  // Counts rows for shortId that have detailsLoaded 1 and a unixTime at or after
  // timeNeededToExpire. A result of 0 means the row is missing, has no details loaded, or is older
  // than the threshold.
  @Override
  public Object needToTimeRefresh(final long shortId, final long timeNeededToExpire,
      final Continuation<? super Integer> continuation) {
    // Example: a row with unixTime 1000 and detailsLoaded 1 counts when timeNeededToExpire is 900
    // or 1000, but not when it is 1001.
    final String _sql = "SELECT count(*) from poi where shortId=? AND (unixTime >= ? AND detailsLoaded=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeNeededToExpire);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts rows for shortId whose forceUpdate flag is 1; a nonzero result means that flag is set
  // on the stored poi.
  @Override
  public Object needToForceRefresh(final long shortId,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) from poi where shortId=? AND forceUpdate=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts every poi whose unixTime is at or after the given value, across the whole table.
  @Override
  public Object countPoisNewerThan(final long unixTime,
      final Continuation<? super Integer> continuation) {
    // Example: with stored unixTime values 100, 200 and 300, passing 200 yields 2.
    final String _sql = "SELECT count(*) from poi where unixTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unixTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns, once, every poi inside the inclusive box; points on an edge count as inside. If
  // minLon exceeds maxLon, or minLat exceeds maxLat, no row can meet both bounds and the list is
  // empty.
  @Override
  public Object getPoisInBBox(final double minLat, final double minLon, final double maxLat,
      final double maxLon, final Continuation<? super List<POIEntity>> continuation) {
    // The SQL tests lng before lat, so the binds below follow lng, lng, lat, lat even though the
    // parameters arrive as minLat, minLon, maxLat, maxLon.
    final String _sql = "SELECT * from poi where lng >= ? and lng <= ? and lat >= ? and lat <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Example: minLat 59, minLon 10, maxLat 60, maxLon 11 binds 10, 11, 59 and 60 into positions 1
    // to 4.
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLat);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<POIEntity>>() {
      @Override
      @NonNull
      public List<POIEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          // Sized from the row count; the list keeps cursor order and is empty, not null, when
          // nothing matches.
          final List<POIEntity> _result = new ArrayList<POIEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POIEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryType;
            if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
              _tmpPrimaryType = null;
            } else {
              _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpDetailsLoaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            _item = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads one poi by shortId with its saved item and on-device check-ins, once, and resumes with
  // the composite, or with null when no poi matches.
  @Override
  public Object getPoiWithBookmark(final long shortId,
      final Continuation<? super PoiWithBookmark> continuation) {
    final String _sql = "SELECT * from poi WHERE shortId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shortId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PoiWithBookmark>() {
      @Override
      @Nullable
      public PoiWithBookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          // The savedItems map holds one SavedItem per shortId, not a list; the check-in map holds
          // a list per shortId, matched against each check-in's entityId.
          final LongSparseArray<SavedItem> _collectionSavedItems = new LongSparseArray<SavedItem>();
          final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
            // The null placeholder matters: the savedItems helper fills only keys that containsKey
            // already finds, so a shortId not registered here would never get its item.
            _collectionSavedItems.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_1);
            if (_tmpOnDeviceCheckinsCollection == null) {
              _tmpOnDeviceCheckinsCollection = new ArrayList<OnDeviceCheckin>();
              _collectionOnDeviceCheckins.put(_tmpKey_1, _tmpOnDeviceCheckinsCollection);
            }
          }
          // Rewind after the first pass so the result can be read from the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(_collectionSavedItems);
          __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
          final PoiWithBookmark _result;
          if (_cursor.moveToFirst()) {
            final POIEntity _tmpPoi;
            if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryType) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfIsOffline))) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryType;
              if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
                _tmpPrimaryType = null;
              } else {
                _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpDetailsLoaded;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_2 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_3 != 0;
              final String _tmpLastVisitedAt;
              if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                _tmpLastVisitedAt = null;
              } else {
                _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
              }
              final Integer _tmpNumberOfVisitorsTotal;
              if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
                _tmpNumberOfVisitorsTotal = null;
              } else {
                _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
              }
              final boolean _tmpIsOffline;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_4 != 0;
              _tmpPoi = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            }  else  {
              _tmpPoi = null;
            }
            // The saved item stays null when no savedItems row has this shortId; unlike the
            // check-ins, no default is substituted.
            SavedItem _tmpSavedItems = null;
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpSavedItems = _collectionSavedItems.get(_tmpKey_2);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection_1 = null;
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpOnDeviceCheckinsCollection_1 = _collectionOnDeviceCheckins.get(_tmpKey_3);
            // Missing check-ins become an empty list, so the composite always carries a list.
            if (_tmpOnDeviceCheckinsCollection_1 == null) {
              _tmpOnDeviceCheckinsCollection_1 = new ArrayList<OnDeviceCheckin>();
            }
            // Built whenever a row was found, even if its poi part came out null.
            _result = new PoiWithBookmark(_tmpPoi,_tmpSavedItems,_tmpOnDeviceCheckinsCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow form of getPoisInBBox: the same inclusive box query, re-run and re-emitted whenever the
  // poi table changes.
  @Override
  public Flow<List<POIEntity>> getPoisInBBoxFlow(final double minLat, final double minLon,
      final double maxLat, final double maxLon) {
    final String _sql = "SELECT * from poi where lng >= ? and lng <= ? and lat >= ? and lat <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLat);
    // Only poi is observed; no related tables are read here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poi"}, new Callable<List<POIEntity>>() {
      @Override
      @NonNull
      public List<POIEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final List<POIEntity> _result = new ArrayList<POIEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POIEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryType;
            if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
              _tmpPrimaryType = null;
            } else {
              _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpDetailsLoaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            _item = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at collection time because every emission re-runs this one bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the shortIds of pois inside the inclusive box whose primaryType is in types; the SQL is
  // built per call because the IN list grows with the number of types.
  @Override
  public Flow<List<Long>> getFilteredPoiIdsInBBoxFlow(final double minLat, final double minLon,
      final double maxLat, final double maxLon, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed placeholders are appended piece by piece so the whole statement shares one builder
    // with the variable IN list.
    _stringBuilder.append("SELECT shortId from poi where lng >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lng <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lat >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and lat <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and primaryType in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Four box bounds plus one slot per type. Example: three types give seven parameters, with the
    // types at positions 5, 6 and 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLat);
    // Type binding starts right after the four bounds, whose lng-then-lat order mirrors the SQL
    // text.
    _argIndex = 5;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poi"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One id per row in cursor order; a NULL shortId would become a null element rather than
          // being dropped.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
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

  // Emits every poi in the inclusive box together with its saved item and check-ins, re-emitted
  // when poi, savedItems or onDeviceCheckins changes.
  @Override
  public Flow<List<PoiWithBookmark>> getPoiWithBookmarkInBBox(final double minLat,
      final double minLon, final double maxLat, final double maxLon) {
    final String _sql = "SELECT * from poi where lng >= ? and lng <= ? and lat >= ? and lat <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLat);
    // Observing savedItems and onDeviceCheckins means saving an item or adding a check-in re-emits
    // the list even if no poi changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"savedItems",
        "onDeviceCheckins","poi"}, new Callable<List<PoiWithBookmark>>() {
      @Override
      @NonNull
      public List<PoiWithBookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final LongSparseArray<SavedItem> _collectionSavedItems = new LongSparseArray<SavedItem>();
          final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
          // First pass registers each shortId in both maps; the savedItems entry is null until the
          // helper replaces it.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
            _collectionSavedItems.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_1);
            if (_tmpOnDeviceCheckinsCollection == null) {
              _tmpOnDeviceCheckinsCollection = new ArrayList<OnDeviceCheckin>();
              _collectionOnDeviceCheckins.put(_tmpKey_1, _tmpOnDeviceCheckinsCollection);
            }
          }
          // The reset is required here: the second moveToNext loop below starts from position -1
          // and would otherwise find the cursor already past its last row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(_collectionSavedItems);
          __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
          // Sized from the row count; each row yields exactly one composite.
          final List<PoiWithBookmark> _result = new ArrayList<PoiWithBookmark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PoiWithBookmark _item;
            final POIEntity _tmpPoi;
            if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryType) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfIsOffline))) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryType;
              if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
                _tmpPrimaryType = null;
              } else {
                _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpDetailsLoaded;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_2 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_3 != 0;
              final String _tmpLastVisitedAt;
              if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                _tmpLastVisitedAt = null;
              } else {
                _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
              }
              final Integer _tmpNumberOfVisitorsTotal;
              if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
                _tmpNumberOfVisitorsTotal = null;
              } else {
                _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
              }
              final boolean _tmpIsOffline;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_4 != 0;
              _tmpPoi = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            }  else  {
              _tmpPoi = null;
            }
            SavedItem _tmpSavedItems = null;
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpSavedItems = _collectionSavedItems.get(_tmpKey_2);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection_1 = null;
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpOnDeviceCheckinsCollection_1 = _collectionOnDeviceCheckins.get(_tmpKey_3);
            if (_tmpOnDeviceCheckinsCollection_1 == null) {
              _tmpOnDeviceCheckinsCollection_1 = new ArrayList<OnDeviceCheckin>();
            }
            // One composite per poi row, in cursor order; the saved item may be null, the check-in
            // list never is.
            _item = new PoiWithBookmark(_tmpPoi,_tmpSavedItems,_tmpOnDeviceCheckinsCollection_1);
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

  // Emits the distinct primaryType values, re-emitted when the poi table changes.
  @Override
  public Flow<List<String>> getPoiPrimaryTypes() {
    // group by collapses repeats, so each type appears once; pois with a NULL primaryType
    // contribute a single null element.
    final String _sql = "SELECT primaryType from poi group by primaryType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poi"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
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

  // Emits the pois whose shortId is in poiIdList. Order follows the cursor, not the list, and an
  // id listed twice still yields one row.
  @Override
  public Flow<List<POIEntity>> getAllPoisWithIdFlow(final List<Long> poiIdList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from poi where shortId in (");
    final int _inputSize = poiIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null ids are bound as NULL and match nothing; an empty list produces in (), which matches no
    // row.
    for (Long _item : poiIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Re-emits on poi changes only.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"poi"}, new Callable<List<POIEntity>>() {
      @Override
      @NonNull
      public List<POIEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final List<POIEntity> _result = new ArrayList<POIEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POIEntity _item_1;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrimaryType;
            if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
              _tmpPrimaryType = null;
            } else {
              _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
            }
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpDetailsLoaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp != 0;
            final boolean _tmpForceUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_1 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_2 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_3 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final boolean _tmpIsOffline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_4 != 0;
            _item_1 = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            _result.add(_item_1);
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

  // Same composite as getPoiWithBookmarkInBBox but selected by an id list; listed ids with no poi
  // row produce no element.
  @Override
  public Flow<List<PoiWithBookmark>> getAllPoisWithBookmarkWithIds(final List<Long> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from poi where shortId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Observes savedItems and onDeviceCheckins as well as poi, so bookmarking or checking in
    // re-emits the list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"savedItems",
        "onDeviceCheckins","poi"}, new Callable<List<PoiWithBookmark>>() {
      @Override
      @NonNull
      public List<PoiWithBookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrimaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryType");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final LongSparseArray<SavedItem> _collectionSavedItems = new LongSparseArray<SavedItem>();
          final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckins = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
            // Null placeholder so the savedItems helper, which checks containsKey, knows this
            // shortId was requested.
            _collectionSavedItems.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection = _collectionOnDeviceCheckins.get(_tmpKey_1);
            if (_tmpOnDeviceCheckinsCollection == null) {
              _tmpOnDeviceCheckinsCollection = new ArrayList<OnDeviceCheckin>();
              _collectionOnDeviceCheckins.put(_tmpKey_1, _tmpOnDeviceCheckinsCollection);
            }
          }
          // Rewind so the result loop below starts again from the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(_collectionSavedItems);
          __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckins);
          final List<PoiWithBookmark> _result = new ArrayList<PoiWithBookmark>(_cursor.getCount());
          // Second pass over the rewound cursor builds one PoiWithBookmark per row.
          while (_cursor.moveToNext()) {
            final PoiWithBookmark _item_1;
            final POIEntity _tmpPoi;
            if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrimaryType) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfIsOffline))) {
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryType;
              if (_cursor.isNull(_cursorIndexOfPrimaryType)) {
                _tmpPrimaryType = null;
              } else {
                _tmpPrimaryType = _cursor.getString(_cursorIndexOfPrimaryType);
              }
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpDetailsLoaded;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp != 0;
              final boolean _tmpForceUpdate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_1 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_2 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_3 != 0;
              final String _tmpLastVisitedAt;
              if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
                _tmpLastVisitedAt = null;
              } else {
                _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
              }
              final Integer _tmpNumberOfVisitorsTotal;
              if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
                _tmpNumberOfVisitorsTotal = null;
              } else {
                _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
              }
              final boolean _tmpIsOffline;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_4 != 0;
              _tmpPoi = new POIEntity(_tmpShortId,_tmpName,_tmpPrimaryType,_tmpPrimaryPictureUri,_tmpLat,_tmpLng,_tmpMasl,_tmpDescription,_tmpUnixTime,_tmpDetailsLoaded,_tmpForceUpdate,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpIsOffline);
            }  else  {
              _tmpPoi = null;
            }
            SavedItem _tmpSavedItems = null;
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpSavedItems = _collectionSavedItems.get(_tmpKey_2);
            ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinsCollection_1 = null;
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
            _tmpOnDeviceCheckinsCollection_1 = _collectionOnDeviceCheckins.get(_tmpKey_3);
            if (_tmpOnDeviceCheckinsCollection_1 == null) {
              _tmpOnDeviceCheckinsCollection_1 = new ArrayList<OnDeviceCheckin>();
            }
            _item_1 = new PoiWithBookmark(_tmpPoi,_tmpSavedItems,_tmpOnDeviceCheckinsCollection_1);
            _result.add(_item_1);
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

  // No converter classes need to be supplied from outside; the Converters instance is created
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the poi types linked to that poi through poi_to_poiType. The keys
  // are poi shortIds and the lists are the same objects the caller reads afterwards.
  private void __fetchRelationshippoiTypeAsnoBouvetNrkutDataDatabaseEntityPoiType(
      @NonNull final LongSparseArray<ArrayList<PoiType>> _map) {
    // An empty map needs no query, and returning here avoids an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // Copies keys together with their original list objects into a chunk, so recursive calls add
      // straight into the caller's lists and nothing needs copying back.
      LongSparseArray<ArrayList<PoiType>> _tmpInnerMap = new LongSparseArray<ArrayList<PoiType>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk of 999 is not larger than 999, so the recursive call goes straight to the
        // query path. Example: 2500 keys run as chunks of 999, 999 and 502.
        if (_tmpIndex == 999) {
          __fetchRelationshippoiTypeAsnoBouvetNrkutDataDatabaseEntityPoiType(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PoiType>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the size is an exact multiple of 999 the counter is 0
      // here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshippoiTypeAsnoBouvetNrkutDataDatabaseEntityPoiType(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the pair table to poiType and carries the poi id as the third column so each row can
    // be routed to its poi's list.
    _stringBuilder.append("SELECT `poiType`.`id` AS `id`,`poiType`.`name` AS `name`,_junction.`poiId` FROM `poi_to_poiType` AS _junction INNER JOIN `poiType` ON (_junction.`poiTypeId` = `poiType`.`id`) WHERE _junction.`poiId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.poiId
      final int _itemKeyIndex = 2;
      while (_cursor.moveToNext()) {
        // Rows whose pair has a NULL poiId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          // A poi id absent from the map is skipped; a poi with several types receives one entry
          // per matching pair row.
          final ArrayList<PoiType> _tmpGrandchildPoiTypeCollection = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpGrandchildPoiTypeCollection != null) {
            final PoiType _item_1;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item_1 = new PoiType(_tmpId,_tmpName);
            _tmpGrandchildPoiTypeCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunking and routing as the poi-type helper, for media joined through poi_to_media.
  private void __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(
      @NonNull final LongSparseArray<ArrayList<MediaEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<MediaEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmediaAsnoBouvetNrkutDataDatabaseEntityMediaEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The poi id follows the seven media columns, which is why the key index below is 7; `order`
    // stays backquoted as an SQL keyword.
    _stringBuilder.append("SELECT `media`.`id` AS `id`,`media`.`url` AS `url`,`media`.`caption` AS `caption`,`media`.`photographerName` AS `photographerName`,`media`.`photographerEmail` AS `photographerEmail`,`media`.`order` AS `order`,`media`.`tags` AS `tags`,_junction.`poiId` FROM `poi_to_media` AS _junction INNER JOIN `media` ON (_junction.`mediaId` = `media`.`id`) WHERE _junction.`poiId` IN (");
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
      // _junction.poiId
      final int _itemKeyIndex = 7;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<MediaEntity> _tmpGrandchildMediaCollection = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpGrandchildMediaCollection != null) {
            final MediaEntity _item_1;
            final long _tmpId;
            // id is read as a long without a NULL check, since MediaEntity takes a primitive id.
            _tmpId = _cursor.getLong(0);
            final String _tmpUrl;
            if (_cursor.isNull(1)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(1);
            }
            final String _tmpCaption;
            if (_cursor.isNull(2)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(2);
            }
            final String _tmpPhotographerName;
            if (_cursor.isNull(3)) {
              _tmpPhotographerName = null;
            } else {
              _tmpPhotographerName = _cursor.getString(3);
            }
            final String _tmpPhotographerEmail;
            if (_cursor.isNull(4)) {
              _tmpPhotographerEmail = null;
            } else {
              _tmpPhotographerEmail = _cursor.getString(4);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(5);
            final String _tmp;
            if (_cursor.isNull(6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(6);
            }
            final List<String> _tmpTags;
            // Tags come back through Converters.jsonToList from the stored text, which may be
            // NULL; whatever it returns is passed to MediaEntity unchanged.
            _tmpTags = __converters.jsonToList(_tmp);
            _item_1 = new MediaEntity(_tmpId,_tmpUrl,_tmpCaption,_tmpPhotographerName,_tmpPhotographerEmail,_tmpOrder,_tmpTags);
            _tmpGrandchildMediaCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills link lists through poi_to_linkItem, with the same chunking as the other list helpers.
  private void __fetchRelationshiplinkItemAsnoBouvetNrkutDataDatabaseEntityLinkItem(
      @NonNull final LongSparseArray<ArrayList<LinkItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<LinkItem>> _tmpInnerMap = new LongSparseArray<ArrayList<LinkItem>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiplinkItemAsnoBouvetNrkutDataDatabaseEntityLinkItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LinkItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiplinkItemAsnoBouvetNrkutDataDatabaseEntityLinkItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The poi id follows the four linkItem columns, at index 4.
    _stringBuilder.append("SELECT `linkItem`.`id` AS `id`,`linkItem`.`title` AS `title`,`linkItem`.`url` AS `url`,`linkItem`.`type` AS `type`,_junction.`poiId` FROM `poi_to_linkItem` AS _junction INNER JOIN `linkItem` ON (_junction.`linkItemId` = `linkItem`.`id`) WHERE _junction.`poiId` IN (");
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
      // _junction.poiId
      final int _itemKeyIndex = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<LinkItem> _tmpGrandchildLinkItemCollection = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpGrandchildLinkItemCollection != null) {
            final LinkItem _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final String _tmpUrl;
            if (_cursor.isNull(2)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(3);
            }
            _item_1 = new LinkItem(_tmpId,_tmpTitle,_tmpUrl,_tmpType);
            _tmpGrandchildLinkItemCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills group lists through poi_to_group, with the same chunking as the other list helpers.
  private void __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(
      @NonNull final LongSparseArray<ArrayList<Group>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Group>> _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupsAsnoBouvetNrkutDataDatabaseEntityGroup(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The poi id follows id, name, url and logoUrl, at index 4.
    _stringBuilder.append("SELECT `groups`.`id` AS `id`,`groups`.`name` AS `name`,`groups`.`url` AS `url`,`groups`.`logoUrl` AS `logoUrl`,_junction.`poiId` FROM `poi_to_group` AS _junction INNER JOIN `groups` ON (_junction.`groupId` = `groups`.`id`) WHERE _junction.`poiId` IN (");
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
      // _junction.poiId
      final int _itemKeyIndex = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<Group> _tmpGrandchildGroupCollection = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpGrandchildGroupCollection != null) {
            final Group _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpUrl;
            if (_cursor.isNull(2)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(2);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(3)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(3);
            }
            _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
            _tmpGrandchildGroupCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills area lists through poi_to_area, with the same chunking as the other list helpers.
  private void __fetchRelationshipareaAsnoBouvetNrkutDataDatabaseEntityArea(
      @NonNull final LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Area>> _tmpInnerMap = new LongSparseArray<ArrayList<Area>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipareaAsnoBouvetNrkutDataDatabaseEntityArea(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Area>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipareaAsnoBouvetNrkutDataDatabaseEntityArea(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The poi id follows id, name, url and type, at index 4.
    _stringBuilder.append("SELECT `area`.`id` AS `id`,`area`.`name` AS `name`,`area`.`url` AS `url`,`area`.`type` AS `type`,_junction.`poiId` FROM `poi_to_area` AS _junction INNER JOIN `area` ON (_junction.`areaId` = `area`.`id`) WHERE _junction.`poiId` IN (");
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
      // _junction.poiId
      final int _itemKeyIndex = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<Area> _tmpGrandchildAreaCollection = _map.get(_cursor.getLong(_itemKeyIndex));
          if (_tmpGrandchildAreaCollection != null) {
            final Area _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpUrl;
            if (_cursor.isNull(2)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(3);
            }
            _item_1 = new Area(_tmpId,_tmpName,_tmpUrl,_tmpType);
            _tmpGrandchildAreaCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the null placeholder for each shortId with the SavedItem stored under that shortId in
  // savedItems; keys without a row keep null.
  private void __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(
      @NonNull final LongSparseArray<SavedItem> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys and copy each batch's results back into the map.
    if (_map.size() > 999) {
      // Unlike the list helpers, values are replaced rather than filled in place, so each chunk
      // starts with null values and its results are copied back into _map with putAll after the
      // recursive call.
      LongSparseArray<SavedItem> _tmpInnerMap = new LongSparseArray<SavedItem>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SavedItem>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsavedItemsAsnoBouvetNrkutDataDatabaseEntitySavedItem(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keyed directly on savedItems.shortId, with no pair table in between.
    _stringBuilder.append("SELECT `shortId`,`listId`,`itemType`,`coordinate`,`sortOrder` FROM `savedItems` WHERE `shortId` IN (");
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
      // The key column is found by name; if the cursor has no shortId column the method returns
      // early and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is why callers store null placeholders. If several savedItems rows share a
        // shortId, the last one read overwrites the earlier ones.
        if (_map.containsKey(_tmpKey)) {
          final SavedItem _item_1;
          final long _tmpShortId;
          _tmpShortId = _cursor.getLong(0);
          final long _tmpListId;
          _tmpListId = _cursor.getLong(1);
          final EntityType _tmpItemType;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          // itemType text becomes an EntityType and, below, coordinate text becomes a Point
          // through the converters; NULL columns reach the converters as null.
          _tmpItemType = __converters.toItemType(_tmp);
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(3)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(3);
          }
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(4);
          _item_1 = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends on-device check-ins to the list of the poi whose shortId equals the check-in's
  // entityId; one poi can collect any number of check-ins.
  private void __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(
      @NonNull final LongSparseArray<ArrayList<OnDeviceCheckin>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<OnDeviceCheckin>> _tmpInnerMap = new LongSparseArray<ArrayList<OnDeviceCheckin>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OnDeviceCheckin>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiponDeviceCheckinsAsnoBouvetNrkutDataDatabaseEntityOnDeviceCheckin(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`date`,`name`,`entityId`,`comment`,`imageUri` FROM `onDeviceCheckins` WHERE `entityId` IN (");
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
      // Located by name; a missing entityId column returns early and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A check-in whose entityId is not among the requested keys finds no list and is skipped.
        final ArrayList<OnDeviceCheckin> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final OnDeviceCheckin _item_1;
          final Integer _tmpId;
          // The check-in id is nullable and read as a boxed Integer, while entityId below is read
          // as a primitive long.
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(0);
          }
          final String _tmpType;
          if (_cursor.isNull(1)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(1);
          }
          final String _tmpDate;
          if (_cursor.isNull(2)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(2);
          }
          final String _tmpName;
          if (_cursor.isNull(3)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(3);
          }
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(4);
          final String _tmpComment;
          if (_cursor.isNull(5)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(5);
          }
          final String _tmpImageUri;
          if (_cursor.isNull(6)) {
            _tmpImageUri = null;
          } else {
            _tmpImageUri = _cursor.getString(6);
          }
          _item_1 = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
