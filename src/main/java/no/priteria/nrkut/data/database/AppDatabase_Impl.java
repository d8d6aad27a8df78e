/*
 * Builds the SQLite schema behind AppDatabase, checks an opened file against that schema, and
 * hands out the data access objects that run queries on it. The framework calls createOpenHelper
 * to get a helper whose callback does three jobs: it creates every table on a new file, drops them
 * all on a destructive migration, and compares each table's columns, keys and indexes when
 * validation runs. onOpen turns on foreign key enforcement before the invalidation tracker and any
 * registered callbacks see the connection. clearAllTables empties the data inside one transaction.
 * Each DAO getter builds its object once under a shared lock and then returns the same object.
 */
package no.priteria.nrkut.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import no.priteria.nrkut.data.database.dao.AreaDao;
import no.priteria.nrkut.data.database.dao.BookmarkDao;
import no.priteria.nrkut.data.database.dao.BookmarkListDao;
import no.priteria.nrkut.data.database.dao.CabinDao;
import no.priteria.nrkut.data.database.dao.CheckinDao;
import no.priteria.nrkut.data.database.dao.FacilityTypeDao;
import no.priteria.nrkut.data.database.dao.GroupsDao;
import no.priteria.nrkut.data.database.dao.GuestbookDao;
import no.priteria.nrkut.data.database.dao.JourneysDao;
import no.priteria.nrkut.data.database.dao.LinkItemDao;
import no.priteria.nrkut.data.database.dao.ListItemDao;
import no.priteria.nrkut.data.database.dao.ListNearbyDao;
import no.priteria.nrkut.data.database.dao.LoggedSearchDao;
import no.priteria.nrkut.data.database.dao.MediaDao;
import no.priteria.nrkut.data.database.dao.MyTripDao;
import no.priteria.nrkut.data.database.dao.NearListItemDao;
import no.priteria.nrkut.data.database.dao.NearbyItemDao;
import no.priteria.nrkut.data.database.dao.OfflinemapsDao;
import no.priteria.nrkut.data.database.dao.OpeningHoursDao;
import no.priteria.nrkut.data.database.dao.POITypeDao;
import no.priteria.nrkut.data.database.dao.PoiDao;
import no.priteria.nrkut.data.database.dao.RouteDao;
import no.priteria.nrkut.data.database.dao.SavedItemDao;
import no.priteria.nrkut.data.database.dao.TripDao;
import no.priteria.nrkut.data.database.dao.VenuesDao;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import no.priteria.nrkut.data.database.dao.AreaDao_Impl;
import no.priteria.nrkut.data.database.dao.BookmarkDao_Impl;
import no.priteria.nrkut.data.database.dao.BookmarkListDao_Impl;
import no.priteria.nrkut.data.database.dao.CabinDao_Impl;
import no.priteria.nrkut.data.database.dao.CheckinDao_Impl;
import no.priteria.nrkut.data.database.dao.FacilityTypeDao_Impl;
import no.priteria.nrkut.data.database.dao.GroupsDao_Impl;
import no.priteria.nrkut.data.database.dao.GuestbookDao_Impl;
import no.priteria.nrkut.data.database.dao.JourneysDao_Impl;
import no.priteria.nrkut.data.database.dao.LinkItemDao_Impl;
import no.priteria.nrkut.data.database.dao.ListItemDao_Impl;
import no.priteria.nrkut.data.database.dao.ListNearbyDao_Impl;
import no.priteria.nrkut.data.database.dao.LoggedSearchDao_Impl;
import no.priteria.nrkut.data.database.dao.MediaDao_Impl;
import no.priteria.nrkut.data.database.dao.MyTripDao_Impl;
import no.priteria.nrkut.data.database.dao.NearListItemDao_Impl;
import no.priteria.nrkut.data.database.dao.NearbyItemDao_Impl;
import no.priteria.nrkut.data.database.dao.OfflinemapsDao_Impl;
import no.priteria.nrkut.data.database.dao.OpeningHoursDao_Impl;
import no.priteria.nrkut.data.database.dao.POITypeDao_Impl;
import no.priteria.nrkut.data.database.dao.PoiDao_Impl;
import no.priteria.nrkut.data.database.dao.RouteDao_Impl;
import no.priteria.nrkut.data.database.dao.SavedItemDao_Impl;
import no.priteria.nrkut.data.database.dao.TripDao_Impl;
import no.priteria.nrkut.data.database.dao.VenuesDao_Impl;

/**
 * Opens, creates and checks the SQLite schema behind AppDatabase, and holds one cached instance
 * per DAO. The tables named in createAllTables, dropAllTables and onValidateSchema must stay in
 * step. A table, column, default, index or foreign key changed in one place but not the others
 * makes the next open fail validation.
 *
 * Concrete database behind AppDatabase. It keeps one lazily built DAO per interface and lists
 * every table twice, once for change tracking and once for clearing, so adding or renaming a table
 * means updating both lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached AreaDao_Impl. It is null until areaDao() first runs, and it is written only inside that
  // getter's synchronized block. Being volatile, a thread that reads it as non-null without the
  // lock also sees a fully built object.
  private volatile AreaDao _areaDao;

  // Filled by offlinemapsDao() on its first call and returned unchanged afterwards for the life of
  // this database object.
  private volatile OfflinemapsDao _offlinemapsDao;

  // Filled lazily by loggedSearchDao(). A null value means no caller has asked for this DAO yet.
  private volatile LoggedSearchDao _loggedSearchDao;

  // Holds the BookmarkDao_Impl that bookmarkDao() builds on first use. Every later call returns
  // this same instance.
  private volatile BookmarkDao _bookmarkDao;

  // Written once by listItemDao() under the lock. The volatile read lets later calls skip the
  // lock.
  private volatile ListItemDao _listItemDao;

  // Cache for nearbyItemDao(). Do not confuse it with _nearListItemDao or _listNearbyDao, which
  // back different getters.
  private volatile NearbyItemDao _nearbyItemDao;

  // Backs the getter named listsNearbyDao(), not listNearbyDao. The field and method names differ,
  // so search by type when tracing it.
  private volatile ListNearbyDao _listNearbyDao;

  // Cache for nearListItemDao(). It is built lazily and shared by every caller after the first.
  private volatile NearListItemDao _nearListItemDao;

  // Filled by venuesDao() the first time it is called. It stays null if that getter is never used.
  private volatile VenuesDao _venuesDao;

  // Cache for journeysDao(). It is built with this database as its only constructor argument.
  private volatile JourneysDao _journeysDao;

  // Holds the TripDao_Impl created by tripDao(). It is published through the volatile write inside
  // the locked block.
  private volatile TripDao _tripDao;

  // Cache for myTripDao(). It is separate from _tripDao even though both names mention trips.
  private volatile MyTripDao _myTripDao;

  // Written once by linkItemDao() and read without locking on every later call.
  private volatile LinkItemDao _linkItemDao;

  // Cache for mediaDao(). It is built lazily under the same monitor as every other DAO field.
  private volatile MediaDao _mediaDao;

  // Holds the GroupsDao_Impl returned by groupsDao(). It is null until that first call.
  private volatile GroupsDao _groupsDao;

  // Cache for routeDao(). It follows the same check, lock, check-again pattern as the other
  // fields.
  private volatile RouteDao _routeDao;

  // Filled by poiDao() on first use and kept for later calls.
  private volatile PoiDao _poiDao;

  // Backs poiTypeDao(). The field keeps the capitalisation of the POITypeDao type with a
  // lower-case first letter.
  private volatile POITypeDao _pOITypeDao;

  // Cache for cabinDao(). It is written only while holding the lock on this database.
  private volatile CabinDao _cabinDao;

  // Holds the FacilityTypeDao_Impl created by facilityTypeDao() on its first call.
  private volatile FacilityTypeDao _facilityTypeDao;

  // Cache for openingHoursDao(). It stays null until requested.
  private volatile OpeningHoursDao _openingHoursDao;

  // Filled by checkinDao(). Every caller after the first receives this same instance.
  private volatile CheckinDao _checkinDao;

  // Cache for guestbookDao(). It is built lazily with this database passed in.
  private volatile GuestbookDao _guestbookDao;

  // Holds the BookmarkListDao_Impl returned by bookmarkListDao().
  private volatile BookmarkListDao _bookmarkListDao;

  // Cache for savedItemDao(). It is the last of the lazily built DAO fields and follows the same
  // pattern as the rest.
  private volatile SavedItemDao _savedItemDao;

  // The framework calls this with the builder's configuration. It wraps the schema delegate below
  // in a RoomOpenHelper, which uses the delegate to create, migrate and validate tables.
  // RoomOpenHelper also compares the identity hash stored in room_master_table with the two
  // strings passed after the delegate. It then builds the platform open helper around that
  // callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's schema version is 39. This matches the target of the last auto-migration
    // step, 38 to 39, in getAutoMigrations, so the chain of steps ends at the version this helper
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(39) {
      // Runs on a file with no schema yet, before onCreate. Every statement uses IF NOT EXISTS, so
      // a table that is already present is left as it is instead of raising an error. Foreign keys
      // here may name tables created later in this method; for example, poi_to_group names poi
      // before poi exists. SQLite accepts this because it looks up a parent table only when rows
      // are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null id lets
        // SQLite assign one. AUTOINCREMENT also stops ids of deleted rows from being handed out
        // again. tripShortId is the only nullable column, and it has no foreign key to trip, so
        // deleting a trip leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offlineMaps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `maxLat` REAL NOT NULL, `maxLon` REAL NOT NULL, `minLat` REAL NOT NULL, `minLon` REAL NOT NULL, `unixTime` INTEGER NOT NULL, `size` REAL NOT NULL, `vectorProgress` INTEGER NOT NULL, `rasterProgress` INTEGER NOT NULL, `tripShortId` INTEGER)");
        // Keyed by a text id, so inserting a row with an id that already exists conflicts with the
        // stored row instead of adding a second one. isRoute and isList carry DEFAULT 0, so an
        // insert that leaves them out stores 0. onValidateSchema repeats that default as the text
        // "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoggedSearches` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `zoom` REAL NOT NULL, `image` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `unixTime` INTEGER NOT NULL, `isTrip` INTEGER NOT NULL, `isCabin` INTEGER NOT NULL, `isPoi` INTEGER NOT NULL, `isRoute` INTEGER NOT NULL DEFAULT 0, `isList` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // One row per shortId across all kinds of item. A trip and a cabin that share a shortId
        // therefore cannot both have a row here. The NOT NULL flags isTrip, isCabin, isPoi and
        // isRoute mark which kind a row is, and isRoute may be omitted because it defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`shortId` INTEGER NOT NULL, `graphQLid` TEXT, `isTrip` INTEGER NOT NULL, `isCabin` INTEGER NOT NULL, `isPoi` INTEGER NOT NULL, `isRoute` INTEGER NOT NULL DEFAULT 0, `unixTime` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`shortId`))");
        // Keyed by shortId alone, like bookmarks. iconId and isBookmarked are NOT NULL integers
        // with no default, so every insert must supply them or SQLite rejects the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `listItems` (`shortId` INTEGER NOT NULL, `isCabin` INTEGER NOT NULL, `isTrip` INTEGER NOT NULL, `isPoi` INTEGER NOT NULL, `title` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `subTitle` TEXT, `imageURL` TEXT, `iconId` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, PRIMARY KEY(`shortId`))");
        // The key combines shortId with kind flags, so one shortId can have several rows that
        // differ in isPoi or isCabin. onValidateSchema expects shortId, isPoi and isCabin at key
        // positions 1, 2 and 3, with isTrip outside the key. title and subTitle may be null here,
        // unlike in listItems.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearby` (`shortId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isTrip` INTEGER NOT NULL, `isCabin` INTEGER NOT NULL, `isPoi` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `imageURL` TEXT, `iconId` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `isRequestingData` INTEGER NOT NULL, `isDoneRequestingData` INTEGER NOT NULL, `icon` TEXT, `lastVisitedAt` TEXT, PRIMARY KEY(`shortId`, `isPoi`, `isCabin`, `isPoi`))");
        // Uses a text itemType column instead of boolean flags and is keyed by (shortId,
        // itemType). Example: shortId 12 with itemType A and shortId 12 with itemType B are two
        // separate rows, but a second (12, A) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearbyList` (`shortId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `itemType` TEXT NOT NULL, `distance` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `itemType`))");
        // Same key layout as nearby with fewer columns. Validation again expects isPoi at key
        // position 2 and isCabin at key position 3. distance is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearList` (`shortId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isTrip` INTEGER NOT NULL, `isCabin` INTEGER NOT NULL, `isPoi` INTEGER NOT NULL, `distance` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `isPoi`, `isCabin`, `isPoi`))");
        // Keyed by the text id. shortId is stored as a required integer but has no uniqueness
        // rule, so two venue rows may carry the same shortId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venue` (`id` TEXT NOT NULL, `shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `distance` INTEGER NOT NULL, `unixTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The columns `to` and `from` are SQL keywords. They only parse because every column name
        // in these statements is wrapped in backticks. All four text columns after name may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journeys` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sharedJourneyId` TEXT, `to` TEXT, `from` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Only isOffline has a default (0) in this table. durationDays, durationHours,
        // durationMinutes and elevationGain are nullable integers, so a trip can be stored without
        // them. The matching TableInfo entries in onValidateSchema must keep the same nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryPictureUri` TEXT, `activityType` TEXT, `grading` TEXT, `distance` INTEGER NOT NULL, `path` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `unixTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `direction` TEXT, `season` TEXT, `elevationGain` INTEGER, `transportGeneral` TEXT, `transportPublic` TEXT, `durationDays` INTEGER, `durationHours` INTEGER, `durationMinutes` INTEGER, `accessibilities` TEXT, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL DEFAULT 0, `forceUpdate` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, `accessibilityDescription` TEXT, PRIMARY KEY(`shortId`))");
        // A non-unique index on (lat, lng, unixTime). SQLite can use it only through a leading
        // prefix of the columns: lat, or lat with lng, or all three. A lookup on lng alone cannot
        // use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_lat_lng_unixTime` ON `trip` (`lat`, `lng`, `unixTime`)");
        // type is NOT NULL but has a default, so an insert that leaves type out still succeeds.
        // name is required and url is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `type` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // url is required, while title and type may be null. Link items are attached to their
        // owners only through poi_to_linkItem, trip_to_linkItem and cabin_to_linkItem; this table
        // has no column pointing back to an owner.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `linkItem` (`id` INTEGER NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // `order` is a keyword and is usable as a column name only because of the backtick
        // quoting. Media rows link to trips, routes, cabins, pois and lists only through the
        // to_media tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `caption` TEXT, `photographerName` TEXT, `photographerEmail` TEXT, `order` INTEGER NOT NULL, `tags` TEXT, PRIMARY KEY(`id`))");
        // The to_group link tables reference this table with ON DELETE NO ACTION. With foreign
        // keys on, deleting a group that any link row still names fails, and the link row is not
        // removed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `logoUrl` TEXT, PRIMARY KEY(`id`))");
        // Unlike trip, activityType and grading are NOT NULL here. Each route also needs both
        // description_ab and description_ba, plus the three place_ columns. isOffline defaults to
        // 0 and waymarkWinter may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route` (`shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryPictureUri` TEXT, `place_a` TEXT NOT NULL, `place_via` TEXT NOT NULL, `place_b` TEXT NOT NULL, `activityType` TEXT NOT NULL, `grading` TEXT NOT NULL, `code` TEXT, `distance` INTEGER NOT NULL, `path` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `unixTime` INTEGER NOT NULL, `durationDays` INTEGER, `durationHours` INTEGER, `durationMinutes` INTEGER, `isOffline` INTEGER NOT NULL DEFAULT 0, `forceUpdate` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, `description_ab` TEXT NOT NULL, `description_ba` TEXT NOT NULL, `season` TEXT, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `waymarkWinter` TEXT, PRIMARY KEY(`shortId`))");
        // Deleting a trip cascades and removes its rows here. The groupId side uses NO ACTION, so
        // a group cannot be deleted while a trip still links to it. The primary key on (tripId,
        // groupId) stops the same pair from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_to_group` (`tripId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `groupId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Covers the same columns in the same order as the primary key. onValidateSchema expects
        // this exact name with both columns ascending.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_to_group_tripId_groupId` ON `trip_to_group` (`tripId`, `groupId`)");
        // Same pattern as trip_to_group, for poi rows. Deleting a poi clears its group links,
        // while groups stay protected by NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_group` (`poiId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `groupId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The index name follows the pattern index_<table>_<columns>. Renaming it here without
        // changing the matching TableInfo.Index makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_group_poiId_groupId` ON `poi_to_group` (`poiId`, `groupId`)");
        // The route counterpart of trip_to_group. Removing a route removes its group links, and
        // removing a group that is still linked is refused while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_to_group` (`routeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `groupId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same column order as the route_to_group primary key. Lookups filtering on routeId alone
        // can use its leading column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_to_group_routeId_groupId` ON `route_to_group` (`routeId`, `groupId`)");
        // Both sides cascade here, so deleting either the poi or the link item removes the
        // pairing. The group tables differ: there, the group side is NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_linkItem` (`poiId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `linkItemId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Matches the two-column key of poi_to_linkItem in order and direction.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_linkItem_poiId_linkItemId` ON `poi_to_linkItem` (`poiId`, `linkItemId`)");
        // Same double cascade as poi_to_linkItem. Example: deleting linkItem 5 removes every row
        // naming it in trip_to_linkItem, poi_to_linkItem and cabin_to_linkItem in one statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_to_linkItem` (`tripId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `linkItemId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Expected by onValidateSchema as index_trip_to_linkItem_tripId_linkItemId, ascending on
        // both columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_to_linkItem_tripId_linkItemId` ON `trip_to_linkItem` (`tripId`, `linkItemId`)");
        // References cabin, which is created further down in this method. Example: deleting cabin
        // 7 removes every (7, linkItemId) row here, but leaves the linkItem rows themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cabin_to_linkItem` (`cabinId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `linkItemId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Mirrors the cabin_to_linkItem primary key column order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cabin_to_linkItem_cabinId_linkItemId` ON `cabin_to_linkItem` (`cabinId`, `linkItemId`)");
        // Deleting a poi removes its media links but not the media rows, because a cascade only
        // runs from a parent to the child rows that reference it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_media` (`poiId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `mediaId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (poiId, mediaId) in key order. Lookups by mediaId alone cannot use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_media_poiId_mediaId` ON `poi_to_media` (`poiId`, `mediaId`)");
        // References lists(id) rather than a shortId column. lists is created near the end of this
        // method, which is allowed because parents are resolved only when rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_media` (`listId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `mediaId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same column order as the list_to_media key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_media_listId_mediaId` ON `list_to_media` (`listId`, `mediaId`)");
        // As in the other group tables, the groups side is NO ACTION. A group linked from a list
        // also blocks deletion of that group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_group` (`listId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `groupId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on (listId, groupId), which is also the order the validator expects.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_group_listId_groupId` ON `list_to_group` (`listId`, `groupId`)");
        // Cascades from both lists and trip, so removing either a list or a trip drops the
        // pairing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_trip` (`listId` INTEGER NOT NULL, `tripId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `tripId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Matches the list_to_trip key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_trip_listId_tripId` ON `list_to_trip` (`listId`, `tripId`)");
        // Cascades from both lists and poi. Removing a poi drops it from every list that holds it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_poi` (`listId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `poiId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (listId, poiId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_poi_listId_poiId` ON `list_to_poi` (`listId`, `poiId`)");
        // Cascades from both lists and cabin. Removing a cabin removes it from every list here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_cabin` (`listId` INTEGER NOT NULL, `cabinId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `cabinId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (listId, cabinId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_cabin_listId_cabinId` ON `list_to_cabin` (`listId`, `cabinId`)");
        // Only tripId has a foreign key; cabinId is a plain integer. A recommended cabin can
        // therefore be stored without a matching cabin row, and deleting a cabin leaves these rows
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_recommended_cabin` (`tripId` INTEGER NOT NULL, `cabinId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `cabinId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (tripId, cabinId). The validator expects it even though only tripId is a
        // foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_recommended_cabin_tripId_cabinId` ON `trip_recommended_cabin` (`tripId`, `cabinId`)");
        // The area side cascades too. Deleting an area removes it from trips, routes, cabins and
        // pois through the four to_area tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_to_area` (`tripId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `areaId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (tripId, areaId) in the same order as the key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_to_area_tripId_areaId` ON `trip_to_area` (`tripId`, `areaId`)");
        // Route counterpart of trip_to_area. It cascades from both route and area.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_to_area` (`routeId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `areaId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (routeId, areaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_to_area_routeId_areaId` ON `route_to_area` (`routeId`, `areaId`)");
        // Cascades from both cabin and area. cabin is created further down this method.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cabin_to_area` (`cabinId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `areaId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (cabinId, areaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cabin_to_area_cabinId_areaId` ON `cabin_to_area` (`cabinId`, `areaId`)");
        // Cascades from both poi and area, completing the set of to_area link tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_area` (`poiId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `areaId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (poiId, areaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_area_poiId_areaId` ON `poi_to_area` (`poiId`, `areaId`)");
        // Cascades from both trip and media. Deleting a media row removes it from every trip that
        // shows it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_to_media` (`tripId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `mediaId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (tripId, mediaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_to_media_tripId_mediaId` ON `trip_to_media` (`tripId`, `mediaId`)");
        // Cascades from both route and media.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_to_media` (`routeId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `mediaId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (routeId, mediaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_to_media_routeId_mediaId` ON `route_to_media` (`routeId`, `mediaId`)");
        // Cascades from both cabin and media.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cabin_to_media` (`cabinId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `mediaId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (cabinId, mediaId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cabin_to_media_cabinId_mediaId` ON `cabin_to_media` (`cabinId`, `mediaId`)");
        // The parent of every link table that references poi(shortId). isOffline defaults to 0.
        // lastVisitedAt and numberOfVisitorsTotal are the nullable extras, while masl and
        // description are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi` (`shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryType` TEXT NOT NULL, `primaryPictureUri` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `masl` REAL NOT NULL, `description` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `lastVisitedAt` TEXT, `numberOfVisitorsTotal` INTEGER, `isOffline` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`shortId`))");
        // Same (lat, lng, unixTime) layout as the trip index. It is usable through a leading
        // prefix starting with lat.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_lat_lng_unixTime` ON `poi` (`lat`, `lng`, `unixTime`)");
        // Keyed by a text id. This matches the TEXT type of poi_to_poiType.poiTypeId, which
        // references it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poiType` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A poi may carry several types. Deleting either the poi or the type removes the pairing,
        // since both sides cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_poiType` (`poiId` INTEGER NOT NULL, `poiTypeId` TEXT NOT NULL, PRIMARY KEY(`poiId`, `poiTypeId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`poiTypeId`) REFERENCES `poiType`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (poiId, poiTypeId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_poiType_poiId_poiTypeId` ON `poi_to_poiType` (`poiId`, `poiTypeId`)");
        // The widest table. The beds_, htgt_, booking_ and contact_ columns are all nullable, so a
        // cabin row can be stored with any of them missing. Two flags carry DEFAULT 0 (isOffline
        // and one other). ownerGroupId is a plain nullable integer with no foreign key to groups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cabin` (`shortId` INTEGER NOT NULL, `primaryPictureUri` TEXT, `name` TEXT NOT NULL, `serviceLevel` TEXT NOT NULL, `serviceLevelToday` TEXT, `keyToday` TEXT, `description` TEXT NOT NULL, `ownerGroupId` INTEGER, `isDNTCabin` INTEGER NOT NULL, `isStatskogCabin` INTEGER NOT NULL DEFAULT 0, `cabinType` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `masl` REAL NOT NULL, `unixTime` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `lastVisitedAt` TEXT, `numberOfVisitorsTotal` INTEGER, `accessibilityDescription` TEXT, `accessibilities` TEXT, `isOffline` INTEGER NOT NULL DEFAULT 0, `beds_staffed` INTEGER, `beds_today` INTEGER, `beds_self_service` INTEGER, `beds_no_service` INTEGER, `htgt_general` TEXT, `htgt_public_transport` TEXT, `htgt_winter` TEXT, `htgt_summer` TEXT, `htgt_public_transport_available` INTEGER, `htgt_car_all_year` INTEGER, `htgt_boat_transport_available` INTEGER, `htgt_car_summer` INTEGER, `htgt_bicycle` INTEGER, `booking_enabled` INTEGER, `booking_only` INTEGER, `booking_url` TEXT, `contact_name` TEXT, `contact_email` TEXT, `contact_phone` TEXT, `contact_cellPhone` TEXT, PRIMARY KEY(`shortId`))");
        // Same (lat, lng, unixTime) layout as the trip and poi indexes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cabin_lat_lng_unixTime` ON `cabin` (`lat`, `lng`, `unixTime`)");
        // cabinId is a required integer with no foreign key, so deleting a cabin does not remove
        // its facility rows. id is assigned by AUTOINCREMENT when inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `facilityType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cabinId` INTEGER NOT NULL, `name` TEXT NOT NULL)");
        // Linked to cabins through a plain cabinId, like facilityType. `from`, `to` and `key` are
        // quoted names and may be null. all_year and service_level are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `openingHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cabinId` INTEGER NOT NULL, `all_year` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `service_level` TEXT NOT NULL, `key` TEXT)");
        // numRetries is a required counter. entityId is a plain integer with no foreign key, so
        // rows are not removed when any other table changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offlineCheckins` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `name` TEXT NOT NULL, `entityId` INTEGER NOT NULL, `numRetries` INTEGER NOT NULL, `comment` TEXT)");
        // type, date and name are required text. entityId is indexed by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onDeviceCheckins` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `name` TEXT NOT NULL, `entityId` INTEGER NOT NULL, `comment` TEXT, `imageUri` TEXT)");
        // Non-unique index on entityId alone. Many check-ins may share one entityId.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_onDeviceCheckins_entityId` ON `onDeviceCheckins` (`entityId`)");
        // localOfflineCheckinId is required, while checkinId and userId may be null.
        // checkinIsUploaded and imageIsUploaded are two separate required integer flags, and
        // comment is required text here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offlineGuestbookItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `checkinId` INTEGER, `entityId` INTEGER NOT NULL, `date` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `localOfflineCheckinId` INTEGER NOT NULL, `checkinIsUploaded` INTEGER NOT NULL, `imageIsUploaded` INTEGER NOT NULL, `imageURI` TEXT, `imagePublicId` TEXT, `imageMediaId` INTEGER, `comment` TEXT NOT NULL)");
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT and without NOT NULL, so it is the
        // rowid. An insert with a null id gets one assigned, and validation lists id as nullable
        // at key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guestbookItems` (`id` INTEGER, `entityId` INTEGER NOT NULL, `date` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `imageURI` TEXT, `comment` TEXT NOT NULL, `isOffline` INTEGER NOT NULL, `userName` TEXT NOT NULL, `userId` INTEGER, `userImageUrl` TEXT, PRIMARY KEY(`id`))");
        // An AUTOINCREMENT id plus one required endCursor text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guestbookCursors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `endCursor` TEXT NOT NULL)");
        // The parent referenced as lists(id) by the list_to link tables. failedToLoad, isLoading,
        // detailsLoaded and forceUpdate all default to 0, so an insert may leave them out.
        // lastUpdated is a nullable integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lists` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `primaryPictureUri` TEXT, `numBookmarks` INTEGER NOT NULL, `numVisits` INTEGER, `isPublic` INTEGER NOT NULL, `isUserDefault` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isFollowing` INTEGER, `state` TEXT NOT NULL, `activeFrom` TEXT, `activeTo` TEXT, `followersCount` INTEGER, `failedToLoad` INTEGER NOT NULL DEFAULT 0, `isLoading` INTEGER NOT NULL DEFAULT 0, `detailsLoaded` INTEGER NOT NULL DEFAULT 0, `lastUpdated` INTEGER, `forceUpdate` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by (shortId, listId), so one item can appear in many lists but only once per list.
        // No foreign key ties listId to lists, so deleting a list leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `savedItems` (`shortId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `coordinate` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `listId`))");
        // Keyed by (listId, entityId). Columns such as grading, poiType, serviceLevel and
        // waymarkWinter are all nullable, so a row may fill only those that fit its itemType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lists_with_entities` (`listId` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `name` TEXT NOT NULL, `imageURL` TEXT, `coordinate` TEXT, `isBookmarked` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `grading` TEXT, `activityType` TEXT, `distance` INTEGER, `durationDays` INTEGER, `durationHours` INTEGER, `durationMinutes` INTEGER, `poiType` TEXT, `serviceLevel` TEXT, `isDNTCabin` INTEGER, `waymarkWinter` TEXT, PRIMARY KEY(`listId`, `entityId`))");
        // Keyed by id. title, distance and updatedAt are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_lists` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `distance` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike trip, isOffline here has no default, while isPublic defaults to 0. lastUpdated is
        // required text, and ownerUserName and ownerUserId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myTrip` (`shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `activityType` TEXT, `distance` INTEGER NOT NULL, `path` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastUpdated` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `isPublic` INTEGER NOT NULL DEFAULT 0, `elevationGain` INTEGER, `ownerUserName` TEXT, `ownerUserId` INTEGER, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, PRIMARY KEY(`shortId`))");
        // Uses lastUpdated as the third column in place of unixTime, unlike the trip, poi and
        // cabin indexes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_myTrip_lat_lng_lastUpdated` ON `myTrip` (`lat`, `lng`, `lastUpdated`)");
        // Mirrors trip_recommended_cabin: only tripId is a foreign key, so poiId may name a poi
        // that is not stored, and deleting a poi leaves these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_recommended_poi` (`tripId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `poiId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on (tripId, poiId) in key order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_recommended_poi_tripId_poiId` ON `trip_recommended_poi` (`tripId`, `poiId`)");
        // Creates the bookkeeping table where the framework keeps the schema identity hash for
        // this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so rerunning createAllTables
        // overwrites the row instead of adding one. The stored hash is the same string passed
        // first to RoomOpenHelper below, which compares the two on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e0449c4bc5ddd3eef5c7efd10ae0001')");
      }

      // Runs when the framework falls back to a destructive migration, before createAllTables
      // rebuilds the schema. IF EXISTS lets each statement succeed on a file that lacks some of
      // these tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here. createAllTables rewrites its row with INSERT OR
        // REPLACE afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `offlineMaps`");
        _db.execSQL("DROP TABLE IF EXISTS `LoggedSearches`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        _db.execSQL("DROP TABLE IF EXISTS `listItems`");
        _db.execSQL("DROP TABLE IF EXISTS `nearby`");
        _db.execSQL("DROP TABLE IF EXISTS `nearbyList`");
        _db.execSQL("DROP TABLE IF EXISTS `nearList`");
        _db.execSQL("DROP TABLE IF EXISTS `venue`");
        _db.execSQL("DROP TABLE IF EXISTS `journeys`");
        _db.execSQL("DROP TABLE IF EXISTS `trip`");
        _db.execSQL("DROP TABLE IF EXISTS `area`");
        _db.execSQL("DROP TABLE IF EXISTS `linkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `route`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_to_group`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_to_group`");
        _db.execSQL("DROP TABLE IF EXISTS `route_to_group`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_to_linkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_to_linkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `cabin_to_linkItem`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_to_media`");
        _db.execSQL("DROP TABLE IF EXISTS `list_to_media`");
        _db.execSQL("DROP TABLE IF EXISTS `list_to_group`");
        _db.execSQL("DROP TABLE IF EXISTS `list_to_trip`");
        _db.execSQL("DROP TABLE IF EXISTS `list_to_poi`");
        _db.execSQL("DROP TABLE IF EXISTS `list_to_cabin`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_recommended_cabin`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_to_area`");
        _db.execSQL("DROP TABLE IF EXISTS `route_to_area`");
        _db.execSQL("DROP TABLE IF EXISTS `cabin_to_area`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_to_area`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_to_media`");
        _db.execSQL("DROP TABLE IF EXISTS `route_to_media`");
        _db.execSQL("DROP TABLE IF EXISTS `cabin_to_media`");
        _db.execSQL("DROP TABLE IF EXISTS `poi`");
        _db.execSQL("DROP TABLE IF EXISTS `poiType`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_to_poiType`");
        _db.execSQL("DROP TABLE IF EXISTS `cabin`");
        _db.execSQL("DROP TABLE IF EXISTS `facilityType`");
        _db.execSQL("DROP TABLE IF EXISTS `openingHours`");
        _db.execSQL("DROP TABLE IF EXISTS `offlineCheckins`");
        _db.execSQL("DROP TABLE IF EXISTS `onDeviceCheckins`");
        _db.execSQL("DROP TABLE IF EXISTS `offlineGuestbookItems`");
        _db.execSQL("DROP TABLE IF EXISTS `guestbookItems`");
        _db.execSQL("DROP TABLE IF EXISTS `guestbookCursors`");
        _db.execSQL("DROP TABLE IF EXISTS `lists`");
        _db.execSQL("DROP TABLE IF EXISTS `savedItems`");
        _db.execSQL("DROP TABLE IF EXISTS `lists_with_entities`");
        _db.execSQL("DROP TABLE IF EXISTS `nearby_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `myTrip`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_recommended_poi`");
        // mCallbacks holds the callbacks added on the builder and may be null when none were
        // added. The indexed loop notifies them in list order, after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a new file. It only forwards to the registered
      // callbacks, which therefore already see every table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null check covers a database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. Storing _db in mDatabase first gives the
      // rest of RoomDatabase its handle before tracking is set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, so observers of the tables named in
        // createInvalidationTracker can be told when those tables change.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they see foreign keys enforced and tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. DBUtil.dropFtsSyncTriggers removes any full-text search sync
      // triggers. createAllTables defines no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with TableInfo.read, which reads
      // the live columns, keys and indexes from the file. It returns at the first mismatch, naming
      // the table and entity class with both shapes, so tables after that one go unchecked. Only
      // when every table matches does it return a passing result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The arguments to each Column are name, declared type, notNull, primary key position (0
        // when the column is not in the key), default value text and a source marker. Here id is
        // nullable with key position 1 because its DDL lacks NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOfflineMaps = new HashMap<String, TableInfo.Column>(12);
        _columnsOfflineMaps.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("maxLat", new TableInfo.Column("maxLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("maxLon", new TableInfo.Column("maxLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("minLat", new TableInfo.Column("minLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("minLon", new TableInfo.Column("minLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("vectorProgress", new TableInfo.Column("vectorProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMaps.put("rasterProgress", new TableInfo.Column("rasterProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tripShortId is nullable with position 0, matching the DDL where it has neither NOT NULL
        // nor a key role.
        _columnsOfflineMaps.put("tripShortId", new TableInfo.Column("tripShortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indexes. An index added to
        // the DDL alone would appear in the set read from the file and break the match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMaps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMaps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMaps = new TableInfo("offlineMaps", _columnsOfflineMaps, _foreignKeysOfflineMaps, _indicesOfflineMaps);
        final TableInfo _existingOfflineMaps = TableInfo.read(_db, "offlineMaps");
        // A difference in any column, key or index produces a failing result. Its message prints
        // the expected and found shapes, so the differing part can be read from the error text.
        if (! _infoOfflineMaps.equals(_existingOfflineMaps)) {
          return new RoomOpenHelper.ValidationResult(false, "offlineMaps(no.priteria.nrkut.data.database.entity.OfflineMapsEntity).\n"
                  + " Expected:\n" + _infoOfflineMaps + "\n"
                  + " Found:\n" + _existingOfflineMaps);
        }
        // id is TEXT NOT NULL at key position 1. The defaults of isRoute and isList are given as
        // the text "0", copied from the DDL.
        final HashMap<String, TableInfo.Column> _columnsLoggedSearches = new HashMap<String, TableInfo.Column>(13);
        _columnsLoggedSearches.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("isTrip", new TableInfo.Column("isTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("isCabin", new TableInfo.Column("isCabin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("isPoi", new TableInfo.Column("isPoi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text must be written exactly as in the DDL, here 0. Changing one side only
        // breaks the comparison.
        _columnsLoggedSearches.put("isRoute", new TableInfo.Column("isRoute", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggedSearches.put("isList", new TableInfo.Column("isList", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggedSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggedSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoggedSearches = new TableInfo("LoggedSearches", _columnsLoggedSearches, _foreignKeysLoggedSearches, _indicesLoggedSearches);
        final TableInfo _existingLoggedSearches = TableInfo.read(_db, "LoggedSearches");
        if (! _infoLoggedSearches.equals(_existingLoggedSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "LoggedSearches(no.priteria.nrkut.data.database.entity.LoggedSearch).\n"
                  + " Expected:\n" + _infoLoggedSearches + "\n"
                  + " Found:\n" + _existingLoggedSearches);
        }
        // shortId is the only key column, at position 1. graphQLid is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(9);
        _columnsBookmarks.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("graphQLid", new TableInfo.Column("graphQLid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isTrip", new TableInfo.Column("isTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isCabin", new TableInfo.Column("isCabin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("isPoi", new TableInfo.Column("isPoi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRoute is the only column here with a default.
        _columnsBookmarks.put("isRoute", new TableInfo.Column("isRoute", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(no.priteria.nrkut.data.database.entity.Bookmark).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        // Keyed by shortId at position 1. subTitle and imageURL are nullable, and every other
        // column is required.
        final HashMap<String, TableInfo.Column> _columnsListItems = new HashMap<String, TableInfo.Column>(11);
        _columnsListItems.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("isCabin", new TableInfo.Column("isCabin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("isTrip", new TableInfo.Column("isTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("isPoi", new TableInfo.Column("isPoi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListItems.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListItems = new TableInfo("listItems", _columnsListItems, _foreignKeysListItems, _indicesListItems);
        final TableInfo _existingListItems = TableInfo.read(_db, "listItems");
        if (! _infoListItems.equals(_existingListItems)) {
          return new RoomOpenHelper.ValidationResult(false, "listItems(no.priteria.nrkut.data.database.entity.ListItem).\n"
                  + " Expected:\n" + _infoListItems + "\n"
                  + " Found:\n" + _existingListItems);
        }
        // Key positions here are shortId 1, isPoi 2 and isCabin 3. isTrip has position 0, so the
        // validator does not expect it in the key.
        final HashMap<String, TableInfo.Column> _columnsNearby = new HashMap<String, TableInfo.Column>(16);
        _columnsNearby.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("isTrip", new TableInfo.Column("isTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 for isCabin and position 2 for isPoi must match what TableInfo.read finds in
        // the file.
        _columnsNearby.put("isCabin", new TableInfo.Column("isCabin", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("isPoi", new TableInfo.Column("isPoi", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("isRequestingData", new TableInfo.Column("isRequestingData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("isDoneRequestingData", new TableInfo.Column("isDoneRequestingData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearby.put("lastVisitedAt", new TableInfo.Column("lastVisitedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearby = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearby = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearby = new TableInfo("nearby", _columnsNearby, _foreignKeysNearby, _indicesNearby);
        final TableInfo _existingNearby = TableInfo.read(_db, "nearby");
        if (! _infoNearby.equals(_existingNearby)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby(no.priteria.nrkut.data.database.entity.NearbyItem).\n"
                  + " Expected:\n" + _infoNearby + "\n"
                  + " Found:\n" + _existingNearby);
        }
        // itemType is TEXT and sits at key position 2 after shortId, matching PRIMARY KEY(shortId,
        // itemType).
        final HashMap<String, TableInfo.Column> _columnsNearbyList = new HashMap<String, TableInfo.Column>(6);
        _columnsNearbyList.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyList.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyList.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyList.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyList.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyList.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearbyList = new TableInfo("nearbyList", _columnsNearbyList, _foreignKeysNearbyList, _indicesNearbyList);
        final TableInfo _existingNearbyList = TableInfo.read(_db, "nearbyList");
        if (! _infoNearbyList.equals(_existingNearbyList)) {
          return new RoomOpenHelper.ValidationResult(false, "nearbyList(no.priteria.nrkut.data.database.entity.NearbyListItem).\n"
                  + " Expected:\n" + _infoNearbyList + "\n"
                  + " Found:\n" + _existingNearbyList);
        }
        // Same key expectations as nearby: shortId 1, isPoi 2, isCabin 3. isTrip is outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsNearList = new HashMap<String, TableInfo.Column>(7);
        _columnsNearList.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("isTrip", new TableInfo.Column("isTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("isCabin", new TableInfo.Column("isCabin", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("isPoi", new TableInfo.Column("isPoi", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearList.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearList = new TableInfo("nearList", _columnsNearList, _foreignKeysNearList, _indicesNearList);
        final TableInfo _existingNearList = TableInfo.read(_db, "nearList");
        if (! _infoNearList.equals(_existingNearList)) {
          return new RoomOpenHelper.ValidationResult(false, "nearList(no.priteria.nrkut.data.database.entity.NearListItem).\n"
                  + " Expected:\n" + _infoNearList + "\n"
                  + " Found:\n" + _existingNearList);
        }
        // id is the TEXT key. shortId is required but at position 0, so no uniqueness is expected
        // on it.
        final HashMap<String, TableInfo.Column> _columnsVenue = new HashMap<String, TableInfo.Column>(7);
        _columnsVenue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenue.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVenue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenue = new TableInfo("venue", _columnsVenue, _foreignKeysVenue, _indicesVenue);
        final TableInfo _existingVenue = TableInfo.read(_db, "venue");
        if (! _infoVenue.equals(_existingVenue)) {
          return new RoomOpenHelper.ValidationResult(false, "venue(no.priteria.nrkut.data.database.entity.Venues).\n"
                  + " Expected:\n" + _infoVenue + "\n"
                  + " Found:\n" + _existingVenue);
        }
        // The columns to and from are listed here without quotes, since these are map keys rather
        // than SQL.
        final HashMap<String, TableInfo.Column> _columnsJourneys = new HashMap<String, TableInfo.Column>(6);
        _columnsJourneys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneys.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneys.put("sharedJourneyId", new TableInfo.Column("sharedJourneyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneys.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneys.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneys.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourneys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourneys = new TableInfo("journeys", _columnsJourneys, _foreignKeysJourneys, _indicesJourneys);
        final TableInfo _existingJourneys = TableInfo.read(_db, "journeys");
        if (! _infoJourneys.equals(_existingJourneys)) {
          return new RoomOpenHelper.ValidationResult(false, "journeys(no.priteria.nrkut.data.database.entity.Journeys).\n"
                  + " Expected:\n" + _infoJourneys + "\n"
                  + " Found:\n" + _existingJourneys);
        }
        // Lists the trip columns with their nullability. The defaulted isOffline column carries
        // "0", and every other default is null.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(26);
        _columnsTrip.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("primaryPictureUri", new TableInfo.Column("primaryPictureUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("grading", new TableInfo.Column("grading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("elevationGain", new TableInfo.Column("elevationGain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("transportGeneral", new TableInfo.Column("transportGeneral", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("transportPublic", new TableInfo.Column("transportPublic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("durationDays", new TableInfo.Column("durationDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("durationHours", new TableInfo.Column("durationHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("accessibilities", new TableInfo.Column("accessibilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("accessibilityDescription", new TableInfo.Column("accessibilityDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set holds index_trip_lat_lng_unixTime with all three columns
        // ascending. The boolean false marks it as not unique, matching CREATE INDEX without
        // UNIQUE.
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(1);
        _indicesTrip.add(new TableInfo.Index("index_trip_lat_lng_unixTime", false, Arrays.asList("lat", "lng", "unixTime"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(_db, "trip");
        if (! _infoTrip.equals(_existingTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "trip(no.priteria.nrkut.data.database.entity.TripEntity).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        // type is required with the default text written as two single quotes, the same spelling
        // the DDL uses.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(4);
        _columnsArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("type", new TableInfo.Column("type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArea = new TableInfo("area", _columnsArea, _foreignKeysArea, _indicesArea);
        final TableInfo _existingArea = TableInfo.read(_db, "area");
        if (! _infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "area(no.priteria.nrkut.data.database.entity.Area).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // url is required, while title and type are nullable. There are no keys besides id and no
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsLinkItem = new HashMap<String, TableInfo.Column>(4);
        _columnsLinkItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkItem.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkItem = new TableInfo("linkItem", _columnsLinkItem, _foreignKeysLinkItem, _indicesLinkItem);
        final TableInfo _existingLinkItem = TableInfo.read(_db, "linkItem");
        if (! _infoLinkItem.equals(_existingLinkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "linkItem(no.priteria.nrkut.data.database.entity.LinkItem).\n"
                  + " Expected:\n" + _infoLinkItem + "\n"
                  + " Found:\n" + _existingLinkItem);
        }
        // order is a required integer. photographerName and photographerEmail are nullable text.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(7);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("photographerName", new TableInfo.Column("photographerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("photographerEmail", new TableInfo.Column("photographerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(no.priteria.nrkut.data.database.entity.MediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Four columns. Only id (key position 1) and name are required.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(no.priteria.nrkut.data.database.entity.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // place_a, place_via, place_b, activityType and grading are expected NOT NULL, unlike
        // their trip counterparts.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(26);
        _columnsRoute.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("primaryPictureUri", new TableInfo.Column("primaryPictureUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("place_a", new TableInfo.Column("place_a", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("place_via", new TableInfo.Column("place_via", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("place_b", new TableInfo.Column("place_b", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("activityType", new TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("grading", new TableInfo.Column("grading", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("durationDays", new TableInfo.Column("durationDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("durationHours", new TableInfo.Column("durationHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("description_ab", new TableInfo.Column("description_ab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("description_ba", new TableInfo.Column("description_ba", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("waymarkWinter", new TableInfo.Column("waymarkWinter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "route");
        if (! _infoRoute.equals(_existingRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "route(no.priteria.nrkut.data.database.entity.RouteEntity).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Both columns are required, and their key positions 1 and 2 follow PRIMARY KEY(tripId,
        // groupId).
        final HashMap<String, TableInfo.Column> _columnsTripToGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsTripToGroup.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripToGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripToGroup = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are parent table, on-delete action, on-update action, child
        // columns and parent columns. This entry expects ON DELETE CASCADE from trip(shortId).
        _foreignKeysTripToGroup.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        // The group side expects NO ACTION for both delete and update, matching the DDL.
        _foreignKeysTripToGroup.add(new TableInfo.ForeignKey("groups", "NO ACTION", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripToGroup = new HashSet<TableInfo.Index>(1);
        _indicesTripToGroup.add(new TableInfo.Index("index_trip_to_group_tripId_groupId", false, Arrays.asList("tripId", "groupId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripToGroup = new TableInfo("trip_to_group", _columnsTripToGroup, _foreignKeysTripToGroup, _indicesTripToGroup);
        final TableInfo _existingTripToGroup = TableInfo.read(_db, "trip_to_group");
        if (! _infoTripToGroup.equals(_existingTripToGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_to_group(no.priteria.nrkut.data.database.entity.TripGroupCrossRef).\n"
                  + " Expected:\n" + _infoTripToGroup + "\n"
                  + " Found:\n" + _existingTripToGroup);
        }
        // Same shape as trip_to_group, with poiId at position 1.
        final HashMap<String, TableInfo.Column> _columnsPoiToGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiToGroup.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiToGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiToGroup = new HashSet<TableInfo.ForeignKey>(2);
        // Expects a cascade from poi(shortId) on delete.
        _foreignKeysPoiToGroup.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        _foreignKeysPoiToGroup.add(new TableInfo.ForeignKey("groups", "NO ACTION", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPoiToGroup = new HashSet<TableInfo.Index>(1);
        _indicesPoiToGroup.add(new TableInfo.Index("index_poi_to_group_poiId_groupId", false, Arrays.asList("poiId", "groupId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPoiToGroup = new TableInfo("poi_to_group", _columnsPoiToGroup, _foreignKeysPoiToGroup, _indicesPoiToGroup);
        final TableInfo _existingPoiToGroup = TableInfo.read(_db, "poi_to_group");
        if (! _infoPoiToGroup.equals(_existingPoiToGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_to_group(no.priteria.nrkut.data.database.entity.PoiGroupCrossRef).\n"
                  + " Expected:\n" + _infoPoiToGroup + "\n"
                  + " Found:\n" + _existingPoiToGroup);
        }
        // Same shape as trip_to_group, with routeId at position 1.
        final HashMap<String, TableInfo.Column> _columnsRouteToGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsRouteToGroup.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteToGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteToGroup = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRouteToGroup.add(new TableInfo.ForeignKey("route", "CASCADE", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("shortId")));
        _foreignKeysRouteToGroup.add(new TableInfo.ForeignKey("groups", "NO ACTION", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRouteToGroup = new HashSet<TableInfo.Index>(1);
        _indicesRouteToGroup.add(new TableInfo.Index("index_route_to_group_routeId_groupId", false, Arrays.asList("routeId", "groupId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRouteToGroup = new TableInfo("route_to_group", _columnsRouteToGroup, _foreignKeysRouteToGroup, _indicesRouteToGroup);
        final TableInfo _existingRouteToGroup = TableInfo.read(_db, "route_to_group");
        if (! _infoRouteToGroup.equals(_existingRouteToGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "route_to_group(no.priteria.nrkut.data.database.entity.RouteGroupCrossRef).\n"
                  + " Expected:\n" + _infoRouteToGroup + "\n"
                  + " Found:\n" + _existingRouteToGroup);
        }
        // Two required key columns. Both foreign keys expected below cascade on delete.
        final HashMap<String, TableInfo.Column> _columnsPoiToLinkItem = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiToLinkItem.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiToLinkItem.put("linkItemId", new TableInfo.Column("linkItemId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiToLinkItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPoiToLinkItem.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        // The link item side also cascades, unlike the groups side of the to_group tables.
        _foreignKeysPoiToLinkItem.add(new TableInfo.ForeignKey("linkItem", "CASCADE", "NO ACTION", Arrays.asList("linkItemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPoiToLinkItem = new HashSet<TableInfo.Index>(1);
        _indicesPoiToLinkItem.add(new TableInfo.Index("index_poi_to_linkItem_poiId_linkItemId", false, Arrays.asList("poiId", "linkItemId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPoiToLinkItem = new TableInfo("poi_to_linkItem", _columnsPoiToLinkItem, _foreignKeysPoiToLinkItem, _indicesPoiToLinkItem);
        final TableInfo _existingPoiToLinkItem = TableInfo.read(_db, "poi_to_linkItem");
        if (! _infoPoiToLinkItem.equals(_existingPoiToLinkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_to_linkItem(no.priteria.nrkut.data.database.entity.PoiLinkItemCrossRef).\n"
                  + " Expected:\n" + _infoPoiToLinkItem + "\n"
                  + " Found:\n" + _existingPoiToLinkItem);
        }
        // The trip counterpart of poi_to_linkItem. Both sides expect CASCADE.
        final HashMap<String, TableInfo.Column> _columnsTripToLinkItem = new HashMap<String, TableInfo.Column>(2);
        _columnsTripToLinkItem.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripToLinkItem.put("linkItemId", new TableInfo.Column("linkItemId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripToLinkItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTripToLinkItem.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        _foreignKeysTripToLinkItem.add(new TableInfo.ForeignKey("linkItem", "CASCADE", "NO ACTION", Arrays.asList("linkItemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripToLinkItem = new HashSet<TableInfo.Index>(1);
        _indicesTripToLinkItem.add(new TableInfo.Index("index_trip_to_linkItem_tripId_linkItemId", false, Arrays.asList("tripId", "linkItemId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripToLinkItem = new TableInfo("trip_to_linkItem", _columnsTripToLinkItem, _foreignKeysTripToLinkItem, _indicesTripToLinkItem);
        final TableInfo _existingTripToLinkItem = TableInfo.read(_db, "trip_to_linkItem");
        if (! _infoTripToLinkItem.equals(_existingTripToLinkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_to_linkItem(no.priteria.nrkut.data.database.entity.TripLinkItemCrossRef).\n"
                  + " Expected:\n" + _infoTripToLinkItem + "\n"
                  + " Found:\n" + _existingTripToLinkItem);
        }
        // The cabin counterpart. cabinId at position 1 and linkItemId at position 2.
        final HashMap<String, TableInfo.Column> _columnsCabinToLinkItem = new HashMap<String, TableInfo.Column>(2);
        _columnsCabinToLinkItem.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinToLinkItem.put("linkItemId", new TableInfo.Column("linkItemId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabinToLinkItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCabinToLinkItem.add(new TableInfo.ForeignKey("cabin", "CASCADE", "NO ACTION", Arrays.asList("cabinId"), Arrays.asList("shortId")));
        _foreignKeysCabinToLinkItem.add(new TableInfo.ForeignKey("linkItem", "CASCADE", "NO ACTION", Arrays.asList("linkItemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCabinToLinkItem = new HashSet<TableInfo.Index>(1);
        _indicesCabinToLinkItem.add(new TableInfo.Index("index_cabin_to_linkItem_cabinId_linkItemId", false, Arrays.asList("cabinId", "linkItemId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCabinToLinkItem = new TableInfo("cabin_to_linkItem", _columnsCabinToLinkItem, _foreignKeysCabinToLinkItem, _indicesCabinToLinkItem);
        final TableInfo _existingCabinToLinkItem = TableInfo.read(_db, "cabin_to_linkItem");
        if (! _infoCabinToLinkItem.equals(_existingCabinToLinkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cabin_to_linkItem(no.priteria.nrkut.data.database.entity.CabinLinkItemCrossRef).\n"
                  + " Expected:\n" + _infoCabinToLinkItem + "\n"
                  + " Found:\n" + _existingCabinToLinkItem);
        }
        // Expects cascades from poi and from media, with the key in (poiId, mediaId) order.
        final HashMap<String, TableInfo.Column> _columnsPoiToMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiToMedia.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiToMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiToMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPoiToMedia.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        _foreignKeysPoiToMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPoiToMedia = new HashSet<TableInfo.Index>(1);
        _indicesPoiToMedia.add(new TableInfo.Index("index_poi_to_media_poiId_mediaId", false, Arrays.asList("poiId", "mediaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPoiToMedia = new TableInfo("poi_to_media", _columnsPoiToMedia, _foreignKeysPoiToMedia, _indicesPoiToMedia);
        final TableInfo _existingPoiToMedia = TableInfo.read(_db, "poi_to_media");
        if (! _infoPoiToMedia.equals(_existingPoiToMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_to_media(no.priteria.nrkut.data.database.entity.PoiMediaCrossRef).\n"
                  + " Expected:\n" + _infoPoiToMedia + "\n"
                  + " Found:\n" + _existingPoiToMedia);
        }
        // The listId foreign key expects lists(id) as its parent, not a shortId column.
        final HashMap<String, TableInfo.Column> _columnsListToMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsListToMedia.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListToMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListToMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysListToMedia.add(new TableInfo.ForeignKey("lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysListToMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesListToMedia = new HashSet<TableInfo.Index>(1);
        _indicesListToMedia.add(new TableInfo.Index("index_list_to_media_listId_mediaId", false, Arrays.asList("listId", "mediaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoListToMedia = new TableInfo("list_to_media", _columnsListToMedia, _foreignKeysListToMedia, _indicesListToMedia);
        final TableInfo _existingListToMedia = TableInfo.read(_db, "list_to_media");
        if (! _infoListToMedia.equals(_existingListToMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "list_to_media(no.priteria.nrkut.data.database.entity.ListMediaCrossRef).\n"
                  + " Expected:\n" + _infoListToMedia + "\n"
                  + " Found:\n" + _existingListToMedia);
        }
        // The lists side cascades and the groups side is NO ACTION, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsListToGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsListToGroup.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListToGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListToGroup = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysListToGroup.add(new TableInfo.ForeignKey("lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysListToGroup.add(new TableInfo.ForeignKey("groups", "NO ACTION", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesListToGroup = new HashSet<TableInfo.Index>(1);
        _indicesListToGroup.add(new TableInfo.Index("index_list_to_group_listId_groupId", false, Arrays.asList("listId", "groupId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoListToGroup = new TableInfo("list_to_group", _columnsListToGroup, _foreignKeysListToGroup, _indicesListToGroup);
        final TableInfo _existingListToGroup = TableInfo.read(_db, "list_to_group");
        if (! _infoListToGroup.equals(_existingListToGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "list_to_group(no.priteria.nrkut.data.database.entity.ListGroupCrossRef).\n"
                  + " Expected:\n" + _infoListToGroup + "\n"
                  + " Found:\n" + _existingListToGroup);
        }
        // Both list_to_trip foreign keys expect CASCADE on delete.
        final HashMap<String, TableInfo.Column> _columnsListToTrip = new HashMap<String, TableInfo.Column>(2);
        _columnsListToTrip.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListToTrip.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListToTrip = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysListToTrip.add(new TableInfo.ForeignKey("lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysListToTrip.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        final HashSet<TableInfo.Index> _indicesListToTrip = new HashSet<TableInfo.Index>(1);
        _indicesListToTrip.add(new TableInfo.Index("index_list_to_trip_listId_tripId", false, Arrays.asList("listId", "tripId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoListToTrip = new TableInfo("list_to_trip", _columnsListToTrip, _foreignKeysListToTrip, _indicesListToTrip);
        final TableInfo _existingListToTrip = TableInfo.read(_db, "list_to_trip");
        if (! _infoListToTrip.equals(_existingListToTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "list_to_trip(no.priteria.nrkut.data.database.entity.ListTripCrossRef).\n"
                  + " Expected:\n" + _infoListToTrip + "\n"
                  + " Found:\n" + _existingListToTrip);
        }
        // Both list_to_poi foreign keys expect CASCADE on delete.
        final HashMap<String, TableInfo.Column> _columnsListToPoi = new HashMap<String, TableInfo.Column>(2);
        _columnsListToPoi.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListToPoi.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListToPoi = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysListToPoi.add(new TableInfo.ForeignKey("lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysListToPoi.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        final HashSet<TableInfo.Index> _indicesListToPoi = new HashSet<TableInfo.Index>(1);
        _indicesListToPoi.add(new TableInfo.Index("index_list_to_poi_listId_poiId", false, Arrays.asList("listId", "poiId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoListToPoi = new TableInfo("list_to_poi", _columnsListToPoi, _foreignKeysListToPoi, _indicesListToPoi);
        final TableInfo _existingListToPoi = TableInfo.read(_db, "list_to_poi");
        if (! _infoListToPoi.equals(_existingListToPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "list_to_poi(no.priteria.nrkut.data.database.entity.ListPoiCrossRef).\n"
                  + " Expected:\n" + _infoListToPoi + "\n"
                  + " Found:\n" + _existingListToPoi);
        }
        // Both list_to_cabin foreign keys expect CASCADE on delete.
        final HashMap<String, TableInfo.Column> _columnsListToCabin = new HashMap<String, TableInfo.Column>(2);
        _columnsListToCabin.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListToCabin.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListToCabin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysListToCabin.add(new TableInfo.ForeignKey("lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysListToCabin.add(new TableInfo.ForeignKey("cabin", "CASCADE", "NO ACTION", Arrays.asList("cabinId"), Arrays.asList("shortId")));
        final HashSet<TableInfo.Index> _indicesListToCabin = new HashSet<TableInfo.Index>(1);
        _indicesListToCabin.add(new TableInfo.Index("index_list_to_cabin_listId_cabinId", false, Arrays.asList("listId", "cabinId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoListToCabin = new TableInfo("list_to_cabin", _columnsListToCabin, _foreignKeysListToCabin, _indicesListToCabin);
        final TableInfo _existingListToCabin = TableInfo.read(_db, "list_to_cabin");
        if (! _infoListToCabin.equals(_existingListToCabin)) {
          return new RoomOpenHelper.ValidationResult(false, "list_to_cabin(no.priteria.nrkut.data.database.entity.ListCabinCrossRef).\n"
                  + " Expected:\n" + _infoListToCabin + "\n"
                  + " Found:\n" + _existingListToCabin);
        }
        // The key is (tripId, cabinId), but only one foreign key is expected below, matching the
        // DDL where cabinId has none.
        final HashMap<String, TableInfo.Column> _columnsTripRecommendedCabin = new HashMap<String, TableInfo.Column>(2);
        _columnsTripRecommendedCabin.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRecommendedCabin.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 because only the trip foreign key is registered.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripRecommendedCabin = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTripRecommendedCabin.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        final HashSet<TableInfo.Index> _indicesTripRecommendedCabin = new HashSet<TableInfo.Index>(1);
        _indicesTripRecommendedCabin.add(new TableInfo.Index("index_trip_recommended_cabin_tripId_cabinId", false, Arrays.asList("tripId", "cabinId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripRecommendedCabin = new TableInfo("trip_recommended_cabin", _columnsTripRecommendedCabin, _foreignKeysTripRecommendedCabin, _indicesTripRecommendedCabin);
        final TableInfo _existingTripRecommendedCabin = TableInfo.read(_db, "trip_recommended_cabin");
        if (! _infoTripRecommendedCabin.equals(_existingTripRecommendedCabin)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_recommended_cabin(no.priteria.nrkut.data.database.entity.TripRecommendedCabin).\n"
                  + " Expected:\n" + _infoTripRecommendedCabin + "\n"
                  + " Found:\n" + _existingTripRecommendedCabin);
        }
        // Both trip_to_area foreign keys expect CASCADE, including the area side.
        final HashMap<String, TableInfo.Column> _columnsTripToArea = new HashMap<String, TableInfo.Column>(2);
        _columnsTripToArea.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripToArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripToArea = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTripToArea.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        _foreignKeysTripToArea.add(new TableInfo.ForeignKey("area", "CASCADE", "NO ACTION", Arrays.asList("areaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripToArea = new HashSet<TableInfo.Index>(1);
        _indicesTripToArea.add(new TableInfo.Index("index_trip_to_area_tripId_areaId", false, Arrays.asList("tripId", "areaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripToArea = new TableInfo("trip_to_area", _columnsTripToArea, _foreignKeysTripToArea, _indicesTripToArea);
        final TableInfo _existingTripToArea = TableInfo.read(_db, "trip_to_area");
        if (! _infoTripToArea.equals(_existingTripToArea)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_to_area(no.priteria.nrkut.data.database.entity.TripAreaCrossRef).\n"
                  + " Expected:\n" + _infoTripToArea + "\n"
                  + " Found:\n" + _existingTripToArea);
        }
        // The route counterpart of trip_to_area, expecting CASCADE on both sides.
        final HashMap<String, TableInfo.Column> _columnsRouteToArea = new HashMap<String, TableInfo.Column>(2);
        _columnsRouteToArea.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteToArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteToArea = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRouteToArea.add(new TableInfo.ForeignKey("route", "CASCADE", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("shortId")));
        _foreignKeysRouteToArea.add(new TableInfo.ForeignKey("area", "CASCADE", "NO ACTION", Arrays.asList("areaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRouteToArea = new HashSet<TableInfo.Index>(1);
        _indicesRouteToArea.add(new TableInfo.Index("index_route_to_area_routeId_areaId", false, Arrays.asList("routeId", "areaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRouteToArea = new TableInfo("route_to_area", _columnsRouteToArea, _foreignKeysRouteToArea, _indicesRouteToArea);
        final TableInfo _existingRouteToArea = TableInfo.read(_db, "route_to_area");
        if (! _infoRouteToArea.equals(_existingRouteToArea)) {
          return new RoomOpenHelper.ValidationResult(false, "route_to_area(no.priteria.nrkut.data.database.entity.RouteAreaCrossRef).\n"
                  + " Expected:\n" + _infoRouteToArea + "\n"
                  + " Found:\n" + _existingRouteToArea);
        }
        // The cabin counterpart of trip_to_area, expecting CASCADE on both sides.
        final HashMap<String, TableInfo.Column> _columnsCabinToArea = new HashMap<String, TableInfo.Column>(2);
        _columnsCabinToArea.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinToArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabinToArea = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCabinToArea.add(new TableInfo.ForeignKey("cabin", "CASCADE", "NO ACTION", Arrays.asList("cabinId"), Arrays.asList("shortId")));
        _foreignKeysCabinToArea.add(new TableInfo.ForeignKey("area", "CASCADE", "NO ACTION", Arrays.asList("areaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCabinToArea = new HashSet<TableInfo.Index>(1);
        _indicesCabinToArea.add(new TableInfo.Index("index_cabin_to_area_cabinId_areaId", false, Arrays.asList("cabinId", "areaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCabinToArea = new TableInfo("cabin_to_area", _columnsCabinToArea, _foreignKeysCabinToArea, _indicesCabinToArea);
        final TableInfo _existingCabinToArea = TableInfo.read(_db, "cabin_to_area");
        if (! _infoCabinToArea.equals(_existingCabinToArea)) {
          return new RoomOpenHelper.ValidationResult(false, "cabin_to_area(no.priteria.nrkut.data.database.entity.CabinAreaCrossRef).\n"
                  + " Expected:\n" + _infoCabinToArea + "\n"
                  + " Found:\n" + _existingCabinToArea);
        }
        // The poi counterpart of trip_to_area, expecting CASCADE on both sides.
        final HashMap<String, TableInfo.Column> _columnsPoiToArea = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiToArea.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiToArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiToArea = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPoiToArea.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        _foreignKeysPoiToArea.add(new TableInfo.ForeignKey("area", "CASCADE", "NO ACTION", Arrays.asList("areaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPoiToArea = new HashSet<TableInfo.Index>(1);
        _indicesPoiToArea.add(new TableInfo.Index("index_poi_to_area_poiId_areaId", false, Arrays.asList("poiId", "areaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPoiToArea = new TableInfo("poi_to_area", _columnsPoiToArea, _foreignKeysPoiToArea, _indicesPoiToArea);
        final TableInfo _existingPoiToArea = TableInfo.read(_db, "poi_to_area");
        if (! _infoPoiToArea.equals(_existingPoiToArea)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_to_area(no.priteria.nrkut.data.database.entity.PoiAreaCrossRef).\n"
                  + " Expected:\n" + _infoPoiToArea + "\n"
                  + " Found:\n" + _existingPoiToArea);
        }
        // Expects cascades from trip and media, keyed (tripId, mediaId).
        final HashMap<String, TableInfo.Column> _columnsTripToMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsTripToMedia.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripToMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripToMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTripToMedia.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        _foreignKeysTripToMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripToMedia = new HashSet<TableInfo.Index>(1);
        _indicesTripToMedia.add(new TableInfo.Index("index_trip_to_media_tripId_mediaId", false, Arrays.asList("tripId", "mediaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripToMedia = new TableInfo("trip_to_media", _columnsTripToMedia, _foreignKeysTripToMedia, _indicesTripToMedia);
        final TableInfo _existingTripToMedia = TableInfo.read(_db, "trip_to_media");
        if (! _infoTripToMedia.equals(_existingTripToMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_to_media(no.priteria.nrkut.data.database.entity.TripMediaCrossRef).\n"
                  + " Expected:\n" + _infoTripToMedia + "\n"
                  + " Found:\n" + _existingTripToMedia);
        }
        // Expects cascades from route and media, keyed (routeId, mediaId).
        final HashMap<String, TableInfo.Column> _columnsRouteToMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRouteToMedia.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteToMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteToMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRouteToMedia.add(new TableInfo.ForeignKey("route", "CASCADE", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("shortId")));
        _foreignKeysRouteToMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRouteToMedia = new HashSet<TableInfo.Index>(1);
        _indicesRouteToMedia.add(new TableInfo.Index("index_route_to_media_routeId_mediaId", false, Arrays.asList("routeId", "mediaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRouteToMedia = new TableInfo("route_to_media", _columnsRouteToMedia, _foreignKeysRouteToMedia, _indicesRouteToMedia);
        final TableInfo _existingRouteToMedia = TableInfo.read(_db, "route_to_media");
        if (! _infoRouteToMedia.equals(_existingRouteToMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "route_to_media(no.priteria.nrkut.data.database.entity.RouteMediaCrossRef).\n"
                  + " Expected:\n" + _infoRouteToMedia + "\n"
                  + " Found:\n" + _existingRouteToMedia);
        }
        // Expects cascades from cabin and media, keyed (cabinId, mediaId).
        final HashMap<String, TableInfo.Column> _columnsCabinToMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsCabinToMedia.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabinToMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabinToMedia = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCabinToMedia.add(new TableInfo.ForeignKey("cabin", "CASCADE", "NO ACTION", Arrays.asList("cabinId"), Arrays.asList("shortId")));
        _foreignKeysCabinToMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCabinToMedia = new HashSet<TableInfo.Index>(1);
        _indicesCabinToMedia.add(new TableInfo.Index("index_cabin_to_media_cabinId_mediaId", false, Arrays.asList("cabinId", "mediaId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCabinToMedia = new TableInfo("cabin_to_media", _columnsCabinToMedia, _foreignKeysCabinToMedia, _indicesCabinToMedia);
        final TableInfo _existingCabinToMedia = TableInfo.read(_db, "cabin_to_media");
        if (! _infoCabinToMedia.equals(_existingCabinToMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "cabin_to_media(no.priteria.nrkut.data.database.entity.CabinMediaCrossRef).\n"
                  + " Expected:\n" + _infoCabinToMedia + "\n"
                  + " Found:\n" + _existingCabinToMedia);
        }
        // isOffline carries the default "0". lastVisitedAt and numberOfVisitorsTotal are the
        // nullable columns after the required core.
        final HashMap<String, TableInfo.Column> _columnsPoi = new HashMap<String, TableInfo.Column>(16);
        _columnsPoi.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("primaryType", new TableInfo.Column("primaryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("primaryPictureUri", new TableInfo.Column("primaryPictureUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("masl", new TableInfo.Column("masl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("lastVisitedAt", new TableInfo.Column("lastVisitedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("numberOfVisitorsTotal", new TableInfo.Column("numberOfVisitorsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoi.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoi = new HashSet<TableInfo.ForeignKey>(0);
        // Expects the single index index_poi_lat_lng_unixTime, ascending and not unique.
        final HashSet<TableInfo.Index> _indicesPoi = new HashSet<TableInfo.Index>(1);
        _indicesPoi.add(new TableInfo.Index("index_poi_lat_lng_unixTime", false, Arrays.asList("lat", "lng", "unixTime"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoPoi = new TableInfo("poi", _columnsPoi, _foreignKeysPoi, _indicesPoi);
        final TableInfo _existingPoi = TableInfo.read(_db, "poi");
        if (! _infoPoi.equals(_existingPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "poi(no.priteria.nrkut.data.database.entity.POIEntity).\n"
                  + " Expected:\n" + _infoPoi + "\n"
                  + " Found:\n" + _existingPoi);
        }
        // Both columns are TEXT and required. id is at key position 1.
        final HashMap<String, TableInfo.Column> _columnsPoiType = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiType = new TableInfo("poiType", _columnsPoiType, _foreignKeysPoiType, _indicesPoiType);
        final TableInfo _existingPoiType = TableInfo.read(_db, "poiType");
        if (! _infoPoiType.equals(_existingPoiType)) {
          return new RoomOpenHelper.ValidationResult(false, "poiType(no.priteria.nrkut.data.database.entity.PoiType).\n"
                  + " Expected:\n" + _infoPoiType + "\n"
                  + " Found:\n" + _existingPoiType);
        }
        // poiTypeId is TEXT at key position 2, matching the text key of poiType.
        final HashMap<String, TableInfo.Column> _columnsPoiToPoiType = new HashMap<String, TableInfo.Column>(2);
        _columnsPoiToPoiType.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiToPoiType.put("poiTypeId", new TableInfo.Column("poiTypeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiToPoiType = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPoiToPoiType.add(new TableInfo.ForeignKey("poi", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("shortId")));
        _foreignKeysPoiToPoiType.add(new TableInfo.ForeignKey("poiType", "CASCADE", "NO ACTION", Arrays.asList("poiTypeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPoiToPoiType = new HashSet<TableInfo.Index>(1);
        _indicesPoiToPoiType.add(new TableInfo.Index("index_poi_to_poiType_poiId_poiTypeId", false, Arrays.asList("poiId", "poiTypeId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPoiToPoiType = new TableInfo("poi_to_poiType", _columnsPoiToPoiType, _foreignKeysPoiToPoiType, _indicesPoiToPoiType);
        final TableInfo _existingPoiToPoiType = TableInfo.read(_db, "poi_to_poiType");
        if (! _infoPoiToPoiType.equals(_existingPoiToPoiType)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_to_poiType(no.priteria.nrkut.data.database.entity.PoiPoiTypeCrossRef).\n"
                  + " Expected:\n" + _infoPoiToPoiType + "\n"
                  + " Found:\n" + _existingPoiToPoiType);
        }
        // Lists the cabin columns. The two defaulted flags expect "0", and every prefixed detail
        // column is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsCabin = new HashMap<String, TableInfo.Column>(44);
        _columnsCabin.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("primaryPictureUri", new TableInfo.Column("primaryPictureUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("serviceLevelToday", new TableInfo.Column("serviceLevelToday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("keyToday", new TableInfo.Column("keyToday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("ownerGroupId", new TableInfo.Column("ownerGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("isDNTCabin", new TableInfo.Column("isDNTCabin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("isStatskogCabin", new TableInfo.Column("isStatskogCabin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("cabinType", new TableInfo.Column("cabinType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("masl", new TableInfo.Column("masl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("lastVisitedAt", new TableInfo.Column("lastVisitedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("numberOfVisitorsTotal", new TableInfo.Column("numberOfVisitorsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("accessibilityDescription", new TableInfo.Column("accessibilityDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("accessibilities", new TableInfo.Column("accessibilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("beds_staffed", new TableInfo.Column("beds_staffed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("beds_today", new TableInfo.Column("beds_today", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("beds_self_service", new TableInfo.Column("beds_self_service", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("beds_no_service", new TableInfo.Column("beds_no_service", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_general", new TableInfo.Column("htgt_general", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_public_transport", new TableInfo.Column("htgt_public_transport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_winter", new TableInfo.Column("htgt_winter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_summer", new TableInfo.Column("htgt_summer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_public_transport_available", new TableInfo.Column("htgt_public_transport_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_car_all_year", new TableInfo.Column("htgt_car_all_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_boat_transport_available", new TableInfo.Column("htgt_boat_transport_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_car_summer", new TableInfo.Column("htgt_car_summer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("htgt_bicycle", new TableInfo.Column("htgt_bicycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("booking_enabled", new TableInfo.Column("booking_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("booking_only", new TableInfo.Column("booking_only", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("booking_url", new TableInfo.Column("booking_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("contact_email", new TableInfo.Column("contact_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabin.put("contact_cellPhone", new TableInfo.Column("contact_cellPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabin = new HashSet<TableInfo.ForeignKey>(0);
        // Expects the single index index_cabin_lat_lng_unixTime with three ascending columns.
        final HashSet<TableInfo.Index> _indicesCabin = new HashSet<TableInfo.Index>(1);
        _indicesCabin.add(new TableInfo.Index("index_cabin_lat_lng_unixTime", false, Arrays.asList("lat", "lng", "unixTime"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCabin = new TableInfo("cabin", _columnsCabin, _foreignKeysCabin, _indicesCabin);
        final TableInfo _existingCabin = TableInfo.read(_db, "cabin");
        if (! _infoCabin.equals(_existingCabin)) {
          return new RoomOpenHelper.ValidationResult(false, "cabin(no.priteria.nrkut.data.database.entity.CabinEntity).\n"
                  + " Expected:\n" + _infoCabin + "\n"
                  + " Found:\n" + _existingCabin);
        }
        // id is nullable at key position 1 because the DDL declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFacilityType = new HashMap<String, TableInfo.Column>(3);
        _columnsFacilityType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityType.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so cabinId is not tied to the cabin table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacilityType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacilityType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacilityType = new TableInfo("facilityType", _columnsFacilityType, _foreignKeysFacilityType, _indicesFacilityType);
        final TableInfo _existingFacilityType = TableInfo.read(_db, "facilityType");
        if (! _infoFacilityType.equals(_existingFacilityType)) {
          return new RoomOpenHelper.ValidationResult(false, "facilityType(no.priteria.nrkut.data.database.entity.FacilityType).\n"
                  + " Expected:\n" + _infoFacilityType + "\n"
                  + " Found:\n" + _existingFacilityType);
        }
        // Same nullable AUTOINCREMENT id as facilityType. from, to and key are nullable, while
        // all_year and service_level are required.
        final HashMap<String, TableInfo.Column> _columnsOpeningHours = new HashMap<String, TableInfo.Column>(7);
        _columnsOpeningHours.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("cabinId", new TableInfo.Column("cabinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("all_year", new TableInfo.Column("all_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("service_level", new TableInfo.Column("service_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningHours.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpeningHours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpeningHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpeningHours = new TableInfo("openingHours", _columnsOpeningHours, _foreignKeysOpeningHours, _indicesOpeningHours);
        final TableInfo _existingOpeningHours = TableInfo.read(_db, "openingHours");
        if (! _infoOpeningHours.equals(_existingOpeningHours)) {
          return new RoomOpenHelper.ValidationResult(false, "openingHours(no.priteria.nrkut.data.database.entity.OpeningHours).\n"
                  + " Expected:\n" + _infoOpeningHours + "\n"
                  + " Found:\n" + _existingOpeningHours);
        }
        // The AUTOINCREMENT id is expected nullable at position 1. numRetries is required.
        final HashMap<String, TableInfo.Column> _columnsOfflineCheckins = new HashMap<String, TableInfo.Column>(6);
        _columnsOfflineCheckins.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCheckins.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCheckins.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCheckins.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCheckins.put("numRetries", new TableInfo.Column("numRetries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineCheckins.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineCheckins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineCheckins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineCheckins = new TableInfo("offlineCheckins", _columnsOfflineCheckins, _foreignKeysOfflineCheckins, _indicesOfflineCheckins);
        final TableInfo _existingOfflineCheckins = TableInfo.read(_db, "offlineCheckins");
        if (! _infoOfflineCheckins.equals(_existingOfflineCheckins)) {
          return new RoomOpenHelper.ValidationResult(false, "offlineCheckins(no.priteria.nrkut.data.database.entity.OfflineCheckin).\n"
                  + " Expected:\n" + _infoOfflineCheckins + "\n"
                  + " Found:\n" + _existingOfflineCheckins);
        }
        // Lists the onDeviceCheckins columns. The single index below must match
        // index_onDeviceCheckins_entityId.
        final HashMap<String, TableInfo.Column> _columnsOnDeviceCheckins = new HashMap<String, TableInfo.Column>(7);
        _columnsOnDeviceCheckins.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnDeviceCheckins.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnDeviceCheckins = new HashSet<TableInfo.ForeignKey>(0);
        // An index on entityId alone, ascending and not unique.
        final HashSet<TableInfo.Index> _indicesOnDeviceCheckins = new HashSet<TableInfo.Index>(1);
        _indicesOnDeviceCheckins.add(new TableInfo.Index("index_onDeviceCheckins_entityId", false, Arrays.asList("entityId"), Arrays.asList("ASC")));
        final TableInfo _infoOnDeviceCheckins = new TableInfo("onDeviceCheckins", _columnsOnDeviceCheckins, _foreignKeysOnDeviceCheckins, _indicesOnDeviceCheckins);
        final TableInfo _existingOnDeviceCheckins = TableInfo.read(_db, "onDeviceCheckins");
        if (! _infoOnDeviceCheckins.equals(_existingOnDeviceCheckins)) {
          return new RoomOpenHelper.ValidationResult(false, "onDeviceCheckins(no.priteria.nrkut.data.database.entity.OnDeviceCheckin).\n"
                  + " Expected:\n" + _infoOnDeviceCheckins + "\n"
                  + " Found:\n" + _existingOnDeviceCheckins);
        }
        // Lists the offlineGuestbookItems columns. userId, checkinId, imageURI, imagePublicId and
        // imageMediaId are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsOfflineGuestbookItems = new HashMap<String, TableInfo.Column>(13);
        _columnsOfflineGuestbookItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("checkinId", new TableInfo.Column("checkinId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("localOfflineCheckinId", new TableInfo.Column("localOfflineCheckinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("checkinIsUploaded", new TableInfo.Column("checkinIsUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("imageIsUploaded", new TableInfo.Column("imageIsUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("imageURI", new TableInfo.Column("imageURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("imagePublicId", new TableInfo.Column("imagePublicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("imageMediaId", new TableInfo.Column("imageMediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineGuestbookItems.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineGuestbookItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineGuestbookItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineGuestbookItems = new TableInfo("offlineGuestbookItems", _columnsOfflineGuestbookItems, _foreignKeysOfflineGuestbookItems, _indicesOfflineGuestbookItems);
        final TableInfo _existingOfflineGuestbookItems = TableInfo.read(_db, "offlineGuestbookItems");
        if (! _infoOfflineGuestbookItems.equals(_existingOfflineGuestbookItems)) {
          return new RoomOpenHelper.ValidationResult(false, "offlineGuestbookItems(no.priteria.nrkut.data.database.entity.OfflineGuestbookItem).\n"
                  + " Expected:\n" + _infoOfflineGuestbookItems + "\n"
                  + " Found:\n" + _existingOfflineGuestbookItems);
        }
        // id is nullable at key position 1, because the DDL makes it the rowid without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGuestbookItems = new HashMap<String, TableInfo.Column>(10);
        _columnsGuestbookItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("imageURI", new TableInfo.Column("imageURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookItems.put("userImageUrl", new TableInfo.Column("userImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestbookItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestbookItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestbookItems = new TableInfo("guestbookItems", _columnsGuestbookItems, _foreignKeysGuestbookItems, _indicesGuestbookItems);
        final TableInfo _existingGuestbookItems = TableInfo.read(_db, "guestbookItems");
        if (! _infoGuestbookItems.equals(_existingGuestbookItems)) {
          return new RoomOpenHelper.ValidationResult(false, "guestbookItems(no.priteria.nrkut.data.database.entity.GuestbookItem).\n"
                  + " Expected:\n" + _infoGuestbookItems + "\n"
                  + " Found:\n" + _existingGuestbookItems);
        }
        // An AUTOINCREMENT id and one required endCursor column.
        final HashMap<String, TableInfo.Column> _columnsGuestbookCursors = new HashMap<String, TableInfo.Column>(2);
        _columnsGuestbookCursors.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestbookCursors.put("endCursor", new TableInfo.Column("endCursor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestbookCursors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestbookCursors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestbookCursors = new TableInfo("guestbookCursors", _columnsGuestbookCursors, _foreignKeysGuestbookCursors, _indicesGuestbookCursors);
        final TableInfo _existingGuestbookCursors = TableInfo.read(_db, "guestbookCursors");
        if (! _infoGuestbookCursors.equals(_existingGuestbookCursors)) {
          return new RoomOpenHelper.ValidationResult(false, "guestbookCursors(no.priteria.nrkut.data.database.entity.GuestbookCursor).\n"
                  + " Expected:\n" + _infoGuestbookCursors + "\n"
                  + " Found:\n" + _existingGuestbookCursors);
        }
        // Four load-state flags expect the default "0". numVisits, isFollowing, activeFrom,
        // activeTo, followersCount and lastUpdated are nullable.
        final HashMap<String, TableInfo.Column> _columnsLists = new HashMap<String, TableInfo.Column>(20);
        _columnsLists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("primaryPictureUri", new TableInfo.Column("primaryPictureUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("numBookmarks", new TableInfo.Column("numBookmarks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("numVisits", new TableInfo.Column("numVisits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("isUserDefault", new TableInfo.Column("isUserDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("activeFrom", new TableInfo.Column("activeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("activeTo", new TableInfo.Column("activeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("followersCount", new TableInfo.Column("followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLists.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLists = new TableInfo("lists", _columnsLists, _foreignKeysLists, _indicesLists);
        final TableInfo _existingLists = TableInfo.read(_db, "lists");
        if (! _infoLists.equals(_existingLists)) {
          return new RoomOpenHelper.ValidationResult(false, "lists(no.priteria.nrkut.data.database.entity.BookmarkList).\n"
                  + " Expected:\n" + _infoLists + "\n"
                  + " Found:\n" + _existingLists);
        }
        // shortId and listId are at key positions 1 and 2. No foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsSavedItems = new HashMap<String, TableInfo.Column>(5);
        _columnsSavedItems.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItems.put("listId", new TableInfo.Column("listId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItems.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItems.put("coordinate", new TableInfo.Column("coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedItems.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedItems = new TableInfo("savedItems", _columnsSavedItems, _foreignKeysSavedItems, _indicesSavedItems);
        final TableInfo _existingSavedItems = TableInfo.read(_db, "savedItems");
        if (! _infoSavedItems.equals(_existingSavedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "savedItems(no.priteria.nrkut.data.database.entity.SavedItem).\n"
                  + " Expected:\n" + _infoSavedItems + "\n"
                  + " Found:\n" + _existingSavedItems);
        }
        // listId and entityId are at key positions 1 and 2. Every descriptive column after
        // isVisited is nullable.
        final HashMap<String, TableInfo.Column> _columnsListsWithEntities = new HashMap<String, TableInfo.Column>(18);
        _columnsListsWithEntities.put("listId", new TableInfo.Column("listId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("coordinate", new TableInfo.Column("coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("isVisited", new TableInfo.Column("isVisited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("grading", new TableInfo.Column("grading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("durationDays", new TableInfo.Column("durationDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("durationHours", new TableInfo.Column("durationHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("durationMinutes", new TableInfo.Column("durationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("poiType", new TableInfo.Column("poiType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("isDNTCabin", new TableInfo.Column("isDNTCabin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListsWithEntities.put("waymarkWinter", new TableInfo.Column("waymarkWinter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListsWithEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListsWithEntities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListsWithEntities = new TableInfo("lists_with_entities", _columnsListsWithEntities, _foreignKeysListsWithEntities, _indicesListsWithEntities);
        final TableInfo _existingListsWithEntities = TableInfo.read(_db, "lists_with_entities");
        if (! _infoListsWithEntities.equals(_existingListsWithEntities)) {
          return new RoomOpenHelper.ValidationResult(false, "lists_with_entities(no.priteria.nrkut.data.database.entity.EntityInList).\n"
                  + " Expected:\n" + _infoListsWithEntities + "\n"
                  + " Found:\n" + _existingListsWithEntities);
        }
        // A plain four-column table keyed by id, with no indexes.
        final HashMap<String, TableInfo.Column> _columnsNearbyLists = new HashMap<String, TableInfo.Column>(4);
        _columnsNearbyLists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyLists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyLists.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyLists.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearbyLists = new TableInfo("nearby_lists", _columnsNearbyLists, _foreignKeysNearbyLists, _indicesNearbyLists);
        final TableInfo _existingNearbyLists = TableInfo.read(_db, "nearby_lists");
        if (! _infoNearbyLists.equals(_existingNearbyLists)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby_lists(no.priteria.nrkut.data.database.entity.NearbyList).\n"
                  + " Expected:\n" + _infoNearbyLists + "\n"
                  + " Found:\n" + _existingNearbyLists);
        }
        // isPublic carries the default "0" while isOffline has none, unlike the trip table.
        final HashMap<String, TableInfo.Column> _columnsMyTrip = new HashMap<String, TableInfo.Column>(19);
        _columnsMyTrip.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("unixTime", new TableInfo.Column("unixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("elevationGain", new TableInfo.Column("elevationGain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("ownerUserName", new TableInfo.Column("ownerUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("failedToLoad", new TableInfo.Column("failedToLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTrip.put("detailsLoaded", new TableInfo.Column("detailsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyTrip = new HashSet<TableInfo.ForeignKey>(0);
        // The index ends in lastUpdated rather than unixTime, matching
        // index_myTrip_lat_lng_lastUpdated.
        final HashSet<TableInfo.Index> _indicesMyTrip = new HashSet<TableInfo.Index>(1);
        _indicesMyTrip.add(new TableInfo.Index("index_myTrip_lat_lng_lastUpdated", false, Arrays.asList("lat", "lng", "lastUpdated"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoMyTrip = new TableInfo("myTrip", _columnsMyTrip, _foreignKeysMyTrip, _indicesMyTrip);
        final TableInfo _existingMyTrip = TableInfo.read(_db, "myTrip");
        if (! _infoMyTrip.equals(_existingMyTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "myTrip(no.priteria.nrkut.data.database.entity.MyTripEntity).\n"
                  + " Expected:\n" + _infoMyTrip + "\n"
                  + " Found:\n" + _existingMyTrip);
        }
        // Mirrors trip_recommended_cabin, with one foreign key on tripId only.
        final HashMap<String, TableInfo.Column> _columnsTripRecommendedPoi = new HashMap<String, TableInfo.Column>(2);
        _columnsTripRecommendedPoi.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRecommendedPoi.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripRecommendedPoi = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTripRecommendedPoi.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION", Arrays.asList("tripId"), Arrays.asList("shortId")));
        final HashSet<TableInfo.Index> _indicesTripRecommendedPoi = new HashSet<TableInfo.Index>(1);
        _indicesTripRecommendedPoi.add(new TableInfo.Index("index_trip_recommended_poi_tripId_poiId", false, Arrays.asList("tripId", "poiId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTripRecommendedPoi = new TableInfo("trip_recommended_poi", _columnsTripRecommendedPoi, _foreignKeysTripRecommendedPoi, _indicesTripRecommendedPoi);
        final TableInfo _existingTripRecommendedPoi = TableInfo.read(_db, "trip_recommended_poi");
        if (! _infoTripRecommendedPoi.equals(_existingTripRecommendedPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_recommended_poi(no.priteria.nrkut.data.database.entity.TripRecommendedPoi).\n"
                  + " Expected:\n" + _infoTripRecommendedPoi + "\n"
                  + " Found:\n" + _existingTripRecommendedPoi);
        }
        // Reached only when every table matched. The null message signals no error text.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing runs after the migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9e0449c4bc5ddd3eef5c7efd10ae0001", "6601520fb1108064b1880385a1a2c475");
    // Passes the builder's context and file name. SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the open helper implementation is chosen by the
    // builder rather than fixed in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The two empty maps mean no full-text shadow tables and no views are tracked. The table names
  // that follow are the ones observers can watch, so a table left out would never trigger
  // refreshes for queries on it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offlineMaps", "LoggedSearches", "bookmarks", "listItems", "nearby", "nearbyList", "nearList", "venue", "journeys", "trip", "area", "linkItem", "media", "groups", "route", "trip_to_group", "poi_to_group", "route_to_group", "poi_to_linkItem", "trip_to_linkItem", "cabin_to_linkItem", "poi_to_media", "list_to_media", "list_to_group", "list_to_trip", "list_to_poi", "list_to_cabin", "trip_recommended_cabin", "trip_to_area", "route_to_area", "cabin_to_area", "poi_to_area", "trip_to_media", "route_to_media", "cabin_to_media", "poi", "poiType", "poi_to_poiType", "cabin", "facilityType", "openingHours", "offlineCheckins", "onDeviceCheckins", "offlineGuestbookItems", "guestbookItems", "guestbookCursors", "lists", "savedItems", "lists_with_entities", "nearby_lists", "myTrip", "trip_recommended_poi");
  }

  // Empties every table but keeps the schema and room_master_table. It must run off the main
  // thread: assertNotMainThread throws there unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Gets the writable database through the open helper, which opens the file and runs onOpen if
    // that has not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Clears everything in one transaction, so a failure part way rolls back and no table is
      // left half-cleared.
      super.beginTransaction();
      // Defers foreign key checks to commit. Without it, deleting groups before poi_to_group would
      // fail at once, since poi_to_group still names those groups with NO ACTION. By commit every
      // table is empty, so no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `offlineMaps`");
      _db.execSQL("DELETE FROM `LoggedSearches`");
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `listItems`");
      _db.execSQL("DELETE FROM `nearby`");
      _db.execSQL("DELETE FROM `nearbyList`");
      _db.execSQL("DELETE FROM `nearList`");
      _db.execSQL("DELETE FROM `venue`");
      _db.execSQL("DELETE FROM `journeys`");
      // With foreign keys on, deleting trip rows also cascades into trip_to_group, trip_to_media
      // and the other tables that reference trip. Their own DELETE lines below then find those
      // rows already gone.
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `area`");
      _db.execSQL("DELETE FROM `linkItem`");
      _db.execSQL("DELETE FROM `media`");
      // Deleting groups here while poi_to_group, route_to_group and list_to_group still hold rows
      // is allowed only because of the deferred check above.
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `route`");
      _db.execSQL("DELETE FROM `trip_to_group`");
      _db.execSQL("DELETE FROM `poi_to_group`");
      _db.execSQL("DELETE FROM `route_to_group`");
      _db.execSQL("DELETE FROM `poi_to_linkItem`");
      _db.execSQL("DELETE FROM `trip_to_linkItem`");
      _db.execSQL("DELETE FROM `cabin_to_linkItem`");
      _db.execSQL("DELETE FROM `poi_to_media`");
      _db.execSQL("DELETE FROM `list_to_media`");
      _db.execSQL("DELETE FROM `list_to_group`");
      _db.execSQL("DELETE FROM `list_to_trip`");
      _db.execSQL("DELETE FROM `list_to_poi`");
      _db.execSQL("DELETE FROM `list_to_cabin`");
      _db.execSQL("DELETE FROM `trip_recommended_cabin`");
      _db.execSQL("DELETE FROM `trip_to_area`");
      _db.execSQL("DELETE FROM `route_to_area`");
      _db.execSQL("DELETE FROM `cabin_to_area`");
      _db.execSQL("DELETE FROM `poi_to_area`");
      _db.execSQL("DELETE FROM `trip_to_media`");
      _db.execSQL("DELETE FROM `route_to_media`");
      _db.execSQL("DELETE FROM `cabin_to_media`");
      _db.execSQL("DELETE FROM `poi`");
      _db.execSQL("DELETE FROM `poiType`");
      _db.execSQL("DELETE FROM `poi_to_poiType`");
      _db.execSQL("DELETE FROM `cabin`");
      _db.execSQL("DELETE FROM `facilityType`");
      _db.execSQL("DELETE FROM `openingHours`");
      _db.execSQL("DELETE FROM `offlineCheckins`");
      _db.execSQL("DELETE FROM `onDeviceCheckins`");
      _db.execSQL("DELETE FROM `offlineGuestbookItems`");
      _db.execSQL("DELETE FROM `guestbookItems`");
      _db.execSQL("DELETE FROM `guestbookCursors`");
      _db.execSQL("DELETE FROM `lists`");
      _db.execSQL("DELETE FROM `savedItems`");
      _db.execSQL("DELETE FROM `lists_with_entities`");
      _db.execSQL("DELETE FROM `nearby_lists`");
      _db.execSQL("DELETE FROM `myTrip`");
      _db.execSQL("DELETE FROM `trip_recommended_poi`");
      // Reached only after every DELETE has run. An exception skips it, so endTransaction rolls
      // back.
      super.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It runs even
      // when a DELETE throws.
      super.endTransaction();
      // Runs a full write-ahead log checkpoint and closes the returned cursor at once, so the
      // log's pages are written into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, endTransaction above closes only the nested level, so the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The framework
  // uses this map when checking that the type converters those DAOs need were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoggedSearchDao.class, LoggedSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CabinDao.class, CabinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDao.class, TripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoiDao.class, PoiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupsDao.class, GroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VenuesDao.class, VenuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListItemDao.class, ListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearbyItemDao.class, NearbyItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearListItemDao.class, NearListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(POITypeDao.class, POITypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkItemDao.class, LinkItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacilityTypeDao.class, FacilityTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpeningHoursDao.class, OpeningHoursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflinemapsDao.class, OfflinemapsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JourneysDao.class, JourneysDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckinDao.class, CheckinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuestbookDao.class, GuestbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkListDao.class, BookmarkListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedItemDao.class, SavedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListNearbyDao.class, ListNearbyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyTripDao.class, MyTripDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration here needs a spec class, so the set is empty and getAutoMigrations ignores
  // the map it receives.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the auto-migration steps in ascending order. They chain from 8 to 39 with no gap; for
  // example, a file at version 26 runs 26 to 27, 27 to 28, 28 to 29, 29 to 31, 31 to 32, 32 to 35,
  // 35 to 36, 36 to 37, 37 to 38 and 38 to 39. A file at version 30 finds no step starting there
  // in this list.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new AppDatabase_AutoMigration_8_13_Impl(),
        new AppDatabase_AutoMigration_13_25_Impl(),
        new AppDatabase_AutoMigration_25_26_Impl(),
        new AppDatabase_AutoMigration_26_27_Impl(),
        new AppDatabase_AutoMigration_27_28_Impl(),
        new AppDatabase_AutoMigration_28_29_Impl(),
        new AppDatabase_AutoMigration_29_31_Impl(),
        new AppDatabase_AutoMigration_31_32_Impl(),
        new AppDatabase_AutoMigration_32_35_Impl(),
        new AppDatabase_AutoMigration_35_36_Impl(),
        new AppDatabase_AutoMigration_36_37_Impl(),
        new AppDatabase_AutoMigration_37_38_Impl(),
        new AppDatabase_AutoMigration_38_39_Impl()});
    return _autoMigrations;
  }

  // Lazy, double-checked creation. The unlocked read returns the cached DAO on every call after
  // the first, and the second check under the lock stops two threads that both saw null from
  // building two instances.
  @Override
  public LoggedSearchDao loggedSearchDao() {
    // Fast path without locking. Because the field is volatile, a non-null value seen here refers
    // to a fully constructed object.
    if (_loggedSearchDao != null) {
      return _loggedSearchDao;
    } else {
      // Locks on this database, the same monitor every getter here uses, so two DAO constructions
      // never run at the same moment.
      synchronized(this) {
        // Checked again because another thread may have built the DAO between the first check and
        // acquiring the monitor.
        if(_loggedSearchDao == null) {
          _loggedSearchDao = new LoggedSearchDao_Impl(this);
        }
        return _loggedSearchDao;
      }
    }
  }

  // Same lazy pattern. The CabinDao_Impl built here is returned for the rest of this database
  // object's life.
  @Override
  public CabinDao cabinDao() {
    if (_cabinDao != null) {
      return _cabinDao;
    } else {
      synchronized(this) {
        // Reached by at most one thread with a null field, because the check runs inside the lock.
        if(_cabinDao == null) {
          _cabinDao = new CabinDao_Impl(this);
        }
        return _cabinDao;
      }
    }
  }

  // Builds TripDao_Impl once, on the first call, then returns the cached object.
  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          // Passes this database to the DAO, which runs its statements through it.
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }

  // Same double-checked creation, backed by _poiDao.
  @Override
  public PoiDao poiDao() {
    if (_poiDao != null) {
      return _poiDao;
    } else {
      synchronized(this) {
        if(_poiDao == null) {
          _poiDao = new PoiDao_Impl(this);
        }
        return _poiDao;
      }
    }
  }

  // Returns the cached GroupsDao_Impl, building it under the lock on first use.
  @Override
  public GroupsDao groupsDao() {
    if (_groupsDao != null) {
      return _groupsDao;
    } else {
      synchronized(this) {
        if(_groupsDao == null) {
          _groupsDao = new GroupsDao_Impl(this);
        }
        return _groupsDao;
      }
    }
  }

  // Lazily creates VenuesDao_Impl. Later calls return the same object without locking.
  @Override
  public VenuesDao venuesDao() {
    if (_venuesDao != null) {
      return _venuesDao;
    } else {
      synchronized(this) {
        if(_venuesDao == null) {
          _venuesDao = new VenuesDao_Impl(this);
        }
        return _venuesDao;
      }
    }
  }

  // Builds BookmarkDao_Impl on first call. The volatile write inside the lock publishes it to
  // other threads.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // Same pattern for ListItemDao, cached in _listItemDao.
  @Override
  public ListItemDao listItemDao() {
    if (_listItemDao != null) {
      return _listItemDao;
    } else {
      synchronized(this) {
        if(_listItemDao == null) {
          _listItemDao = new ListItemDao_Impl(this);
        }
        return _listItemDao;
      }
    }
  }

  // Returns NearbyItemDao_Impl, created once. This is distinct from nearListItemDao and
  // listsNearbyDao.
  @Override
  public NearbyItemDao nearbyItemDao() {
    if (_nearbyItemDao != null) {
      return _nearbyItemDao;
    } else {
      synchronized(this) {
        if(_nearbyItemDao == null) {
          _nearbyItemDao = new NearbyItemDao_Impl(this);
        }
        return _nearbyItemDao;
      }
    }
  }

  // Creates NearListItemDao_Impl once and caches it in _nearListItemDao.
  @Override
  public NearListItemDao nearListItemDao() {
    if (_nearListItemDao != null) {
      return _nearListItemDao;
    } else {
      synchronized(this) {
        if(_nearListItemDao == null) {
          _nearListItemDao = new NearListItemDao_Impl(this);
        }
        return _nearListItemDao;
      }
    }
  }

  // Lazily builds MediaDao_Impl, and the return inside the lock hands back the field just set.
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // The getter is named poiTypeDao while its field is _pOITypeDao. The behaviour is the same lazy
  // creation as the others.
  @Override
  public POITypeDao poiTypeDao() {
    if (_pOITypeDao != null) {
      return _pOITypeDao;
    } else {
      synchronized(this) {
        if(_pOITypeDao == null) {
          _pOITypeDao = new POITypeDao_Impl(this);
        }
        return _pOITypeDao;
      }
    }
  }

  // Builds AreaDao_Impl on first call. The unlocked read on later calls skips the monitor.
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  // Same pattern for LinkItemDao, cached in _linkItemDao.
  @Override
  public LinkItemDao linkItemDao() {
    if (_linkItemDao != null) {
      return _linkItemDao;
    } else {
      synchronized(this) {
        if(_linkItemDao == null) {
          _linkItemDao = new LinkItemDao_Impl(this);
        }
        return _linkItemDao;
      }
    }
  }

  // Returns the single FacilityTypeDao_Impl for this database, created under the lock.
  @Override
  public FacilityTypeDao facilityTypeDao() {
    if (_facilityTypeDao != null) {
      return _facilityTypeDao;
    } else {
      synchronized(this) {
        if(_facilityTypeDao == null) {
          _facilityTypeDao = new FacilityTypeDao_Impl(this);
        }
        return _facilityTypeDao;
      }
    }
  }

  // Lazily creates OpeningHoursDao_Impl and reuses it afterwards.
  @Override
  public OpeningHoursDao openingHoursDao() {
    if (_openingHoursDao != null) {
      return _openingHoursDao;
    } else {
      synchronized(this) {
        if(_openingHoursDao == null) {
          _openingHoursDao = new OpeningHoursDao_Impl(this);
        }
        return _openingHoursDao;
      }
    }
  }

  // Builds OfflinemapsDao_Impl once and caches it in _offlinemapsDao.
  @Override
  public OfflinemapsDao offlinemapsDao() {
    if (_offlinemapsDao != null) {
      return _offlinemapsDao;
    } else {
      synchronized(this) {
        if(_offlinemapsDao == null) {
          _offlinemapsDao = new OfflinemapsDao_Impl(this);
        }
        return _offlinemapsDao;
      }
    }
  }

  // Same double-checked creation for JourneysDao.
  @Override
  public JourneysDao journeysDao() {
    if (_journeysDao != null) {
      return _journeysDao;
    } else {
      synchronized(this) {
        if(_journeysDao == null) {
          _journeysDao = new JourneysDao_Impl(this);
        }
        return _journeysDao;
      }
    }
  }

  // Returns the cached RouteDao_Impl, creating it only when the field is still null under the
  // lock.
  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  // Lazily builds CheckinDao_Impl and returns the same instance on every later call.
  @Override
  public CheckinDao checkinDao() {
    if (_checkinDao != null) {
      return _checkinDao;
    } else {
      synchronized(this) {
        if(_checkinDao == null) {
          _checkinDao = new CheckinDao_Impl(this);
        }
        return _checkinDao;
      }
    }
  }

  // Same pattern for GuestbookDao, cached in _guestbookDao.
  @Override
  public GuestbookDao guestbookDao() {
    if (_guestbookDao != null) {
      return _guestbookDao;
    } else {
      synchronized(this) {
        if(_guestbookDao == null) {
          _guestbookDao = new GuestbookDao_Impl(this);
        }
        return _guestbookDao;
      }
    }
  }

  // Builds BookmarkListDao_Impl on first request and keeps it in _bookmarkListDao.
  @Override
  public BookmarkListDao bookmarkListDao() {
    if (_bookmarkListDao != null) {
      return _bookmarkListDao;
    } else {
      synchronized(this) {
        if(_bookmarkListDao == null) {
          _bookmarkListDao = new BookmarkListDao_Impl(this);
        }
        return _bookmarkListDao;
      }
    }
  }

  // Lazily creates SavedItemDao_Impl. Later calls read the volatile field without locking.
  @Override
  public SavedItemDao savedItemDao() {
    if (_savedItemDao != null) {
      return _savedItemDao;
    } else {
      synchronized(this) {
        if(_savedItemDao == null) {
          _savedItemDao = new SavedItemDao_Impl(this);
        }
        return _savedItemDao;
      }
    }
  }

  // Named listsNearbyDao although its field and class use ListNearby. It creates
  // ListNearbyDao_Impl once and returns it afterwards.
  @Override
  public ListNearbyDao listsNearbyDao() {
    if (_listNearbyDao != null) {
      return _listNearbyDao;
    } else {
      synchronized(this) {
        if(_listNearbyDao == null) {
          _listNearbyDao = new ListNearbyDao_Impl(this);
        }
        return _listNearbyDao;
      }
    }
  }

  // Builds MyTripDao_Impl on first call and caches it in _myTripDao, separate from the trip DAO.
  @Override
  public MyTripDao myTripDao() {
    if (_myTripDao != null) {
      return _myTripDao;
    } else {
      synchronized(this) {
        if(_myTripDao == null) {
          _myTripDao = new MyTripDao_Impl(this);
        }
        return _myTripDao;
      }
    }
  }
}
