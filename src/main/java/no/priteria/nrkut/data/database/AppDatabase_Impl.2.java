package no.priteria.nrkut.data.database;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.priteria.nrkut.data.database.dao.AreaDao;
import no.priteria.nrkut.data.database.dao.AreaDao_Impl;
import no.priteria.nrkut.data.database.dao.BookmarkDao;
import no.priteria.nrkut.data.database.dao.BookmarkDao_Impl;
import no.priteria.nrkut.data.database.dao.BookmarkListDao;
import no.priteria.nrkut.data.database.dao.BookmarkListDao_Impl;
import no.priteria.nrkut.data.database.dao.CabinDao;
import no.priteria.nrkut.data.database.dao.CabinDao_Impl;
import no.priteria.nrkut.data.database.dao.CheckinDao;
import no.priteria.nrkut.data.database.dao.CheckinDao_Impl;
import no.priteria.nrkut.data.database.dao.FacilityTypeDao;
import no.priteria.nrkut.data.database.dao.FacilityTypeDao_Impl;
import no.priteria.nrkut.data.database.dao.GroupsDao;
import no.priteria.nrkut.data.database.dao.GroupsDao_Impl;
import no.priteria.nrkut.data.database.dao.GuestbookDao;
import no.priteria.nrkut.data.database.dao.GuestbookDao_Impl;
import no.priteria.nrkut.data.database.dao.JourneysDao;
import no.priteria.nrkut.data.database.dao.JourneysDao_Impl;
import no.priteria.nrkut.data.database.dao.LinkItemDao;
import no.priteria.nrkut.data.database.dao.LinkItemDao_Impl;
import no.priteria.nrkut.data.database.dao.ListItemDao;
import no.priteria.nrkut.data.database.dao.ListItemDao_Impl;
import no.priteria.nrkut.data.database.dao.ListNearbyDao;
import no.priteria.nrkut.data.database.dao.ListNearbyDao_Impl;
import no.priteria.nrkut.data.database.dao.LoggedSearchDao;
import no.priteria.nrkut.data.database.dao.LoggedSearchDao_Impl;
import no.priteria.nrkut.data.database.dao.MediaDao;
import no.priteria.nrkut.data.database.dao.MediaDao_Impl;
import no.priteria.nrkut.data.database.dao.MyTripDao;
import no.priteria.nrkut.data.database.dao.MyTripDao_Impl;
import no.priteria.nrkut.data.database.dao.NearListItemDao;
import no.priteria.nrkut.data.database.dao.NearListItemDao_Impl;
import no.priteria.nrkut.data.database.dao.NearbyItemDao;
import no.priteria.nrkut.data.database.dao.NearbyItemDao_Impl;
import no.priteria.nrkut.data.database.dao.OfflinemapsDao;
import no.priteria.nrkut.data.database.dao.OfflinemapsDao_Impl;
import no.priteria.nrkut.data.database.dao.OpeningHoursDao;
import no.priteria.nrkut.data.database.dao.OpeningHoursDao_Impl;
import no.priteria.nrkut.data.database.dao.POITypeDao;
import no.priteria.nrkut.data.database.dao.POITypeDao_Impl;
import no.priteria.nrkut.data.database.dao.PoiDao;
import no.priteria.nrkut.data.database.dao.PoiDao_Impl;
import no.priteria.nrkut.data.database.dao.RouteDao;
import no.priteria.nrkut.data.database.dao.RouteDao_Impl;
import no.priteria.nrkut.data.database.dao.SavedItemDao;
import no.priteria.nrkut.data.database.dao.SavedItemDao_Impl;
import no.priteria.nrkut.data.database.dao.TripDao;
import no.priteria.nrkut.data.database.dao.TripDao_Impl;
import no.priteria.nrkut.data.database.dao.VenuesDao;
import no.priteria.nrkut.data.database.dao.VenuesDao_Impl;

/**
 * Concrete database behind AppDatabase. It keeps one lazily built DAO per interface and lists
 * every table twice, once for change tracking and once for clearing, so adding or renaming a table
 * means updating both lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every DAO field is volatile because the getters read it without holding the lock. Without
  // volatile, another thread could see a non-null reference to a DAO whose constructor has not
  // finished. Each field is assigned at most once, inside synchronized(this).
  private volatile LoggedSearchDao _loggedSearchDao;

  private volatile CabinDao _cabinDao;

  private volatile TripDao _tripDao;

  private volatile PoiDao _poiDao;

  private volatile GroupsDao _groupsDao;

  private volatile VenuesDao _venuesDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ListItemDao _listItemDao;

  private volatile NearbyItemDao _nearbyItemDao;

  private volatile NearListItemDao _nearListItemDao;

  private volatile MediaDao _mediaDao;

  private volatile POITypeDao _pOITypeDao;

  private volatile AreaDao _areaDao;

  private volatile LinkItemDao _linkItemDao;

  private volatile FacilityTypeDao _facilityTypeDao;

  private volatile OpeningHoursDao _openingHoursDao;

  private volatile OfflinemapsDao _offlinemapsDao;

  private volatile JourneysDao _journeysDao;

  private volatile RouteDao _routeDao;

  private volatile CheckinDao _checkinDao;

  private volatile GuestbookDao _guestbookDao;

  private volatile BookmarkListDao _bookmarkListDao;

  private volatile SavedItemDao _savedItemDao;

  private volatile ListNearbyDao _listNearbyDao;

  private volatile MyTripDao _myTripDao;

  // Observers are only notified for the tables named here. A table that is missing from this list
  // can change without refreshing any query that reads it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These maps start at capacity 0 because nothing is added to them: no table has a shadow table
    // and no view is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offlineMaps", "LoggedSearches", "bookmarks", "listItems", "nearby", "nearbyList", "nearList", "venue", "journeys", "trip", "area", "linkItem", "media", "groups", "route", "trip_to_group", "poi_to_group", "route_to_group", "poi_to_linkItem", "trip_to_linkItem", "cabin_to_linkItem", "poi_to_media", "list_to_media", "list_to_group", "list_to_trip", "list_to_poi", "list_to_cabin", "trip_recommended_cabin", "trip_to_area", "route_to_area", "cabin_to_area", "poi_to_area", "trip_to_media", "route_to_media", "cabin_to_media", "poi", "poiType", "poi_to_poiType", "cabin", "facilityType", "openingHours", "offlineCheckins", "onDeviceCheckins", "offlineGuestbookItems", "guestbookItems", "guestbookCursors", "lists", "savedItems", "lists_with_entities", "nearby_lists", "myTrip", "trip_recommended_poi");
  }

  // Empties every table in one transaction, then shrinks the database file.
  @Override
  public void clearAllTables() {
    // This blocks for the whole delete plus VACUUM, so calling it on the main thread throws
    // instead of freezing the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // This defers foreign key checks until commit, so the deletes below can run in any order. A
      // parent row can be removed before the rows that reference it without an immediate
      // constraint error. This only holds inside the transaction opened just above.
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
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `area`");
      _db.execSQL("DELETE FROM `linkItem`");
      _db.execSQL("DELETE FROM `media`");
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
      // Without this call, endTransaction rolls back and every deleted row comes back.
      super.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure, so the transaction is always closed before the
      // steps below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file, so the VACUUM that
      // follows sees the cleared state. The returned cursor is closed at once because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the file is left at its current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks this
  // against the converters supplied when the database is built, so a DAO that needs a converter
  // nobody supplied fails early rather than at first query.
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

  // The set is empty because none of the automatic migrations below needs a spec class. For the
  // same reason the specs map passed to getAutoMigrations is not read.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room chains these steps by their start and end versions. For example, a database at version 8
  // passes through 13, 25, 26, 27, 28, 29, 31, 32, 35, 36, 37 and 38 to reach 39, applying all 13
  // steps in order. Each new step must start at the previous end version, or the chain breaks at
  // that point.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from it.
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

  // Double-checked lazy creation, shared by every getter below. The first, unlocked read is the
  // fast path once the DAO exists. The second read inside the lock stops two threads that both saw
  // null from each building an instance. Every caller therefore gets the same DAO for the life of
  // this database.
  @Override
  public LoggedSearchDao loggedSearchDao() {
    if (_loggedSearchDao != null) {
      return _loggedSearchDao;
    } else {
      synchronized(this) {
        // A thread that waited on the lock finds the field already set here and reuses it instead
        // of replacing it.
        if(_loggedSearchDao == null) {
          _loggedSearchDao = new LoggedSearchDao_Impl(this);
        }
        return _loggedSearchDao;
      }
    }
  }

  @Override
  public CabinDao cabinDao() {
    if (_cabinDao != null) {
      return _cabinDao;
    } else {
      synchronized(this) {
        if(_cabinDao == null) {
          _cabinDao = new CabinDao_Impl(this);
        }
        return _cabinDao;
      }
    }
  }

  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }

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

  // The field name keeps the interface's capitalisation, while the method name differs from it.
  // Any code looking the DAO up by name has to use poiTypeDao.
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

  // The method is named listsNearbyDao while the interface and field use ListNearby. Callers must
  // use this exact method name.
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
