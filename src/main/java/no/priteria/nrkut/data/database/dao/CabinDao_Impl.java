/*
 * Stores and reads cabins together with the rows linked to them: owner groups, link items,
 * facility types, opening hours, media, areas and their join tables. It also reads saved items and
 * on-device check-ins keyed by a cabin's id. The constructor builds one adapter or shared
 * statement per SQL shape, and these are reused afterwards. Suspend methods run through
 * CoroutinesRoom on Room's executors, while blocking ones check for a foreign suspending
 * transaction first. Flow readers re-query whenever a table they name changes. The relation
 * readers load cabin rows, collect their keys, batch-fetch each relation by key and then assemble
 * the results, all inside one transaction.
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
import java.lang.Boolean;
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
import no.priteria.nrkut.data.database.entity.Beds;
import no.priteria.nrkut.data.database.entity.Booking;
import no.priteria.nrkut.data.database.entity.CabinAreaCrossRef;
import no.priteria.nrkut.data.database.entity.CabinEntity;
import no.priteria.nrkut.data.database.entity.CabinLinkItemCrossRef;
import no.priteria.nrkut.data.database.entity.CabinMediaCrossRef;
import no.priteria.nrkut.data.database.entity.CabinWithAll;
import no.priteria.nrkut.data.database.entity.CabinWithBookmark;
import no.priteria.nrkut.data.database.entity.Contact;
import no.priteria.nrkut.data.database.entity.FacilityType;
import no.priteria.nrkut.data.database.entity.Group;
import no.priteria.nrkut.data.database.entity.HTGT;
import no.priteria.nrkut.data.database.entity.LinkItem;
import no.priteria.nrkut.data.database.entity.MediaEntity;
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin;
import no.priteria.nrkut.data.database.entity.OpeningHours;
import no.priteria.nrkut.data.database.entity.SavedItem;
import no.priteria.nrkut.data.models.Accessibility;
import no.priteria.nrkut.enums.EntityType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CabinDao_Impl implements CabinDao {
  // Every adapter and shared statement below compiles its SQL against this database. Each write
  // opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Used only by insertOwnerGroup. Because it is INSERT OR REPLACE, writing a group with an id
  // already stored overwrites its name, url and logoUrl.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // The INSERT OR IGNORE cabin writer, used by insert(). A cabin whose shortId is already stored
  // is left exactly as it is, and the call reports -1 instead of a rowid.
  private final EntityInsertionAdapter<CabinEntity> __insertionAdapterOfCabinEntity;

  // One converter instance serves every binder and reader in this class. It turns accessibility
  // lists, tag lists, item types and points into stored text and back.
  private final Converters __converters = new Converters();

  // The INSERT OR REPLACE cabin writer, used by insertAll and insertOfflineItems. A cabin with an
  // existing shortId is replaced by the full new row, so every column takes the entity's value,
  // including isOffline and the loading flags.
  private final EntityInsertionAdapter<CabinEntity> __insertionAdapterOfCabinEntity_1;

  // The adapters from here to the area join all use INSERT OR REPLACE. Re-inserting a row that
  // clashes on a unique key overwrites the old row rather than raising an error.
  private final EntityInsertionAdapter<LinkItem> __insertionAdapterOfLinkItem;

  private final EntityInsertionAdapter<CabinLinkItemCrossRef> __insertionAdapterOfCabinLinkItemCrossRef;

  private final EntityInsertionAdapter<FacilityType> __insertionAdapterOfFacilityType;

  private final EntityInsertionAdapter<OpeningHours> __insertionAdapterOfOpeningHours;

  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  private final EntityInsertionAdapter<CabinMediaCrossRef> __insertionAdapterOfCabinMediaCrossRef;

  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  private final EntityInsertionAdapter<CabinAreaCrossRef> __insertionAdapterOfCabinAreaCrossRef;

  // Deletes by shortId alone. The other fields of the entity passed in play no part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<CabinEntity> __deletionAdapterOfCabinEntity;

  // Rewrites every column of the row whose shortId matches the entity. Used only by update().
  private final EntityDeletionOrUpdateAdapter<CabinEntity> __updateAdapterOfCabinEntity;

  // Each shared statement below is compiled once and handed out by acquire(). The caller must
  // release() it afterwards, because otherwise a later acquire compiles a fresh statement instead
  // of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetOffline;

  private final SharedSQLiteStatement __preparedStmtOfResetFacilityTypesForCabin;

  private final SharedSQLiteStatement __preparedStmtOfResetOpeningHoursForCabin;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLoading;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFailedToLoad;

  // Everything here is built up front. The SQL of each adapter and shared statement is compiled
  // only on first use.
  public CabinDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 4 follow the column list in createQuery. The primitive id is always bound,
    // while name, url and logoUrl may be NULL.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`url`,`logoUrl`) VALUES (?,?,?,?)";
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
    // The 44 bind positions below must line up one to one with the column list in createQuery. The
    // REPLACE writer and the UPDATE adapter repeat the same mapping, so a field change in
    // CabinEntity needs the same edit in all three.
    this.__insertionAdapterOfCabinEntity = new EntityInsertionAdapter<CabinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `cabin` (`shortId`,`primaryPictureUri`,`name`,`serviceLevel`,`serviceLevelToday`,`keyToday`,`description`,`ownerGroupId`,`isDNTCabin`,`isStatskogCabin`,`cabinType`,`lat`,`lng`,`masl`,`unixTime`,`forceUpdate`,`detailsLoaded`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`accessibilityDescription`,`accessibilities`,`isOffline`,`beds_staffed`,`beds_today`,`beds_self_service`,`beds_no_service`,`htgt_general`,`htgt_public_transport`,`htgt_winter`,`htgt_summer`,`htgt_public_transport_available`,`htgt_car_all_year`,`htgt_boat_transport_available`,`htgt_car_summer`,`htgt_bicycle`,`booking_enabled`,`booking_only`,`booking_url`,`contact_name`,`contact_email`,`contact_phone`,`contact_cellPhone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinEntity entity) {
        // Positions 1 to 24 hold the cabin's own fields, 25 to 28 the beds_ columns, 29 to 37 the
        // htgt_ columns, 38 to 40 the booking_ columns and 41 to 44 the contact_ columns.
        statement.bindLong(1, entity.getShortId());
        if (entity.getPrimaryPictureUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrimaryPictureUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getServiceLevel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServiceLevel());
        }
        if (entity.getServiceLevelToday() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceLevelToday());
        }
        if (entity.getKeyToday() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeyToday());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        // ownerGroupId is a nullable Long, so a cabin without an owner stores NULL.
        // getCabinWithAll then adds no group key for that cabin and returns no Group.
        if (entity.getOwnerGroupId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOwnerGroupId());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0. The readers turn any non-zero
        // value back into true.
        final int _tmp = entity.isDNTCabin() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isStatskogCabin() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getCabinType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCabinType());
        }
        // Latitude, longitude and height are primitives and are always bound. lat and lng are the
        // columns the bounding-box queries compare against.
        statement.bindDouble(12, entity.getLat());
        statement.bindDouble(13, entity.getLng());
        statement.bindDouble(14, entity.getMasl());
        // unixTime is the value needToTimeRefresh and countCabinsNewerThan compare with a caller's
        // threshold.
        statement.bindLong(15, entity.getUnixTime());
        final int _tmp_2 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        final int _tmp_4 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = entity.isLoading() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        if (entity.getLastVisitedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastVisitedAt());
        }
        if (entity.getNumberOfVisitorsTotal() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getNumberOfVisitorsTotal());
        }
        if (entity.getAccessibilityDescription() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAccessibilityDescription());
        }
        // The accessibility list is stored as a single text value produced by the converter. If
        // the converter returns null, the column gets NULL.
        final String _tmp_6 = __converters.accessibilityToJson(entity.getAccessibilities());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        final int _tmp_7 = entity.isOffline() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        // Beds is flattened into four beds_ columns. A null Beds writes NULL to all four, and the
        // readers take four NULLs to mean no Beds at all.
        final Beds _tmpBeds = entity.getBeds();
        if (_tmpBeds != null) {
          // staffed, self_service and no_service are primitives. Only today can be NULL while a
          // Beds object is present.
          statement.bindLong(25, _tmpBeds.getStaffed());
          if (_tmpBeds.getToday() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmpBeds.getToday());
          }
          statement.bindLong(27, _tmpBeds.getSelf_service());
          statement.bindLong(28, _tmpBeds.getNo_service());
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // A null HTGT writes NULL to all nine htgt_ columns. When HTGT is present, its five flags
        // are always written as 1 or 0, so a stored HTGT never has all nine columns NULL and
        // always reads back as an object.
        final HTGT _tmpHtgt = entity.getHtgt();
        if (_tmpHtgt != null) {
          if (_tmpHtgt.getGeneral() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpHtgt.getGeneral());
          }
          if (_tmpHtgt.getPublic_transport() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpHtgt.getPublic_transport());
          }
          if (_tmpHtgt.getWinter() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpHtgt.getWinter());
          }
          if (_tmpHtgt.getSummer() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpHtgt.getSummer());
          }
          final int _tmp_8 = _tmpHtgt.getPublic_transport_available() ? 1 : 0;
          statement.bindLong(33, _tmp_8);
          final int _tmp_9 = _tmpHtgt.getCar_all_year() ? 1 : 0;
          statement.bindLong(34, _tmp_9);
          final int _tmp_10 = _tmpHtgt.getBoat_transport_available() ? 1 : 0;
          statement.bindLong(35, _tmp_10);
          final int _tmp_11 = _tmpHtgt.getCar_summer() ? 1 : 0;
          statement.bindLong(36, _tmp_11);
          final int _tmp_12 = _tmpHtgt.getBicycle() ? 1 : 0;
          statement.bindLong(37, _tmp_12);
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Booking's enabled and only are nullable Booleans, so each has three stored states: 1, 0
        // or NULL.
        final Booking _tmpBooking = entity.getBooking();
        if (_tmpBooking != null) {
          // For example, enabled = true binds 1, false binds 0 and null binds NULL. The readers
          // map NULL back to null rather than to false.
          final Integer _tmp_13 = _tmpBooking.getEnabled() == null ? null : (_tmpBooking.getEnabled() ? 1 : 0);
          if (_tmp_13 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_13);
          }
          final Integer _tmp_14 = _tmpBooking.getOnly() == null ? null : (_tmpBooking.getOnly() ? 1 : 0);
          if (_tmp_14 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_14);
          }
          if (_tmpBooking.getUrl() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpBooking.getUrl());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // Contact's four strings are each nullable. If all four are null, the row reads back with
        // no Contact object at all, exactly as when Contact itself was null.
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpContact.getName());
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpContact.getEmail());
          }
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpContact.getPhone());
          }
          if (_tmpContact.getCellPhone() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpContact.getCellPhone());
          }
        } else {
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
      }
    };
    // The same binder as the OR IGNORE writer, paired with INSERT OR REPLACE. Keeping the two
    // binders identical is what makes a cabin read back the same whichever writer stored it.
    this.__insertionAdapterOfCabinEntity_1 = new EntityInsertionAdapter<CabinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Under REPLACE, SQLite deletes the stored row that clashes on the key and inserts this
        // one, so nothing of the old row survives.
        return "INSERT OR REPLACE INTO `cabin` (`shortId`,`primaryPictureUri`,`name`,`serviceLevel`,`serviceLevelToday`,`keyToday`,`description`,`ownerGroupId`,`isDNTCabin`,`isStatskogCabin`,`cabinType`,`lat`,`lng`,`masl`,`unixTime`,`forceUpdate`,`detailsLoaded`,`failedToLoad`,`isLoading`,`lastVisitedAt`,`numberOfVisitorsTotal`,`accessibilityDescription`,`accessibilities`,`isOffline`,`beds_staffed`,`beds_today`,`beds_self_service`,`beds_no_service`,`htgt_general`,`htgt_public_transport`,`htgt_winter`,`htgt_summer`,`htgt_public_transport_available`,`htgt_car_all_year`,`htgt_boat_transport_available`,`htgt_car_summer`,`htgt_bicycle`,`booking_enabled`,`booking_only`,`booking_url`,`contact_name`,`contact_email`,`contact_phone`,`contact_cellPhone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinEntity entity) {
        statement.bindLong(1, entity.getShortId());
        if (entity.getPrimaryPictureUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrimaryPictureUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getServiceLevel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServiceLevel());
        }
        if (entity.getServiceLevelToday() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceLevelToday());
        }
        if (entity.getKeyToday() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeyToday());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getOwnerGroupId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOwnerGroupId());
        }
        final int _tmp = entity.isDNTCabin() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isStatskogCabin() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getCabinType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCabinType());
        }
        statement.bindDouble(12, entity.getLat());
        statement.bindDouble(13, entity.getLng());
        statement.bindDouble(14, entity.getMasl());
        statement.bindLong(15, entity.getUnixTime());
        final int _tmp_2 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        final int _tmp_4 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = entity.isLoading() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        if (entity.getLastVisitedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastVisitedAt());
        }
        if (entity.getNumberOfVisitorsTotal() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getNumberOfVisitorsTotal());
        }
        if (entity.getAccessibilityDescription() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAccessibilityDescription());
        }
        final String _tmp_6 = __converters.accessibilityToJson(entity.getAccessibilities());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        // isOffline comes from the entity here too. A REPLACE that carries isOffline false clears
        // a flag that setOffline set earlier.
        final int _tmp_7 = entity.isOffline() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        final Beds _tmpBeds = entity.getBeds();
        if (_tmpBeds != null) {
          statement.bindLong(25, _tmpBeds.getStaffed());
          if (_tmpBeds.getToday() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmpBeds.getToday());
          }
          statement.bindLong(27, _tmpBeds.getSelf_service());
          statement.bindLong(28, _tmpBeds.getNo_service());
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        final HTGT _tmpHtgt = entity.getHtgt();
        if (_tmpHtgt != null) {
          if (_tmpHtgt.getGeneral() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpHtgt.getGeneral());
          }
          if (_tmpHtgt.getPublic_transport() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpHtgt.getPublic_transport());
          }
          if (_tmpHtgt.getWinter() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpHtgt.getWinter());
          }
          if (_tmpHtgt.getSummer() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpHtgt.getSummer());
          }
          final int _tmp_8 = _tmpHtgt.getPublic_transport_available() ? 1 : 0;
          statement.bindLong(33, _tmp_8);
          final int _tmp_9 = _tmpHtgt.getCar_all_year() ? 1 : 0;
          statement.bindLong(34, _tmp_9);
          final int _tmp_10 = _tmpHtgt.getBoat_transport_available() ? 1 : 0;
          statement.bindLong(35, _tmp_10);
          final int _tmp_11 = _tmpHtgt.getCar_summer() ? 1 : 0;
          statement.bindLong(36, _tmp_11);
          final int _tmp_12 = _tmpHtgt.getBicycle() ? 1 : 0;
          statement.bindLong(37, _tmp_12);
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final Booking _tmpBooking = entity.getBooking();
        if (_tmpBooking != null) {
          final Integer _tmp_13 = _tmpBooking.getEnabled() == null ? null : (_tmpBooking.getEnabled() ? 1 : 0);
          if (_tmp_13 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_13);
          }
          final Integer _tmp_14 = _tmpBooking.getOnly() == null ? null : (_tmpBooking.getOnly() ? 1 : 0);
          if (_tmp_14 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_14);
          }
          if (_tmpBooking.getUrl() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpBooking.getUrl());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpContact.getName());
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpContact.getEmail());
          }
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpContact.getPhone());
          }
          if (_tmpContact.getCellPhone() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpContact.getCellPhone());
          }
        } else {
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
      }
    };
    // Link items are keyed by a primitive id. title, url and type are stored as NULL when absent.
    this.__insertionAdapterOfLinkItem = new EntityInsertionAdapter<LinkItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `linkItem` (`id`,`title`,`url`,`type`) VALUES (?,?,?,?)";
      }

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
    // Each join row pairs one cabin with one link item. Both ids are primitives and always bound.
    this.__insertionAdapterOfCabinLinkItemCrossRef = new EntityInsertionAdapter<CabinLinkItemCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cabin_to_linkItem` (`cabinId`,`linkItemId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinLinkItemCrossRef entity) {
        statement.bindLong(1, entity.getCabinId());
        statement.bindLong(2, entity.getLinkItemId());
      }
    };
    // Unlike the other entities, a facility type carries a nullable id and a primitive cabinId.
    this.__insertionAdapterOfFacilityType = new EntityInsertionAdapter<FacilityType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `facilityType` (`id`,`cabinId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityType entity) {
        // A null id is bound as NULL. If id is the table's INTEGER PRIMARY KEY, SQLite then picks
        // a new rowid, which insertAllFacilityTypes hands back.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // cabinId ties the facility to a cabin. resetFacilityTypesForCabin deletes by this column,
        // and the facility relation reader groups by it.
        statement.bindLong(2, entity.getCabinId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfOpeningHours = new EntityInsertionAdapter<OpeningHours>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // from, to and key are SQL keywords, which is why every column name is quoted.
        return "INSERT OR REPLACE INTO `openingHours` (`id`,`cabinId`,`all_year`,`from`,`to`,`service_level`,`key`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OpeningHours entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getCabinId());
        // all_year is a primitive flag stored as 1 or 0. The reader turns it back with a non-zero
        // test.
        final int _tmp = entity.getAll_year() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTo());
        }
        if (entity.getService_level() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getService_level());
        }
        if (entity.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKey());
        }
      }
    };
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is also a keyword and stays quoted. tags goes in as one text value through
        // listToJson, and jsonToList reverses it when media is read.
        return "INSERT OR REPLACE INTO `media` (`id`,`url`,`caption`,`photographerName`,`photographerEmail`,`order`,`tags`) VALUES (?,?,?,?,?,?,?)";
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
        // order is a primitive int and always bound, so media rows never store NULL there.
        statement.bindLong(6, entity.getOrder());
        final String _tmp = __converters.listToJson(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    // Each join row links one cabin to one media row. The media relation reader joins through this
    // table.
    this.__insertionAdapterOfCabinMediaCrossRef = new EntityInsertionAdapter<CabinMediaCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cabin_to_media` (`cabinId`,`mediaId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinMediaCrossRef entity) {
        statement.bindLong(1, entity.getCabinId());
        statement.bindLong(2, entity.getMediaId());
      }
    };
    // The same area statement and binder as in AreaDao_Impl, so both DAOs store an area
    // identically.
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
    // Cabin-to-area links, read back by the area relation reader through the join.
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
    this.__deletionAdapterOfCabinEntity = new EntityDeletionOrUpdateAdapter<CabinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key matters here: the one placeholder takes the entity's shortId.
        return "DELETE FROM `cabin` WHERE `shortId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinEntity entity) {
        statement.bindLong(1, entity.getShortId());
      }
    };
    this.__updateAdapterOfCabinEntity = new EntityDeletionOrUpdateAdapter<CabinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 45 parameters: the 44 SET values in the insert order, plus shortId for the WHERE clause.
        // OR ABORT undoes just this statement and raises an error if a constraint fails.
        return "UPDATE OR ABORT `cabin` SET `shortId` = ?,`primaryPictureUri` = ?,`name` = ?,`serviceLevel` = ?,`serviceLevelToday` = ?,`keyToday` = ?,`description` = ?,`ownerGroupId` = ?,`isDNTCabin` = ?,`isStatskogCabin` = ?,`cabinType` = ?,`lat` = ?,`lng` = ?,`masl` = ?,`unixTime` = ?,`forceUpdate` = ?,`detailsLoaded` = ?,`failedToLoad` = ?,`isLoading` = ?,`lastVisitedAt` = ?,`numberOfVisitorsTotal` = ?,`accessibilityDescription` = ?,`accessibilities` = ?,`isOffline` = ?,`beds_staffed` = ?,`beds_today` = ?,`beds_self_service` = ?,`beds_no_service` = ?,`htgt_general` = ?,`htgt_public_transport` = ?,`htgt_winter` = ?,`htgt_summer` = ?,`htgt_public_transport_available` = ?,`htgt_car_all_year` = ?,`htgt_boat_transport_available` = ?,`htgt_car_summer` = ?,`htgt_bicycle` = ?,`booking_enabled` = ?,`booking_only` = ?,`booking_url` = ?,`contact_name` = ?,`contact_email` = ?,`contact_phone` = ?,`contact_cellPhone` = ? WHERE `shortId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CabinEntity entity) {
        // Position 1 sets shortId to the entity's own id, which is also the WHERE key at position
        // 45, so the key itself stays unchanged.
        statement.bindLong(1, entity.getShortId());
        if (entity.getPrimaryPictureUri() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrimaryPictureUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getServiceLevel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServiceLevel());
        }
        if (entity.getServiceLevelToday() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceLevelToday());
        }
        if (entity.getKeyToday() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeyToday());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getOwnerGroupId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getOwnerGroupId());
        }
        final int _tmp = entity.isDNTCabin() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isStatskogCabin() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getCabinType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCabinType());
        }
        statement.bindDouble(12, entity.getLat());
        statement.bindDouble(13, entity.getLng());
        statement.bindDouble(14, entity.getMasl());
        statement.bindLong(15, entity.getUnixTime());
        final int _tmp_2 = entity.getForceUpdate() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final int _tmp_3 = entity.getDetailsLoaded() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        final int _tmp_4 = entity.getFailedToLoad() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5 = entity.isLoading() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        if (entity.getLastVisitedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLastVisitedAt());
        }
        if (entity.getNumberOfVisitorsTotal() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getNumberOfVisitorsTotal());
        }
        if (entity.getAccessibilityDescription() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAccessibilityDescription());
        }
        final String _tmp_6 = __converters.accessibilityToJson(entity.getAccessibilities());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        // The update writes isOffline from the entity as well, so an update can reset the flag
        // that setOffline maintains.
        final int _tmp_7 = entity.isOffline() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        final Beds _tmpBeds = entity.getBeds();
        if (_tmpBeds != null) {
          statement.bindLong(25, _tmpBeds.getStaffed());
          if (_tmpBeds.getToday() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmpBeds.getToday());
          }
          statement.bindLong(27, _tmpBeds.getSelf_service());
          statement.bindLong(28, _tmpBeds.getNo_service());
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        final HTGT _tmpHtgt = entity.getHtgt();
        if (_tmpHtgt != null) {
          if (_tmpHtgt.getGeneral() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpHtgt.getGeneral());
          }
          if (_tmpHtgt.getPublic_transport() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpHtgt.getPublic_transport());
          }
          if (_tmpHtgt.getWinter() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpHtgt.getWinter());
          }
          if (_tmpHtgt.getSummer() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpHtgt.getSummer());
          }
          final int _tmp_8 = _tmpHtgt.getPublic_transport_available() ? 1 : 0;
          statement.bindLong(33, _tmp_8);
          final int _tmp_9 = _tmpHtgt.getCar_all_year() ? 1 : 0;
          statement.bindLong(34, _tmp_9);
          final int _tmp_10 = _tmpHtgt.getBoat_transport_available() ? 1 : 0;
          statement.bindLong(35, _tmp_10);
          final int _tmp_11 = _tmpHtgt.getCar_summer() ? 1 : 0;
          statement.bindLong(36, _tmp_11);
          final int _tmp_12 = _tmpHtgt.getBicycle() ? 1 : 0;
          statement.bindLong(37, _tmp_12);
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final Booking _tmpBooking = entity.getBooking();
        if (_tmpBooking != null) {
          final Integer _tmp_13 = _tmpBooking.getEnabled() == null ? null : (_tmpBooking.getEnabled() ? 1 : 0);
          if (_tmp_13 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_13);
          }
          final Integer _tmp_14 = _tmpBooking.getOnly() == null ? null : (_tmpBooking.getOnly() ? 1 : 0);
          if (_tmp_14 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_14);
          }
          if (_tmpBooking.getUrl() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpBooking.getUrl());
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        final Contact _tmpContact = entity.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpContact.getName());
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpContact.getEmail());
          }
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpContact.getPhone());
          }
          if (_tmpContact.getCellPhone() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpContact.getCellPhone());
          }
        } else {
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // For a cabin with shortId 42, the statement ends in WHERE shortId = 42. If no row has
        // that id, nothing is updated and no error is raised.
        statement.bindLong(45, entity.getShortId());
      }
    };
    // The hand-written queries spell table names with different case from the adapters, such as
    // Cabin against cabin and OpeningHours against openingHours. SQLite matches table names
    // without regard to case, so both spellings reach the same tables.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every cabin row. Rows in the group, media, link, facility, opening-hours and
        // area tables are not touched by this statement.
        final String _query = "DELETE FROM Cabin";
        return _query;
      }
    };
    this.__preparedStmtOfSetOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the flag as 1 or 0, and parameter 2 is the shortId. A shortId that is not
        // stored changes no row.
        final String _query = "UPDATE Cabin SET isOffline = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetFacilityTypesForCabin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all facility rows of one cabin. With no matching rows it changes nothing and
        // raises no error.
        final String _query = "DELETE FROM facilityType WHERE cabinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetOpeningHoursForCabin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes all opening-hours rows of one cabin, matching on the same cabinId the relation
        // reader groups by.
        final String _query = "DELETE FROM OpeningHours WHERE cabinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLoading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the loading flag. While it is 1, the two bounding-box readers that filter on
        // isLoading leave the cabin out.
        final String _query = "UPDATE Cabin SET isLoading = ? WHERE shortId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailedToLoad = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the failure flag. While it is 1, the same bounding-box readers leave the cabin out.
        final String _query = "UPDATE Cabin SET failedToLoad = ? WHERE shortId = ?";
        return _query;
      }
    };
  }

  // Suspends while Room runs the insert on its transaction executor, then resumes with the rowid
  // SQLite reports for the written group.
  @Override
  public Object insertOwnerGroup(final Group group, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid comes from SQLite's insert. Under REPLACE, an existing id is overwritten
          // instead of causing an error.
          final Long _result = __insertionAdapterOfGroup.insertAndReturnId(group);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend insert under OR IGNORE. If the shortId is already stored, no column changes and the
  // result is -1 rather than a rowid.
  @Override
  public Object insert(final CabinEntity cabin, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Callers can tell a fresh cabin from an existing one by comparing this result with -1.
          final Long _result = __insertionAdapterOfCabinEntity.insertAndReturnId(cabin);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking bulk write of whole cabin rows.
  @Override
  public void insertAll(final List<CabinEntity> cabins) {
    // Throws if a suspending transaction is active but this thread is outside it, rather than
    // writing outside that transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction also refuses the main thread unless main-thread queries are allowed for
    // this database.
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. For 500 cabins, either all 500 rows are written or,
      // if one fails, none are. Duplicate shortIds in the list leave the last one stored.
      __insertionAdapterOfCabinEntity_1.insert(cabins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOfflineItems(final List<CabinEntity> cabins) {
    // Same thread check and transaction handling as insertAll.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes through the same REPLACE adapter as insertAll, so stored cabins are replaced in
      // exactly the same way.
      __insertionAdapterOfCabinEntity_1.insert(cabins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAllLinkItems(final List<LinkItem> linkItems,
      final Continuation<? super List<Long>> $completion) {
    // Runs on the transaction executor and resumes with one rowid per input item.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in input order. For three link items, the list holds three ids, the
          // first belonging to the first item. An empty input gives an empty list.
          final List<Long> _result = __insertionAdapterOfLinkItem.insertAndReturnIdsList(linkItems);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllLinkItemRefs(final List<CabinLinkItemCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    // The join rows go in one transaction. Nothing is returned, so callers cannot tell which pairs
    // were new.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Both ids are taken as given. No check is made here that the cabin or the link item
          // exists.
          __insertionAdapterOfCabinLinkItemCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllFacilityTypes(final List<FacilityType> types,
      final Continuation<? super List<Long>> $completion) {
    // Returns the rowid of each facility row in input order. For rows inserted with a null id,
    // this is where the id SQLite assigned can be read.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A facility with a null id never clashes on the key, so each such insert adds a new
          // row. That is why resetFacilityTypesForCabin exists to clear a cabin's old set.
          final List<Long> _result = __insertionAdapterOfFacilityType.insertAndReturnIdsList(types);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllOpeningHours(final List<OpeningHours> crossRefs,
      final Continuation<? super Unit> $completion) {
    // Writes opening-hours rows in one transaction and returns nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with facilities, rows with a null id are added rather than replaced, so old rows
          // for the cabin stay unless they were deleted first.
          __insertionAdapterOfOpeningHours.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllMedia(final List<MediaEntity> media,
      final Continuation<? super Unit> $completion) {
    // Writes media rows in one transaction. A media id already stored is overwritten with the new
    // url, caption, photographer, order and tags.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Media rows are shared: one media id may be linked to several cabins through the join
          // table.
          __insertionAdapterOfMediaEntity.insert(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllMediaRefs(final List<CabinMediaCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    // Writes cabin-to-media links in one transaction. The media relation reader needs both the
    // link and the media row to return a picture.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A link whose media row is absent adds nothing to the result, since the reader uses an
          // inner join.
          __insertionAdapterOfCabinMediaCrossRef.insert(crossRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllAreas(final List<Area> areas,
      final Continuation<? super List<Long>> $completion) {
    // Returns the rowid of each area written, in input order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The same area statement as in AreaDao_Impl, so writes from either DAO overwrite one
          // another by id.
          final List<Long> _result = __insertionAdapterOfArea.insertAndReturnIdsList(areas);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllAreaCrossRefs(final List<CabinAreaCrossRef> crossRefs,
      final Continuation<? super List<Long>> $completion) {
    // Returns one rowid per link row, in input order, even though link rows carry no id field of
    // their own.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The area relation reader joins through these rows, so an area appears for a cabin only
          // after its link is stored.
          final List<Long> _result = __insertionAdapterOfCabinAreaCrossRef.insertAndReturnIdsList(crossRefs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final CabinEntity cabin) {
    // Blocking delete, guarded against foreign suspending transactions like the other blocking
    // writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here. Deleting a cabin that is
      // not stored changes nothing.
      __deletionAdapterOfCabinEntity.handle(cabin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final CabinEntity cabin, final Continuation<? super Unit> $completion) {
    // Suspend update on the transaction executor. A cabin whose shortId is not stored updates
    // nothing and raises no error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every column is overwritten from the entity, so callers must pass a complete entity
          // and not one with unset fields.
          __updateAdapterOfCabinEntity.handle(cabin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllAndInsertTransaction(final List<CabinEntity> cabins) {
    // Blocking. The interface's default body runs between begin and end, so every statement it
    // issues commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      // Unlike the other blocking writes, no suspending-transaction check is made before this
      // transaction begins.
      CabinDao.DefaultImpls.deleteAllAndInsertTransaction(CabinDao_Impl.this, cabins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertObjectGraph(final List<LinkItem> links, final Group owner,
      final CabinEntity cabin, final List<FacilityType> facilityTypes,
      final List<MediaEntity> media, final List<OpeningHours> openingHours, final List<Area> areas,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends the caller and runs CabinDao's default insertObjectGraph body
    // inside one transaction. The cabin, its owner, links, facilities, media, opening hours and
    // areas are stored together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CabinDao.DefaultImpls.insertObjectGraph(CabinDao_Impl.this, links, owner, cabin, facilityTypes, media, openingHours, areas, __cont), $completion);
  }

  @Override
  public void deleteAll() {
    // The same thread check as the other blocking writes, done before the shared statement is
    // taken.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing makes this compiled statement available to the next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setOffline(final long cabinId, final boolean isOffline) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. If binding failed, the outer finally
    // would still not run, because it starts below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOffline.acquire();
    // Example: setOffline(42, true) binds 1 at position 1 and 42 at position 2, so the row with
    // shortId 42 gets isOffline = 1.
    int _argIndex = 1;
    final int _tmp = isOffline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cabinId);
    // The try starts after binding. The release in its finally covers the transaction and the
    // update, but not the binding above.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetOffline.release(_stmt);
    }
  }

  @Override
  public Object resetFacilityTypesForCabin(final long cabinId,
      final Continuation<? super Unit> $completion) {
    // Suspend delete on the transaction executor. The shared statement is taken and bound inside
    // the callable, so the work runs on Room's thread and not the caller's.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired inside the callable, so two concurrent calls each get a statement of their own
        // when the first is still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetFacilityTypesForCabin.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cabinId);
        try {
          __db.beginTransaction();
          try {
            // All facility rows with this cabinId go in one statement. A cabin with none is a
            // no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released whether the delete succeeded or threw.
          __preparedStmtOfResetFacilityTypesForCabin.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object resetOpeningHoursForCabin(final long cabinId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same pattern as resetFacilityTypesForCabin, aimed at the opening-hours rows of one
        // cabin.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetOpeningHoursForCabin.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cabinId);
        try {
          __db.beginTransaction();
          try {
            // Removes every opening-hours row for the cabin before any new set is written, so rows
            // with null ids do not pile up.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetOpeningHoursForCabin.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIsLoading(final long id, final boolean isLoading,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor. The flag goes in at position 1 and the id at position 2.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLoading.acquire();
        int _argIndex = 1;
        // Example: updateIsLoading(42, true) binds 1 and 42. The bounding-box readers that require
        // isLoading = 0 drop cabin 42 until a later call binds 0.
        final int _tmp = isLoading ? 1 : 0;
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
          __preparedStmtOfUpdateIsLoading.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFailedToLoad(final long id, final boolean failedToLoad,
      final Continuation<? super Unit> $completion) {
    // Same shape as updateIsLoading, for the failure flag.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailedToLoad.acquire();
        int _argIndex = 1;
        // true binds 1. While it stays 1, the filtered bounding-box Flows leave the cabin out.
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

  // Returns a Flow that emits the cabin with this shortId on collection and again whenever the
  // Cabin table changes. It emits null while no such row exists.
  @Override
  public Flow<CabinEntity> getCabin(final long id) {
    // SELECT * returns the 44 stored columns, which the decoding below reads by name.
    final String _sql = "SELECT * FROM Cabin WHERE shortId = ?";
    // acquire takes a query object from Room's pool sized for one argument. It is bound once here,
    // and every re-query of this Flow reuses it with the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means no transaction, since the read touches only one table. The table list tells Room
    // which writes re-run the callable, and an emission may repeat a value that did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Cabin"}, new Callable<CabinEntity>() {
      @Override
      @Nullable
      public CabinEntity call() throws Exception {
        // The third argument is false, so the cursor is used as returned, with no in-memory copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name. A missing column throws instead of reading the wrong
          // position.
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
          final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
          final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
          final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
          final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
          final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          // The embedded groups keep their prefixes in column names, so beds_ columns build Beds,
          // htgt_ columns build HTGT, booking_ columns build Booking and contact_ columns build
          // Contact.
          final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
          final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
          final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
          final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
          final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
          final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
          final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
          final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
          final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
          final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
          final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
          final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
          final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
          // contact_name gets the suffixed index name because the cabin's own name column already
          // took the plain one.
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
          final CabinEntity _result;
          // Only the first row is read. When shortId is the table's key, there is at most one row
          // anyway.
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            // shortId is read as a primitive, so a NULL would come back as 0 rather than null.
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpServiceLevelToday;
            if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
              _tmpServiceLevelToday = null;
            } else {
              _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
            }
            final String _tmpKeyToday;
            if (_cursor.isNull(_cursorIndexOfKeyToday)) {
              _tmpKeyToday = null;
            } else {
              _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // ownerGroupId keeps its null, unlike the primitive columns, so a cabin without an
            // owner reads back with a null id.
            final Long _tmpOwnerGroupId;
            if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
              _tmpOwnerGroupId = null;
            } else {
              _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
            }
            // Any non-zero value reads as true. The binders store exactly 1 or 0.
            final boolean _tmpIsDNTCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp != 0;
            final boolean _tmpIsStatskogCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
            _tmpIsStatskogCabin = _tmp_1 != 0;
            final String _tmpCabinType;
            if (_cursor.isNull(_cursorIndexOfCabinType)) {
              _tmpCabinType = null;
            } else {
              _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
            }
            // Coordinates and unixTime are read as primitives without a null check, matching how
            // they are always bound.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpForceUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_2 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_3 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_4 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
            final String _tmpLastVisitedAt;
            if (_cursor.isNull(_cursorIndexOfLastVisitedAt)) {
              _tmpLastVisitedAt = null;
            } else {
              _tmpLastVisitedAt = _cursor.getString(_cursorIndexOfLastVisitedAt);
            }
            // The visitor total stays nullable, so an unknown count is null rather than 0.
            final Integer _tmpNumberOfVisitorsTotal;
            if (_cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal)) {
              _tmpNumberOfVisitorsTotal = null;
            } else {
              _tmpNumberOfVisitorsTotal = _cursor.getInt(_cursorIndexOfNumberOfVisitorsTotal);
            }
            final String _tmpAccessibilityDescription;
            if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
              _tmpAccessibilityDescription = null;
            } else {
              _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
            }
            // The converter receives null for a NULL column and decides what list, if any, that
            // becomes.
            final List<Accessibility> _tmpAccessibilities;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
            }
            // This is the reverse of accessibilityToJson in the binders, so the two must agree on
            // the text format.
            _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
            final boolean _tmpIsOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_7 != 0;
            final Beds _tmpBeds;
            // Beds is null only when all four beds_ columns are NULL. If any one holds a value,
            // the other three are read as they are, with today alone kept nullable.
            if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
              final int _tmpStaffed;
              // staffed is read as a primitive, so a Beds built from a row where only today is set
              // gets whatever getInt gives for NULL.
              _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
              final Integer _tmpToday;
              if (_cursor.isNull(_cursorIndexOfToday)) {
                _tmpToday = null;
              } else {
                _tmpToday = _cursor.getInt(_cursorIndexOfToday);
              }
              final int _tmpSelf_service;
              _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
              final int _tmpNo_service;
              _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
              _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
            } else {
              _tmpBeds = null;
            }
            final HTGT _tmpHtgt;
            // HTGT is null only when all nine htgt_ columns are NULL. Since the binders always
            // write its five flags when HTGT exists, a stored HTGT always reads back as an object.
            if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
              final String _tmpGeneral;
              if (_cursor.isNull(_cursorIndexOfGeneral)) {
                _tmpGeneral = null;
              } else {
                _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
              }
              final String _tmpPublic_transport;
              if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                _tmpPublic_transport = null;
              } else {
                _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
              }
              final String _tmpWinter;
              if (_cursor.isNull(_cursorIndexOfWinter)) {
                _tmpWinter = null;
              } else {
                _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
              }
              final String _tmpSummer;
              if (_cursor.isNull(_cursorIndexOfSummer)) {
                _tmpSummer = null;
              } else {
                _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
              }
              // The five transport flags are primitives and are read with a non-zero test, like
              // the cabin's own flags.
              final boolean _tmpPublic_transport_available;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
              _tmpPublic_transport_available = _tmp_8 != 0;
              final boolean _tmpCar_all_year;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
              _tmpCar_all_year = _tmp_9 != 0;
              final boolean _tmpBoat_transport_available;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
              _tmpBoat_transport_available = _tmp_10 != 0;
              final boolean _tmpCar_summer;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
              _tmpCar_summer = _tmp_11 != 0;
              final boolean _tmpBicycle;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
              _tmpBicycle = _tmp_12 != 0;
              // Constructor order matters here: four strings, then the five flags, in the order of
              // the htgt_ columns.
              _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
            } else {
              _tmpHtgt = null;
            }
            final Booking _tmpBooking;
            // Booking is null only when enabled, only and url are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
              final Boolean _tmpEnabled;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              // Restores the three-state flag: NULL stays null, 0 becomes false and anything else
              // becomes true.
              _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
              final Boolean _tmpOnly;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOnly)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
              }
              _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              // A Booking with all three fields null can never be rebuilt, since that row reads
              // back as no Booking at all.
              _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
            } else {
              _tmpBooking = null;
            }
            final Contact _tmpContact;
            // Contact is null only when all four contact_ columns are NULL, which is also how a
            // stored Contact with four nulls reads back.
            if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCellPhone;
              if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                _tmpCellPhone = null;
              } else {
                _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
              }
              // The arguments follow Contact's constructor order: name, email, phone, cell phone.
              _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
            } else {
              _tmpContact = null;
            }
            // The argument order must match CabinEntity's constructor. Several neighbouring
            // arguments share a type, so a reordering there would swap values here without any
            // error.
            _result = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
          } else {
            // No row for the id gives null, which the Flow emits like any other value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is kept for the next emission and
          // released in finalize.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected after the Flow is gone, returning the pooled
      // statement then rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of the same row getCabin watches, resuming with null if the id is not
  // stored.
  @Override
  public Object getSingleCabin(final long id, final Continuation<? super CabinEntity> $completion) {
    // Same SQL as getCabin, but the statement is used once and released when the read ends.
    final String _sql = "SELECT * FROM Cabin WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal goes to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a single-table read needs no transaction. It runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CabinEntity>() {
      @Override
      @Nullable
      public CabinEntity call() throws Exception {
        // The query itself is given no signal, so it reads with a plain cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
          final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
          final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
          final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
          final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
          final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
          final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
          final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
          final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
          final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
          final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
          final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
          final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
          final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
          final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
          final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
          final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
          final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
          final CabinEntity _result;
          // A missing row leaves the result null, and the decode block below is skipped entirely.
          if (_cursor.moveToFirst()) {
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpServiceLevelToday;
            if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
              _tmpServiceLevelToday = null;
            } else {
              _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
            }
            final String _tmpKeyToday;
            if (_cursor.isNull(_cursorIndexOfKeyToday)) {
              _tmpKeyToday = null;
            } else {
              _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The owner id is returned as part of the entity only. This read performs no group
            // lookup.
            final Long _tmpOwnerGroupId;
            if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
              _tmpOwnerGroupId = null;
            } else {
              _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp != 0;
            final boolean _tmpIsStatskogCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
            _tmpIsStatskogCabin = _tmp_1 != 0;
            final String _tmpCabinType;
            if (_cursor.isNull(_cursorIndexOfCabinType)) {
              _tmpCabinType = null;
            } else {
              _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpForceUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_2 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_3 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_4 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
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
            final String _tmpAccessibilityDescription;
            if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
              _tmpAccessibilityDescription = null;
            } else {
              _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
            }
            final List<Accessibility> _tmpAccessibilities;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
            }
            // The accessibility text goes through the same converter call as in getCabin, so both
            // readers return equal lists for the same row.
            _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
            final boolean _tmpIsOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_7 != 0;
            final Beds _tmpBeds;
            // The same all-NULL test decides whether Beds exists, so getCabin and this method
            // agree on every row.
            if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
              final int _tmpStaffed;
              _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
              final Integer _tmpToday;
              if (_cursor.isNull(_cursorIndexOfToday)) {
                _tmpToday = null;
              } else {
                _tmpToday = _cursor.getInt(_cursorIndexOfToday);
              }
              final int _tmpSelf_service;
              _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
              final int _tmpNo_service;
              _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
              _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
            } else {
              _tmpBeds = null;
            }
            final HTGT _tmpHtgt;
            // The HTGT presence test lists all nine columns, so a row with only its flags set
            // still yields an HTGT.
            if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
              final String _tmpGeneral;
              if (_cursor.isNull(_cursorIndexOfGeneral)) {
                _tmpGeneral = null;
              } else {
                _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
              }
              final String _tmpPublic_transport;
              if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                _tmpPublic_transport = null;
              } else {
                _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
              }
              final String _tmpWinter;
              if (_cursor.isNull(_cursorIndexOfWinter)) {
                _tmpWinter = null;
              } else {
                _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
              }
              final String _tmpSummer;
              if (_cursor.isNull(_cursorIndexOfSummer)) {
                _tmpSummer = null;
              } else {
                _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
              }
              final boolean _tmpPublic_transport_available;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
              _tmpPublic_transport_available = _tmp_8 != 0;
              final boolean _tmpCar_all_year;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
              _tmpCar_all_year = _tmp_9 != 0;
              final boolean _tmpBoat_transport_available;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
              _tmpBoat_transport_available = _tmp_10 != 0;
              final boolean _tmpCar_summer;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
              _tmpCar_summer = _tmp_11 != 0;
              final boolean _tmpBicycle;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
              _tmpBicycle = _tmp_12 != 0;
              _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
            } else {
              _tmpHtgt = null;
            }
            final Booking _tmpBooking;
            // Booking presence is tested the same way as in the Flow reader.
            if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
              final Boolean _tmpEnabled;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
              final Boolean _tmpOnly;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOnly)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
              }
              _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
            } else {
              _tmpBooking = null;
            }
            final Contact _tmpContact;
            // Contact presence also depends on all four contact_ columns being NULL at once.
            if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCellPhone;
              if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                _tmpCellPhone = null;
              } else {
                _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
              }
              _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
            } else {
              _tmpContact = null;
            }
            // Built exactly as getCabin builds it, so the one-shot and Flow reads give equal
            // entities for the same row.
            _result = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
          } else {
            // An id that is not stored resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released in finally because, unlike the Flow readers, this query runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A Flow of every stored cabin whose shortId is in ids, re-emitted whenever Cabin changes.
  @Override
  public Flow<List<CabinEntity>> getAllCabinsWithIdFlow(final List<Long> ids) {
    // The SQL is built here because its length depends on how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per id. For ids [3, 7, 9] the SQL ends in IN(?,?,?), and the three
    // values bind to positions 1 to 3.
    _stringBuilder.append("SELECT * FROM Cabin WHERE shortId IN (");
    // The size is read once. Ids added to the caller's list later are not part of the SQL.
    final int _inputSize = ids.size();
    // With an empty ids list the SQL holds IN(), which SQLite accepts and which matches no row, so
    // the Flow emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed parameters before the list, hence 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    // The pooled query object is sized to the exact argument count, so binding past it would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // ids is read once, here, and re-queries bind the same values even if the caller's list
    // changes later.
    for (Long _item : ids) {
      // A null element binds NULL, which IN never matches, so it adds no cabin.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction, and only Cabin is watched, because the result holds bare entities with no
    // relations.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Cabin"}, new Callable<List<CabinEntity>>() {
      @Override
      @NonNull
      public List<CabinEntity> call() throws Exception {
        // The cursor is read in one pass, so no in-memory copy is asked for.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
          final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
          final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
          final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
          final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
          final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
          final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
          final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
          final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
          final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
          final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
          final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
          final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
          final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
          final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
          final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
          final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
          final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
          // The list is presized from the row count. Rows come back in SQLite's order, not in the
          // order of ids, and an id listed twice still yields one row.
          final List<CabinEntity> _result = new ArrayList<CabinEntity>(_cursor.getCount());
          // Each row becomes one CabinEntity, decoded with the same null rules as getCabin.
          while (_cursor.moveToNext()) {
            final CabinEntity _item_1;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpServiceLevelToday;
            if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
              _tmpServiceLevelToday = null;
            } else {
              _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
            }
            final String _tmpKeyToday;
            if (_cursor.isNull(_cursorIndexOfKeyToday)) {
              _tmpKeyToday = null;
            } else {
              _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpOwnerGroupId;
            if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
              _tmpOwnerGroupId = null;
            } else {
              _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp != 0;
            final boolean _tmpIsStatskogCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
            _tmpIsStatskogCabin = _tmp_1 != 0;
            final String _tmpCabinType;
            if (_cursor.isNull(_cursorIndexOfCabinType)) {
              _tmpCabinType = null;
            } else {
              _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpForceUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_2 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_3 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_4 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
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
            final String _tmpAccessibilityDescription;
            if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
              _tmpAccessibilityDescription = null;
            } else {
              _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
            }
            final List<Accessibility> _tmpAccessibilities;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
            }
            // Accessibility text is decoded per row, so a malformed value fails the whole emission
            // rather than a single cabin.
            _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
            final boolean _tmpIsOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_7 != 0;
            final Beds _tmpBeds;
            // Beds is judged per row by the same all-NULL test.
            if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
              final int _tmpStaffed;
              _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
              final Integer _tmpToday;
              if (_cursor.isNull(_cursorIndexOfToday)) {
                _tmpToday = null;
              } else {
                _tmpToday = _cursor.getInt(_cursorIndexOfToday);
              }
              final int _tmpSelf_service;
              _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
              final int _tmpNo_service;
              _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
              _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
            } else {
              _tmpBeds = null;
            }
            final HTGT _tmpHtgt;
            // HTGT presence per row follows the same nine-column test.
            if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
              final String _tmpGeneral;
              if (_cursor.isNull(_cursorIndexOfGeneral)) {
                _tmpGeneral = null;
              } else {
                _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
              }
              final String _tmpPublic_transport;
              if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                _tmpPublic_transport = null;
              } else {
                _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
              }
              final String _tmpWinter;
              if (_cursor.isNull(_cursorIndexOfWinter)) {
                _tmpWinter = null;
              } else {
                _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
              }
              final String _tmpSummer;
              if (_cursor.isNull(_cursorIndexOfSummer)) {
                _tmpSummer = null;
              } else {
                _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
              }
              final boolean _tmpPublic_transport_available;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
              _tmpPublic_transport_available = _tmp_8 != 0;
              final boolean _tmpCar_all_year;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
              _tmpCar_all_year = _tmp_9 != 0;
              final boolean _tmpBoat_transport_available;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
              _tmpBoat_transport_available = _tmp_10 != 0;
              final boolean _tmpCar_summer;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
              _tmpCar_summer = _tmp_11 != 0;
              final boolean _tmpBicycle;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
              _tmpBicycle = _tmp_12 != 0;
              _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
            } else {
              _tmpHtgt = null;
            }
            final Booking _tmpBooking;
            // Booking per row follows the same three-column test.
            if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
              final Boolean _tmpEnabled;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
              final Boolean _tmpOnly;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOnly)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
              }
              _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
            } else {
              _tmpBooking = null;
            }
            final Contact _tmpContact;
            // Contact per row follows the same four-column test.
            if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCellPhone;
              if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                _tmpCellPhone = null;
              } else {
                _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
              }
              _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
            } else {
              _tmpContact = null;
            }
            // The row becomes a complete entity before it is added to the list.
            _item_1 = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
            // Entries keep cursor order.
            _result.add(_item_1);
          }
          // An empty list is emitted when no id matched, never null.
          return _result;
        } finally {
          // The cursor is closed after each run, and the statement stays for the next one.
          _cursor.close();
        }
      }

      // The statement returns to Room's pool only once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same id filter as getAllCabinsWithIdFlow, but wraps each cabin with its saved item
  // and its on-device check-ins.
  @Override
  public Flow<List<CabinWithBookmark>> getAllCabinsWithBookmarkWithIds(final List<Long> ids) {
    // The IN list is built as in getAllCabinsWithIdFlow: one placeholder per id, bound in list
    // order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Cabin WHERE shortId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // ids is read once at build time, and null entries bind NULL and match nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flow also re-runs when savedItems or onDeviceCheckins change, because the result
    // contains rows from them. true runs the callable on Room's transaction executor.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems", "onDeviceCheckins",
        "Cabin"}, new Callable<List<CabinWithBookmark>>() {
      @Override
      @NonNull
      public List<CabinWithBookmark> call() throws Exception {
        // The main query and both relation lookups run in one transaction, so all three see the
        // same database state.
        __db.beginTransaction();
        try {
          // true lets Room copy the cursor into memory, which keeps it usable for the two passes
          // over its rows below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These index lookups run before the first pass, and both passes reuse them.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
            final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
            final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
            final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
            final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
            final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
            final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
            final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
            final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
            final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
            final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
            final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
            final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
            final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
            final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
            final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
            final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
            final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
            final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
            final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
            // Both maps are keyed by shortId. The first pass fills in the keys, the relation
            // fetchers fill in the values, and the second pass reads them back.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            // Unlike the saved-item map, this one holds a list per cabin, since a cabin may have
            // many check-ins.
            final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckinList = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
            // The first pass only collects keys. No entity is built yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              // A null value marks a cabin whose saved item is still to be looked up. It stays
              // null if none exists.
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              // Each cabin gets exactly one empty list, even if its id appears twice, so a cabin
              // without check-ins ends with an empty list and not null.
              if (!_collectionOnDeviceCheckinList.containsKey(_tmpKey_1)) {
                _collectionOnDeviceCheckinList.put(_tmpKey_1, new ArrayList<OnDeviceCheckin>());
              }
            }
            // Rewinds to before the first row, so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // One query for all saved items of the cabins read, rather than one query per cabin.
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            // One query for all their check-ins, appended to the lists created above.
            __fetchRelationshiponDeviceCheckinsAsnoPriteriaNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckinList);
            // Presized to the cursor's row count, one wrapper per row.
            final List<CabinWithBookmark> _result = new ArrayList<CabinWithBookmark>(_cursor.getCount());
            // The second pass reads each row again, now that the relation maps are filled.
            while (_cursor.moveToNext()) {
              final CabinWithBookmark _item_1;
              final CabinEntity _tmpCabinEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpServiceLevel;
              if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
                _tmpServiceLevel = null;
              } else {
                _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
              }
              final String _tmpServiceLevelToday;
              if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
                _tmpServiceLevelToday = null;
              } else {
                _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
              }
              final String _tmpKeyToday;
              if (_cursor.isNull(_cursorIndexOfKeyToday)) {
                _tmpKeyToday = null;
              } else {
                _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final Long _tmpOwnerGroupId;
              if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                _tmpOwnerGroupId = null;
              } else {
                _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
              }
              final boolean _tmpIsDNTCabin;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
              _tmpIsDNTCabin = _tmp != 0;
              final boolean _tmpIsStatskogCabin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
              _tmpIsStatskogCabin = _tmp_1 != 0;
              final String _tmpCabinType;
              if (_cursor.isNull(_cursorIndexOfCabinType)) {
                _tmpCabinType = null;
              } else {
                _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpForceUpdate;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_2 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_3 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_4 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_5 != 0;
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
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              final List<Accessibility> _tmpAccessibilities;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              // The accessibility list is decoded per row, exactly as in the entity-only readers.
              _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_7 != 0;
              final Beds _tmpBeds;
              // The Beds test per row is the same as in the other readers.
              if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
                final int _tmpStaffed;
                _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
                final Integer _tmpToday;
                if (_cursor.isNull(_cursorIndexOfToday)) {
                  _tmpToday = null;
                } else {
                  _tmpToday = _cursor.getInt(_cursorIndexOfToday);
                }
                final int _tmpSelf_service;
                _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
                final int _tmpNo_service;
                _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
                _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
              } else {
                _tmpBeds = null;
              }
              final HTGT _tmpHtgt;
              // HTGT per row, with the same nine-column test.
              if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
                final String _tmpGeneral;
                if (_cursor.isNull(_cursorIndexOfGeneral)) {
                  _tmpGeneral = null;
                } else {
                  _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
                }
                final String _tmpPublic_transport;
                if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                  _tmpPublic_transport = null;
                } else {
                  _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
                }
                final String _tmpWinter;
                if (_cursor.isNull(_cursorIndexOfWinter)) {
                  _tmpWinter = null;
                } else {
                  _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
                }
                final String _tmpSummer;
                if (_cursor.isNull(_cursorIndexOfSummer)) {
                  _tmpSummer = null;
                } else {
                  _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
                }
                final boolean _tmpPublic_transport_available;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
                _tmpPublic_transport_available = _tmp_8 != 0;
                final boolean _tmpCar_all_year;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
                _tmpCar_all_year = _tmp_9 != 0;
                final boolean _tmpBoat_transport_available;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
                _tmpBoat_transport_available = _tmp_10 != 0;
                final boolean _tmpCar_summer;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
                _tmpCar_summer = _tmp_11 != 0;
                final boolean _tmpBicycle;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
                _tmpBicycle = _tmp_12 != 0;
                _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
              } else {
                _tmpHtgt = null;
              }
              final Booking _tmpBooking;
              // Booking per row, with the same three-column test.
              if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
                final Boolean _tmpEnabled;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
                final Boolean _tmpOnly;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfOnly)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
                }
                _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
              } else {
                _tmpBooking = null;
              }
              final Contact _tmpContact;
              // Contact per row, with the same four-column test.
              if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCellPhone;
                if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                  _tmpCellPhone = null;
                } else {
                  _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
                }
                _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
              } else {
                _tmpContact = null;
              }
              // The entity is built first. Its saved item and check-ins are looked up by the same
              // shortId just after.
              _tmpCabinEntity = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
              // The saved item is found by the row's shortId, the key the first pass used.
              final SavedItem _tmpSavedItem;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              // Null when no savedItems row has this shortId.
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_2);
              final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinListCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              // Never null for a cabin read by this cursor, because the first pass created its
              // list.
              _tmpOnDeviceCheckinListCollection = _collectionOnDeviceCheckinList.get(_tmpKey_3);
              // Pairs the cabin with its saved item, which may be null, and its check-in list,
              // which may be empty.
              _item_1 = new CabinWithBookmark(_tmpCabinEntity,_tmpSavedItem,_tmpOnDeviceCheckinListCollection);
              _result.add(_item_1);
            }
            // A read-only transaction is still marked successful, so endTransaction commits
            // instead of rolling back. The data returned is the same either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends.
            _cursor.close();
          }
        } finally {
          // endTransaction runs even when decoding throws, so the database is not left inside an
          // open transaction.
          __db.endTransaction();
        }
      }

      // The statement is released once the Flow is gone and the callable has been collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Resumes with a count that is non-zero when the cabin is stored with forceUpdate set, and 0
  // otherwise.
  @Override
  public Object needToForceRefresh(final long id, final Continuation<? super Integer> $completion) {
    // forceUpdate = 1 matches only rows stored with the flag true, which the binders write as
    // exactly 1.
    final String _sql = "SELECT COUNT(*) FROM Cabin WHERE shortId = ? AND forceUpdate = 1";
    // Two conditions but one placeholder: the flag value is written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is cancelled by execute if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a single-table count needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // No in-memory copy is needed, since the one row is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the result is a number and is 0 when nothing
          // matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the count itself, read by position because it has no name to look up.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // This branch applies only if the cursor had no row at all.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released because this read runs once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with a non-zero count when the cabin is stored with unixTime at or above timeout, and
  // 0 otherwise.
  @Override
  public Object needToTimeRefresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // Example: with timeout 1000, a row at 1000 or 1200 counts and a row at 999 does not. The
    // units are whatever the stored unixTime and the caller share.
    final String _sql = "SELECT COUNT(*) FROM Cabin WHERE shortId = ? AND unixTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is the cabin's id.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // Position 2 is the lower bound on unixTime, inclusive because of >=.
    _statement.bindLong(_argIndex, timeout);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read on the query executor, cancellable through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields a row even for an unknown id, giving 0.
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
          // The statement is released in finally, since the read runs once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every cabin with unixTime at or above timeout. This is the same bound as
  // needToTimeRefresh, applied to all rows.
  @Override
  public Object countCabinsNewerThan(final long timeout,
      final Continuation<? super Integer> $completion) {
    // With timeout 0 and non-negative times stored, every cabin counts.
    final String _sql = "SELECT COUNT(*) FROM Cabin WHERE unixTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only parameter is the threshold.
    _statement.bindLong(_argIndex, timeout);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot count on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single COUNT row is always present, so the result is 0 for an empty table.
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
          // Released after the single read.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a count, not rows: the cabins whose serviceLevel is in one list and whose cabinType is
  // in the other.
  @Override
  public Object getActiveCabins(final List<String> serviceLevels, final List<String> cabinTypes,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both lists become IN clauses joined by AND, so a cabin must match one entry of each.
    _stringBuilder.append("SELECT COUNT(*) FROM Cabin WHERE serviceLevel IN (");
    final int _inputSize = serviceLevels.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The second list's placeholders follow right after the first list's.
    _stringBuilder.append(") AND cabinType IN (");
    final int _inputSize_1 = cabinTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total is the two sizes added together. Two service levels and three cabin types give 5
    // parameters.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    // The pooled query is sized for exactly that many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Service levels bind from position 1. A cabin whose serviceLevel is NULL never counts, since
    // NULL matches no IN list.
    for (String _item : serviceLevels) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cabin types start right after the last service level: 1 + 2 = 3 in the example above,
    // filling positions 3 to 5.
    _argIndex = 1 + _inputSize;
    // A NULL cabinType also never matches, so such cabins are left out of the count.
    for (String _item_1 : cabinTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty list on either side gives IN(), which matches nothing, so the count is 0.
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

  // A Flow of the ids of cabins strictly inside the box that match both filter lists, re-emitted
  // on any Cabin change.
  @Override
  public Flow<List<Long>> getFilteredCabinIdsInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon,
      final List<String> serviceLevels, final List<String> cabinTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // All four bounds are strict, so a cabin exactly on an edge is left out. With the box 60, 10
    // to 61, 11, a cabin at 60.5, 10.5 is included and one at 60.0, 10.5 is not.
    _stringBuilder.append("SELECT shortId FROM Cabin WHERE lat > ");
    _stringBuilder.append("?");
    // A box whose south-west longitude is larger than its north-east longitude matches no cabin,
    // since lng cannot be both above the first and below the second.
    _stringBuilder.append(" AND lng > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND lat < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND lng < ");
    _stringBuilder.append("?");
    // After the box come the same two IN lists as in getActiveCabins.
    _stringBuilder.append(" AND serviceLevel IN (");
    final int _inputSize = serviceLevels.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND cabinType IN (");
    final int _inputSize_1 = cabinTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Four bound doubles come first, so the service levels start at 5 and the cabin types at 5
    // plus their count.
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The box binds in a fixed order: south-west latitude, south-west longitude, north-east
    // latitude, north-east longitude.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // With two service levels, they bind at 5 and 6.
    _argIndex = 5;
    for (String _item : serviceLevels) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cabin types then start at 7 in that example.
    _argIndex = 5 + _inputSize;
    for (String _item_1 : cabinTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // true makes Room run this on its transaction executor, and the callable opens a transaction
    // around the single read.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Cabin"}, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The transaction wraps one query here, so it adds nothing beyond the executor choice.
        __db.beginTransaction();
        try {
          // No in-memory copy is needed, since the ids are read in one pass.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Presized to the row count, one id per row.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Long _item_2;
              // shortId is read as a nullable Long, so a NULL would become a null entry in the
              // list.
              if (_cursor.isNull(0)) {
                _item_2 = null;
              } else {
                _item_2 = _cursor.getLong(0);
              }
              _result.add(_item_2);
            }
            // Marked successful, so the read-only transaction commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A Flow of the distinct serviceLevel values across all cabins, re-read on each Cabin change.
  @Override
  public Flow<List<String>> getCabinServiceLevels() {
    // DISTINCT folds all NULLs into one row, which becomes a single null entry in the list.
    final String _sql = "SELECT DISTINCT serviceLevel FROM Cabin";
    // 0 arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs the callable on the transaction executor.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Cabin"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        // One query inside a transaction, as in the bounding-box id reader.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              // Each value is read by position 0, the only column.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            // Committed so endTransaction does not roll back the read.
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

  // A Flow of one cabin with all its relations: facilities, owner group, pictures, opening hours,
  // link items and areas. It emits null while the id is not stored.
  @Override
  public Flow<CabinWithAll> getCabinWithAll(final long id) {
    // The same single-row select as getCabin. The relations come from the fetchers below.
    final String _sql = "SELECT * FROM Cabin WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Every table a relation reads is listed, including the join tables, so a change to any of
    // them re-runs the query.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"facilityType", "groups",
        "cabin_to_media", "media", "openingHours", "cabin_to_linkItem", "linkItem", "cabin_to_area",
        "area", "Cabin"}, new Callable<CabinWithAll>() {
      @Override
      @NonNull
      public CabinWithAll call() throws Exception {
        // The cabin row and all six relation queries run in one transaction, so they see one
        // consistent state.
        __db.beginTransaction();
        try {
          // true lets Room copy the cursor into memory, since it is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The same 44 name lookups as the entity readers.
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
            final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
            final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
            final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
            final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
            final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
            final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
            final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
            final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
            final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
            final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
            final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
            final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
            final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
            final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
            final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
            final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
            final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
            final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
            final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
            // There are six maps, one per relation. Five are keyed by shortId and hold lists, and
            // the group map is keyed by ownerGroupId and holds a single Group.
            final LongSparseArray<ArrayList<FacilityType>> _collectionFacilities = new LongSparseArray<ArrayList<FacilityType>>();
            // Group is a to-one relation, so its values start as null placeholders, not lists.
            final LongSparseArray<Group> _collectionGroup = new LongSparseArray<Group>();
            // The picture list is keyed by shortId and filled through the cabin_to_media join.
            final LongSparseArray<ArrayList<MediaEntity>> _collectionPicturesList = new LongSparseArray<ArrayList<MediaEntity>>();
            final LongSparseArray<ArrayList<OpeningHours>> _collectionOpeningHours = new LongSparseArray<ArrayList<OpeningHours>>();
            final LongSparseArray<ArrayList<LinkItem>> _collectionLinkItemList = new LongSparseArray<ArrayList<LinkItem>>();
            final LongSparseArray<ArrayList<Area>> _collectionAreas = new LongSparseArray<ArrayList<Area>>();
            // The first pass collects keys only.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // shortId is read as a nullable Long here, and every key is checked for null before
              // use, so a NULL key adds no entry.
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              }
              // A key seen twice keeps its first list, so a duplicate row cannot reset it.
              if (_tmpKey != null) {
                if (!_collectionFacilities.containsKey(_tmpKey)) {
                  _collectionFacilities.put(_tmpKey, new ArrayList<FacilityType>());
                }
              }
              // The group key comes from ownerGroupId, not from shortId.
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfOwnerGroupId);
              }
              // Only cabins with an owner add a group key. The null value is filled by the group
              // fetcher if a groups row with that id exists.
              if (_tmpKey_1 != null) {
                _collectionGroup.put(_tmpKey_1, null);
              }
              // The same shortId is read again for each list-valued relation, and each gets its
              // own empty list.
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionPicturesList.containsKey(_tmpKey_2)) {
                  _collectionPicturesList.put(_tmpKey_2, new ArrayList<MediaEntity>());
                }
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_3 != null) {
                if (!_collectionOpeningHours.containsKey(_tmpKey_3)) {
                  _collectionOpeningHours.put(_tmpKey_3, new ArrayList<OpeningHours>());
                }
              }
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_4 != null) {
                if (!_collectionLinkItemList.containsKey(_tmpKey_4)) {
                  _collectionLinkItemList.put(_tmpKey_4, new ArrayList<LinkItem>());
                }
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_5 != null) {
                if (!_collectionAreas.containsKey(_tmpKey_5)) {
                  _collectionAreas.put(_tmpKey_5, new ArrayList<Area>());
                }
              }
            }
            // Rewinds, so the result pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Each fetcher runs one batched query and fills its map in place.
            __fetchRelationshipfacilityTypeAsnoPriteriaNrkutDataDatabaseEntityFacilityType(_collectionFacilities);
            // The group is fetched by id into the placeholder set above.
            __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(_collectionGroup);
            // Pictures come through the join table, so only linked media appear.
            __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(_collectionPicturesList);
            // Opening hours are matched on their cabinId column.
            __fetchRelationshipopeningHoursAsnoPriteriaNrkutDataDatabaseEntityOpeningHours(_collectionOpeningHours);
            // Link items come through the cabin_to_linkItem join.
            __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(_collectionLinkItemList);
            // Areas come through the cabin_to_area join.
            __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(_collectionAreas);
            // A single result, since the id selects one cabin.
            final CabinWithAll _result;
            // Only the first row matters, because the result is one CabinWithAll.
            if (_cursor.moveToFirst()) {
              final CabinEntity _tmpCabinEntity;
              // The entity is null only if all 44 columns of the row are NULL. Otherwise it is
              // decoded as in getCabin.
              if (!(_cursor.isNull(_cursorIndexOfShortId) && _cursor.isNull(_cursorIndexOfPrimaryPictureUri) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfServiceLevel) && _cursor.isNull(_cursorIndexOfServiceLevelToday) && _cursor.isNull(_cursorIndexOfKeyToday) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfOwnerGroupId) && _cursor.isNull(_cursorIndexOfIsDNTCabin) && _cursor.isNull(_cursorIndexOfIsStatskogCabin) && _cursor.isNull(_cursorIndexOfCabinType) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfMasl) && _cursor.isNull(_cursorIndexOfUnixTime) && _cursor.isNull(_cursorIndexOfForceUpdate) && _cursor.isNull(_cursorIndexOfDetailsLoaded) && _cursor.isNull(_cursorIndexOfFailedToLoad) && _cursor.isNull(_cursorIndexOfIsLoading) && _cursor.isNull(_cursorIndexOfLastVisitedAt) && _cursor.isNull(_cursorIndexOfNumberOfVisitorsTotal) && _cursor.isNull(_cursorIndexOfAccessibilityDescription) && _cursor.isNull(_cursorIndexOfAccessibilities) && _cursor.isNull(_cursorIndexOfIsOffline) && _cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService) && _cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
                // Inside that branch, shortId is read as a primitive again.
                final long _tmpShortId;
                _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
                final String _tmpPrimaryPictureUri;
                if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                  _tmpPrimaryPictureUri = null;
                } else {
                  _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpServiceLevel;
                if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
                  _tmpServiceLevel = null;
                } else {
                  _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
                }
                final String _tmpServiceLevelToday;
                if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
                  _tmpServiceLevelToday = null;
                } else {
                  _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
                }
                final String _tmpKeyToday;
                if (_cursor.isNull(_cursorIndexOfKeyToday)) {
                  _tmpKeyToday = null;
                } else {
                  _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // The owner id is kept on the entity as well as used to find the Group.
                final Long _tmpOwnerGroupId;
                if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                  _tmpOwnerGroupId = null;
                } else {
                  _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
                }
                final boolean _tmpIsDNTCabin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
                _tmpIsDNTCabin = _tmp != 0;
                final boolean _tmpIsStatskogCabin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
                _tmpIsStatskogCabin = _tmp_1 != 0;
                final String _tmpCabinType;
                if (_cursor.isNull(_cursorIndexOfCabinType)) {
                  _tmpCabinType = null;
                } else {
                  _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
                }
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final double _tmpMasl;
                _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
                final long _tmpUnixTime;
                _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
                final boolean _tmpForceUpdate;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_2 != 0;
                final boolean _tmpDetailsLoaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
                _tmpDetailsLoaded = _tmp_3 != 0;
                final boolean _tmpFailedToLoad;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
                _tmpFailedToLoad = _tmp_4 != 0;
                final boolean _tmpIsLoading;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
                _tmpIsLoading = _tmp_5 != 0;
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
                final String _tmpAccessibilityDescription;
                if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                  _tmpAccessibilityDescription = null;
                } else {
                  _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
                }
                final List<Accessibility> _tmpAccessibilities;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
                }
                // The accessibility list is decoded by the same converter call as in the other
                // readers.
                _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
                final boolean _tmpIsOffline;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
                _tmpIsOffline = _tmp_7 != 0;
                final Beds _tmpBeds;
                // The same Beds presence test applies inside the with-all read.
                if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
                  final int _tmpStaffed;
                  _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
                  final Integer _tmpToday;
                  if (_cursor.isNull(_cursorIndexOfToday)) {
                    _tmpToday = null;
                  } else {
                    _tmpToday = _cursor.getInt(_cursorIndexOfToday);
                  }
                  final int _tmpSelf_service;
                  _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
                  final int _tmpNo_service;
                  _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
                  _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
                } else {
                  _tmpBeds = null;
                }
                final HTGT _tmpHtgt;
                // HTGT presence here follows the same nine-column rule.
                if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
                  final String _tmpGeneral;
                  if (_cursor.isNull(_cursorIndexOfGeneral)) {
                    _tmpGeneral = null;
                  } else {
                    _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
                  }
                  final String _tmpPublic_transport;
                  if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                    _tmpPublic_transport = null;
                  } else {
                    _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
                  }
                  final String _tmpWinter;
                  if (_cursor.isNull(_cursorIndexOfWinter)) {
                    _tmpWinter = null;
                  } else {
                    _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
                  }
                  final String _tmpSummer;
                  if (_cursor.isNull(_cursorIndexOfSummer)) {
                    _tmpSummer = null;
                  } else {
                    _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
                  }
                  final boolean _tmpPublic_transport_available;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
                  _tmpPublic_transport_available = _tmp_8 != 0;
                  final boolean _tmpCar_all_year;
                  final int _tmp_9;
                  _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
                  _tmpCar_all_year = _tmp_9 != 0;
                  final boolean _tmpBoat_transport_available;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
                  _tmpBoat_transport_available = _tmp_10 != 0;
                  final boolean _tmpCar_summer;
                  final int _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
                  _tmpCar_summer = _tmp_11 != 0;
                  final boolean _tmpBicycle;
                  final int _tmp_12;
                  _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
                  _tmpBicycle = _tmp_12 != 0;
                  _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
                } else {
                  _tmpHtgt = null;
                }
                final Booking _tmpBooking;
                // Booking presence here follows the same three-column rule.
                if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
                  final Boolean _tmpEnabled;
                  final Integer _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
                  }
                  _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
                  final Boolean _tmpOnly;
                  final Integer _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfOnly)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
                  }
                  _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  }
                  _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
                } else {
                  _tmpBooking = null;
                }
                final Contact _tmpContact;
                // Contact presence here follows the same four-column rule.
                if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  final String _tmpPhone;
                  if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                  } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                  }
                  final String _tmpCellPhone;
                  if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                    _tmpCellPhone = null;
                  } else {
                    _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
                  }
                  _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
                } else {
                  _tmpContact = null;
                }
                // The entity built here is the first argument of CabinWithAll.
                _tmpCabinEntity = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
              } else {
                // Reached only for a row whose every column is NULL.
                _tmpCabinEntity = null;
              }
              // Each list is looked up by the row's shortId, the same key the first pass used.
              final ArrayList<FacilityType> _tmpFacilitiesCollection;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfShortId);
              }
              // A null shortId gets a fresh empty list. Otherwise the result is the list the
              // fetcher filled, possibly empty.
              if (_tmpKey_6 != null) {
                _tmpFacilitiesCollection = _collectionFacilities.get(_tmpKey_6);
              } else {
                // The fallback list is new, not shared with the map.
                _tmpFacilitiesCollection = new ArrayList<FacilityType>();
              }
              // The group is looked up by ownerGroupId.
              final Group _tmpGroup;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfOwnerGroupId);
              }
              // Group stays null when the cabin has no ownerGroupId or when no groups row matches
              // it.
              if (_tmpKey_7 != null) {
                _tmpGroup = _collectionGroup.get(_tmpKey_7);
              } else {
                // No owner id means no lookup at all.
                _tmpGroup = null;
              }
              // Pictures are in junction order, not sorted by MediaEntity's order field.
              final ArrayList<MediaEntity> _tmpPicturesListCollection;
              final Long _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_8 != null) {
                _tmpPicturesListCollection = _collectionPicturesList.get(_tmpKey_8);
              } else {
                _tmpPicturesListCollection = new ArrayList<MediaEntity>();
              }
              final ArrayList<OpeningHours> _tmpOpeningHoursCollection;
              final Long _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_9 != null) {
                _tmpOpeningHoursCollection = _collectionOpeningHours.get(_tmpKey_9);
              } else {
                _tmpOpeningHoursCollection = new ArrayList<OpeningHours>();
              }
              // Link items are found the same way, through the map keyed by shortId.
              final ArrayList<LinkItem> _tmpLinkItemListCollection;
              final Long _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_10 != null) {
                _tmpLinkItemListCollection = _collectionLinkItemList.get(_tmpKey_10);
              } else {
                _tmpLinkItemListCollection = new ArrayList<LinkItem>();
              }
              // Areas are found the same way.
              final ArrayList<Area> _tmpAreasCollection;
              final Long _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfShortId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getLong(_cursorIndexOfShortId);
              }
              if (_tmpKey_11 != null) {
                _tmpAreasCollection = _collectionAreas.get(_tmpKey_11);
              } else {
                _tmpAreasCollection = new ArrayList<Area>();
              }
              // Assembles the cabin with its facilities, group, pictures, opening hours, link
              // items and areas, in that order.
              _result = new CabinWithAll(_tmpCabinEntity,_tmpFacilitiesCollection,_tmpGroup,_tmpPicturesListCollection,_tmpOpeningHoursCollection,_tmpLinkItemListCollection,_tmpAreasCollection);
            } else {
              // An id that is not stored gives null, which the Flow emits.
              _result = null;
            }
            // The read-only transaction is marked successful before it ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed whether or not assembly succeeded.
            _cursor.close();
          }
        } finally {
          // The transaction ends even if a fetcher threw.
          __db.endTransaction();
        }
      }

      // The statement stays pooled until the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot suspend version of the bookmark read for a single id. It resumes with null if the
  // id is not stored.
  @Override
  public Object getCabinWithBookmark(final long id,
      final Continuation<? super CabinWithBookmark> $completion) {
    // The same single-row select as getSingleCabin.
    final String _sql = "SELECT * FROM Cabin WHERE shortId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is cancelled by execute if the caller is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable on Room's transaction executor, where it opens its own transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CabinWithBookmark>() {
      @Override
      @NonNull
      public CabinWithBookmark call() throws Exception {
        // The cabin row and its two relation queries share one transaction.
        __db.beginTransaction();
        try {
          // A copy is allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
            final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
            final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
            final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
            final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
            final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
            final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
            final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
            final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
            final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
            final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
            final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
            final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
            final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
            final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
            final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
            final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
            final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
            final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
            final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
            // The same pair of relation maps as the list reader, here for at most the one cabin.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckinList = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
            // Even for one id, the same two-pass pattern runs: collect keys, fetch relations, then
            // build.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionOnDeviceCheckinList.containsKey(_tmpKey_1)) {
                _collectionOnDeviceCheckinList.put(_tmpKey_1, new ArrayList<OnDeviceCheckin>());
              }
            }
            // Rewinds before the build pass.
            _cursor.moveToPosition(-1);
            // For one cabin, this is one query for its saved item.
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiponDeviceCheckinsAsnoPriteriaNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckinList);
            // Stays null if the cursor is empty.
            final CabinWithBookmark _result;
            // Only the first row is built.
            if (_cursor.moveToFirst()) {
              final CabinEntity _tmpCabinEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpServiceLevel;
              if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
                _tmpServiceLevel = null;
              } else {
                _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
              }
              final String _tmpServiceLevelToday;
              if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
                _tmpServiceLevelToday = null;
              } else {
                _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
              }
              final String _tmpKeyToday;
              if (_cursor.isNull(_cursorIndexOfKeyToday)) {
                _tmpKeyToday = null;
              } else {
                _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              // The owner id is read but not used for any lookup here.
              final Long _tmpOwnerGroupId;
              if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                _tmpOwnerGroupId = null;
              } else {
                _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
              }
              final boolean _tmpIsDNTCabin;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
              _tmpIsDNTCabin = _tmp != 0;
              final boolean _tmpIsStatskogCabin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
              _tmpIsStatskogCabin = _tmp_1 != 0;
              final String _tmpCabinType;
              if (_cursor.isNull(_cursorIndexOfCabinType)) {
                _tmpCabinType = null;
              } else {
                _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpForceUpdate;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_2 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_3 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_4 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_5 != 0;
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
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              final List<Accessibility> _tmpAccessibilities;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              // The accessibility text is decoded as in the other readers.
              _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_7 != 0;
              final Beds _tmpBeds;
              // The Beds test is the same as elsewhere.
              if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
                final int _tmpStaffed;
                _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
                final Integer _tmpToday;
                if (_cursor.isNull(_cursorIndexOfToday)) {
                  _tmpToday = null;
                } else {
                  _tmpToday = _cursor.getInt(_cursorIndexOfToday);
                }
                final int _tmpSelf_service;
                _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
                final int _tmpNo_service;
                _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
                _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
              } else {
                _tmpBeds = null;
              }
              final HTGT _tmpHtgt;
              // The HTGT test is the same as elsewhere.
              if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
                final String _tmpGeneral;
                if (_cursor.isNull(_cursorIndexOfGeneral)) {
                  _tmpGeneral = null;
                } else {
                  _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
                }
                final String _tmpPublic_transport;
                if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                  _tmpPublic_transport = null;
                } else {
                  _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
                }
                final String _tmpWinter;
                if (_cursor.isNull(_cursorIndexOfWinter)) {
                  _tmpWinter = null;
                } else {
                  _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
                }
                final String _tmpSummer;
                if (_cursor.isNull(_cursorIndexOfSummer)) {
                  _tmpSummer = null;
                } else {
                  _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
                }
                final boolean _tmpPublic_transport_available;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
                _tmpPublic_transport_available = _tmp_8 != 0;
                final boolean _tmpCar_all_year;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
                _tmpCar_all_year = _tmp_9 != 0;
                final boolean _tmpBoat_transport_available;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
                _tmpBoat_transport_available = _tmp_10 != 0;
                final boolean _tmpCar_summer;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
                _tmpCar_summer = _tmp_11 != 0;
                final boolean _tmpBicycle;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
                _tmpBicycle = _tmp_12 != 0;
                _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
              } else {
                _tmpHtgt = null;
              }
              final Booking _tmpBooking;
              // The Booking test is the same as elsewhere.
              if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
                final Boolean _tmpEnabled;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
                final Boolean _tmpOnly;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfOnly)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
                }
                _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
              } else {
                _tmpBooking = null;
              }
              final Contact _tmpContact;
              // The Contact test is the same as elsewhere.
              if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCellPhone;
                if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                  _tmpCellPhone = null;
                } else {
                  _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
                }
                _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
              } else {
                _tmpContact = null;
              }
              // The entity is always built here. There is no all-NULL test on the whole row,
              // unlike getCabinWithAll.
              _tmpCabinEntity = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
              // The saved item is looked up by the row's shortId.
              final SavedItem _tmpSavedItem;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              // Null if the cabin has no saved item.
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_2);
              final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinListCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              // The check-in list is empty, not null, when there are none.
              _tmpOnDeviceCheckinListCollection = _collectionOnDeviceCheckinList.get(_tmpKey_3);
              // The single wrapper is the result.
              _result = new CabinWithBookmark(_tmpCabinEntity,_tmpSavedItem,_tmpOnDeviceCheckinListCollection);
            } else {
              // No row for the id gives null.
              _result = null;
            }
            // The read-only transaction commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed first.
            _cursor.close();
            // The statement is released here, since the query runs once.
            _statement.release();
          }
        } finally {
          // The transaction always ends, even after an exception.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A Flow of cabins strictly inside the box that are neither loading nor marked as failed, each
  // with its saved item and check-ins.
  @Override
  public Flow<List<CabinWithBookmark>> getCabinWithBookmarkInBBox(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    // isLoading = 0 and failedToLoad = 0 leave out cabins whose flags updateIsLoading or
    // updateFailedToLoad have set, so they drop from this Flow until the flags are cleared.
    final String _sql = "SELECT * FROM Cabin WHERE lat > ? AND lng > ? AND lat < ? AND lng < ? AND isLoading = 0 AND failedToLoad = 0";
    // Four parameters, for the four box edges. The flag conditions carry their values in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The edges bind in the order the SQL names them: south-west latitude and longitude, then
    // north-east latitude and longitude.
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // Saved-item and check-in changes re-run the query as well as cabin changes.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"savedItems", "onDeviceCheckins",
        "Cabin"}, new Callable<List<CabinWithBookmark>>() {
      @Override
      @NonNull
      public List<CabinWithBookmark> call() throws Exception {
        // Main read and relation reads share one transaction.
        __db.beginTransaction();
        try {
          // A copy is allowed for the two passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
            final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
            final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
            final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
            final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
            final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
            final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
            final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
            final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
            final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
            final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
            final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
            final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
            final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
            final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
            final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
            final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
            final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
            final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
            final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
            final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
            final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
            final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
            final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
            final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
            final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
            final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
            final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
            final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
            final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
            final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
            // Relation maps are keyed by shortId, as in the id-list bookmark reader.
            final LongSparseArray<SavedItem> _collectionSavedItem = new LongSparseArray<SavedItem>();
            final LongSparseArray<ArrayList<OnDeviceCheckin>> _collectionOnDeviceCheckinList = new LongSparseArray<ArrayList<OnDeviceCheckin>>();
            // The first pass collects the keys of every cabin in the box.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfShortId);
              _collectionSavedItem.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfShortId);
              if (!_collectionOnDeviceCheckinList.containsKey(_tmpKey_1)) {
                _collectionOnDeviceCheckinList.put(_tmpKey_1, new ArrayList<OnDeviceCheckin>());
              }
            }
            // Rewinds before the fetchers run.
            _cursor.moveToPosition(-1);
            __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(_collectionSavedItem);
            __fetchRelationshiponDeviceCheckinsAsnoPriteriaNrkutDataDatabaseEntityOnDeviceCheckin(_collectionOnDeviceCheckinList);
            // One wrapper per cabin in the box.
            final List<CabinWithBookmark> _result = new ArrayList<CabinWithBookmark>(_cursor.getCount());
            // The build pass reads each row again.
            while (_cursor.moveToNext()) {
              final CabinWithBookmark _item;
              final CabinEntity _tmpCabinEntity;
              final long _tmpShortId;
              _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
              final String _tmpPrimaryPictureUri;
              if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
                _tmpPrimaryPictureUri = null;
              } else {
                _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpServiceLevel;
              if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
                _tmpServiceLevel = null;
              } else {
                _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
              }
              final String _tmpServiceLevelToday;
              if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
                _tmpServiceLevelToday = null;
              } else {
                _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
              }
              final String _tmpKeyToday;
              if (_cursor.isNull(_cursorIndexOfKeyToday)) {
                _tmpKeyToday = null;
              } else {
                _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final Long _tmpOwnerGroupId;
              if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
                _tmpOwnerGroupId = null;
              } else {
                _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
              }
              final boolean _tmpIsDNTCabin;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
              _tmpIsDNTCabin = _tmp != 0;
              final boolean _tmpIsStatskogCabin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
              _tmpIsStatskogCabin = _tmp_1 != 0;
              final String _tmpCabinType;
              if (_cursor.isNull(_cursorIndexOfCabinType)) {
                _tmpCabinType = null;
              } else {
                _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
              }
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              final double _tmpMasl;
              _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
              final long _tmpUnixTime;
              _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
              final boolean _tmpForceUpdate;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
              _tmpForceUpdate = _tmp_2 != 0;
              final boolean _tmpDetailsLoaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
              _tmpDetailsLoaded = _tmp_3 != 0;
              final boolean _tmpFailedToLoad;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
              _tmpFailedToLoad = _tmp_4 != 0;
              final boolean _tmpIsLoading;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
              _tmpIsLoading = _tmp_5 != 0;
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
              final String _tmpAccessibilityDescription;
              if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
                _tmpAccessibilityDescription = null;
              } else {
                _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
              }
              final List<Accessibility> _tmpAccessibilities;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
              }
              // The accessibility text is decoded per cabin.
              _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
              final boolean _tmpIsOffline;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
              _tmpIsOffline = _tmp_7 != 0;
              final Beds _tmpBeds;
              // Beds per cabin, with the usual test.
              if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
                final int _tmpStaffed;
                _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
                final Integer _tmpToday;
                if (_cursor.isNull(_cursorIndexOfToday)) {
                  _tmpToday = null;
                } else {
                  _tmpToday = _cursor.getInt(_cursorIndexOfToday);
                }
                final int _tmpSelf_service;
                _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
                final int _tmpNo_service;
                _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
                _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
              } else {
                _tmpBeds = null;
              }
              final HTGT _tmpHtgt;
              // HTGT per cabin, with the usual test.
              if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
                final String _tmpGeneral;
                if (_cursor.isNull(_cursorIndexOfGeneral)) {
                  _tmpGeneral = null;
                } else {
                  _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
                }
                final String _tmpPublic_transport;
                if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                  _tmpPublic_transport = null;
                } else {
                  _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
                }
                final String _tmpWinter;
                if (_cursor.isNull(_cursorIndexOfWinter)) {
                  _tmpWinter = null;
                } else {
                  _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
                }
                final String _tmpSummer;
                if (_cursor.isNull(_cursorIndexOfSummer)) {
                  _tmpSummer = null;
                } else {
                  _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
                }
                final boolean _tmpPublic_transport_available;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
                _tmpPublic_transport_available = _tmp_8 != 0;
                final boolean _tmpCar_all_year;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
                _tmpCar_all_year = _tmp_9 != 0;
                final boolean _tmpBoat_transport_available;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
                _tmpBoat_transport_available = _tmp_10 != 0;
                final boolean _tmpCar_summer;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
                _tmpCar_summer = _tmp_11 != 0;
                final boolean _tmpBicycle;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
                _tmpBicycle = _tmp_12 != 0;
                _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
              } else {
                _tmpHtgt = null;
              }
              final Booking _tmpBooking;
              // Booking per cabin, with the usual test.
              if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
                final Boolean _tmpEnabled;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
                final Boolean _tmpOnly;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfOnly)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
                }
                _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
              } else {
                _tmpBooking = null;
              }
              final Contact _tmpContact;
              // Contact per cabin, with the usual test.
              if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCellPhone;
                if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                  _tmpCellPhone = null;
                } else {
                  _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
                }
                _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
              } else {
                _tmpContact = null;
              }
              // The entity is built before its relations are attached.
              _tmpCabinEntity = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
              final SavedItem _tmpSavedItem;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfShortId);
              // Null for a cabin without a saved item.
              _tmpSavedItem = _collectionSavedItem.get(_tmpKey_2);
              final ArrayList<OnDeviceCheckin> _tmpOnDeviceCheckinListCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfShortId);
              // An empty list for a cabin without check-ins.
              _tmpOnDeviceCheckinListCollection = _collectionOnDeviceCheckinList.get(_tmpKey_3);
              // Each cabin gets its own wrapper, in cursor order.
              _item = new CabinWithBookmark(_tmpCabinEntity,_tmpSavedItem,_tmpOnDeviceCheckinListCollection);
              _result.add(_item);
            }
            // The read-only transaction commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released after the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same box and flag filter as getCabinWithBookmarkInBBox but returns bare cabins. It
  // watches only Cabin, so saved-item changes do not re-emit.
  @Override
  public Flow<List<CabinEntity>> getCabinsInBBoxFlow(final double southWestLat,
      final double southWestLon, final double northEastLat, final double northEastLon) {
    // The same strict bounds and flag filter as the bookmark variant, so both Flows list the same
    // cabins.
    final String _sql = "SELECT * FROM Cabin WHERE lat > ? AND lng > ? AND lat < ? AND lng < ? AND isLoading = 0 AND failedToLoad = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // false because a single-table read with no relations needs no transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Cabin"}, new Callable<List<CabinEntity>>() {
      @Override
      @NonNull
      public List<CabinEntity> call() throws Exception {
        // Read in one pass without a copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
          final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
          final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
          final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
          final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
          final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
          final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
          final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
          final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
          final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
          final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
          final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
          final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
          final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
          final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
          final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
          final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
          final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
          // Presized to the row count.
          final List<CabinEntity> _result = new ArrayList<CabinEntity>(_cursor.getCount());
          // One entity per row.
          while (_cursor.moveToNext()) {
            final CabinEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpServiceLevelToday;
            if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
              _tmpServiceLevelToday = null;
            } else {
              _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
            }
            final String _tmpKeyToday;
            if (_cursor.isNull(_cursorIndexOfKeyToday)) {
              _tmpKeyToday = null;
            } else {
              _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpOwnerGroupId;
            if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
              _tmpOwnerGroupId = null;
            } else {
              _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp != 0;
            final boolean _tmpIsStatskogCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
            _tmpIsStatskogCabin = _tmp_1 != 0;
            final String _tmpCabinType;
            if (_cursor.isNull(_cursorIndexOfCabinType)) {
              _tmpCabinType = null;
            } else {
              _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpForceUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_2 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_3 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_4 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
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
            final String _tmpAccessibilityDescription;
            if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
              _tmpAccessibilityDescription = null;
            } else {
              _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
            }
            final List<Accessibility> _tmpAccessibilities;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
            }
            // The accessibility text is decoded per row.
            _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
            final boolean _tmpIsOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_7 != 0;
            final Beds _tmpBeds;
            // Beds per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
              final int _tmpStaffed;
              _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
              final Integer _tmpToday;
              if (_cursor.isNull(_cursorIndexOfToday)) {
                _tmpToday = null;
              } else {
                _tmpToday = _cursor.getInt(_cursorIndexOfToday);
              }
              final int _tmpSelf_service;
              _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
              final int _tmpNo_service;
              _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
              _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
            } else {
              _tmpBeds = null;
            }
            final HTGT _tmpHtgt;
            // HTGT per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
              final String _tmpGeneral;
              if (_cursor.isNull(_cursorIndexOfGeneral)) {
                _tmpGeneral = null;
              } else {
                _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
              }
              final String _tmpPublic_transport;
              if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                _tmpPublic_transport = null;
              } else {
                _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
              }
              final String _tmpWinter;
              if (_cursor.isNull(_cursorIndexOfWinter)) {
                _tmpWinter = null;
              } else {
                _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
              }
              final String _tmpSummer;
              if (_cursor.isNull(_cursorIndexOfSummer)) {
                _tmpSummer = null;
              } else {
                _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
              }
              final boolean _tmpPublic_transport_available;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
              _tmpPublic_transport_available = _tmp_8 != 0;
              final boolean _tmpCar_all_year;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
              _tmpCar_all_year = _tmp_9 != 0;
              final boolean _tmpBoat_transport_available;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
              _tmpBoat_transport_available = _tmp_10 != 0;
              final boolean _tmpCar_summer;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
              _tmpCar_summer = _tmp_11 != 0;
              final boolean _tmpBicycle;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
              _tmpBicycle = _tmp_12 != 0;
              _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
            } else {
              _tmpHtgt = null;
            }
            final Booking _tmpBooking;
            // Booking per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
              final Boolean _tmpEnabled;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
              final Boolean _tmpOnly;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOnly)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
              }
              _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
            } else {
              _tmpBooking = null;
            }
            final Contact _tmpContact;
            // Contact per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCellPhone;
              if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                _tmpCellPhone = null;
              } else {
                _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
              }
              _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
            } else {
              _tmpContact = null;
            }
            // Built in CabinEntity's constructor order.
            _item = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
            _result.add(_item);
          }
          // The list is empty, never null, when the box holds no eligible cabin.
          return _result;
        } finally {
          // Only the cursor is closed, and the statement is kept for re-queries.
          _cursor.close();
        }
      }

      // The statement is released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot box read with no isLoading or failedToLoad filter, so cabins in either state are
  // included.
  @Override
  public Object getCabinsInBBox(final double southWestLat, final double southWestLon,
      final double northEastLat, final double northEastLon,
      final Continuation<? super List<CabinEntity>> $completion) {
    // Same strict bounds as the Flow readers, but without the flag conditions.
    final String _sql = "SELECT * FROM Cabin WHERE lat > ? AND lng > ? AND lat < ? AND lng < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, southWestLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, southWestLon);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, northEastLat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, northEastLon);
    // The signal is cancelled by execute on coroutine cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a plain single-table read runs on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CabinEntity>>() {
      @Override
      @NonNull
      public List<CabinEntity> call() throws Exception {
        // Read in one pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfPrimaryPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPictureUri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfServiceLevelToday = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevelToday");
          final int _cursorIndexOfKeyToday = CursorUtil.getColumnIndexOrThrow(_cursor, "keyToday");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOwnerGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerGroupId");
          final int _cursorIndexOfIsDNTCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNTCabin");
          final int _cursorIndexOfIsStatskogCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatskogCabin");
          final int _cursorIndexOfCabinType = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinType");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfMasl = CursorUtil.getColumnIndexOrThrow(_cursor, "masl");
          final int _cursorIndexOfUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTime");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfDetailsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsLoaded");
          final int _cursorIndexOfFailedToLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "failedToLoad");
          final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
          final int _cursorIndexOfLastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedAt");
          final int _cursorIndexOfNumberOfVisitorsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfVisitorsTotal");
          final int _cursorIndexOfAccessibilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityDescription");
          final int _cursorIndexOfAccessibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilities");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfStaffed = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_staffed");
          final int _cursorIndexOfToday = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_today");
          final int _cursorIndexOfSelfService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_self_service");
          final int _cursorIndexOfNoService = CursorUtil.getColumnIndexOrThrow(_cursor, "beds_no_service");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_general");
          final int _cursorIndexOfPublicTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport");
          final int _cursorIndexOfWinter = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_winter");
          final int _cursorIndexOfSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_summer");
          final int _cursorIndexOfPublicTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_public_transport_available");
          final int _cursorIndexOfCarAllYear = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_all_year");
          final int _cursorIndexOfBoatTransportAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_boat_transport_available");
          final int _cursorIndexOfCarSummer = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_car_summer");
          final int _cursorIndexOfBicycle = CursorUtil.getColumnIndexOrThrow(_cursor, "htgt_bicycle");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_enabled");
          final int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_only");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_url");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_cellPhone");
          // Presized to the number of cabins in the box.
          final List<CabinEntity> _result = new ArrayList<CabinEntity>(_cursor.getCount());
          // One entity per row, in cursor order.
          while (_cursor.moveToNext()) {
            final CabinEntity _item;
            final long _tmpShortId;
            _tmpShortId = _cursor.getLong(_cursorIndexOfShortId);
            final String _tmpPrimaryPictureUri;
            if (_cursor.isNull(_cursorIndexOfPrimaryPictureUri)) {
              _tmpPrimaryPictureUri = null;
            } else {
              _tmpPrimaryPictureUri = _cursor.getString(_cursorIndexOfPrimaryPictureUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final String _tmpServiceLevelToday;
            if (_cursor.isNull(_cursorIndexOfServiceLevelToday)) {
              _tmpServiceLevelToday = null;
            } else {
              _tmpServiceLevelToday = _cursor.getString(_cursorIndexOfServiceLevelToday);
            }
            final String _tmpKeyToday;
            if (_cursor.isNull(_cursorIndexOfKeyToday)) {
              _tmpKeyToday = null;
            } else {
              _tmpKeyToday = _cursor.getString(_cursorIndexOfKeyToday);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpOwnerGroupId;
            if (_cursor.isNull(_cursorIndexOfOwnerGroupId)) {
              _tmpOwnerGroupId = null;
            } else {
              _tmpOwnerGroupId = _cursor.getLong(_cursorIndexOfOwnerGroupId);
            }
            final boolean _tmpIsDNTCabin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDNTCabin);
            _tmpIsDNTCabin = _tmp != 0;
            final boolean _tmpIsStatskogCabin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatskogCabin);
            _tmpIsStatskogCabin = _tmp_1 != 0;
            final String _tmpCabinType;
            if (_cursor.isNull(_cursorIndexOfCabinType)) {
              _tmpCabinType = null;
            } else {
              _tmpCabinType = _cursor.getString(_cursorIndexOfCabinType);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final double _tmpMasl;
            _tmpMasl = _cursor.getDouble(_cursorIndexOfMasl);
            final long _tmpUnixTime;
            _tmpUnixTime = _cursor.getLong(_cursorIndexOfUnixTime);
            final boolean _tmpForceUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceUpdate);
            _tmpForceUpdate = _tmp_2 != 0;
            final boolean _tmpDetailsLoaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsLoaded);
            _tmpDetailsLoaded = _tmp_3 != 0;
            final boolean _tmpFailedToLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFailedToLoad);
            _tmpFailedToLoad = _tmp_4 != 0;
            final boolean _tmpIsLoading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
            _tmpIsLoading = _tmp_5 != 0;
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
            final String _tmpAccessibilityDescription;
            if (_cursor.isNull(_cursorIndexOfAccessibilityDescription)) {
              _tmpAccessibilityDescription = null;
            } else {
              _tmpAccessibilityDescription = _cursor.getString(_cursorIndexOfAccessibilityDescription);
            }
            final List<Accessibility> _tmpAccessibilities;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccessibilities)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccessibilities);
            }
            // The accessibility text is decoded per row.
            _tmpAccessibilities = __converters.accessibilityJsonToList(_tmp_6);
            final boolean _tmpIsOffline;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_7 != 0;
            final Beds _tmpBeds;
            // Beds per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfStaffed) && _cursor.isNull(_cursorIndexOfToday) && _cursor.isNull(_cursorIndexOfSelfService) && _cursor.isNull(_cursorIndexOfNoService))) {
              final int _tmpStaffed;
              _tmpStaffed = _cursor.getInt(_cursorIndexOfStaffed);
              final Integer _tmpToday;
              if (_cursor.isNull(_cursorIndexOfToday)) {
                _tmpToday = null;
              } else {
                _tmpToday = _cursor.getInt(_cursorIndexOfToday);
              }
              final int _tmpSelf_service;
              _tmpSelf_service = _cursor.getInt(_cursorIndexOfSelfService);
              final int _tmpNo_service;
              _tmpNo_service = _cursor.getInt(_cursorIndexOfNoService);
              _tmpBeds = new Beds(_tmpStaffed,_tmpToday,_tmpSelf_service,_tmpNo_service);
            } else {
              _tmpBeds = null;
            }
            final HTGT _tmpHtgt;
            // HTGT per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfGeneral) && _cursor.isNull(_cursorIndexOfPublicTransport) && _cursor.isNull(_cursorIndexOfWinter) && _cursor.isNull(_cursorIndexOfSummer) && _cursor.isNull(_cursorIndexOfPublicTransportAvailable) && _cursor.isNull(_cursorIndexOfCarAllYear) && _cursor.isNull(_cursorIndexOfBoatTransportAvailable) && _cursor.isNull(_cursorIndexOfCarSummer) && _cursor.isNull(_cursorIndexOfBicycle))) {
              final String _tmpGeneral;
              if (_cursor.isNull(_cursorIndexOfGeneral)) {
                _tmpGeneral = null;
              } else {
                _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
              }
              final String _tmpPublic_transport;
              if (_cursor.isNull(_cursorIndexOfPublicTransport)) {
                _tmpPublic_transport = null;
              } else {
                _tmpPublic_transport = _cursor.getString(_cursorIndexOfPublicTransport);
              }
              final String _tmpWinter;
              if (_cursor.isNull(_cursorIndexOfWinter)) {
                _tmpWinter = null;
              } else {
                _tmpWinter = _cursor.getString(_cursorIndexOfWinter);
              }
              final String _tmpSummer;
              if (_cursor.isNull(_cursorIndexOfSummer)) {
                _tmpSummer = null;
              } else {
                _tmpSummer = _cursor.getString(_cursorIndexOfSummer);
              }
              final boolean _tmpPublic_transport_available;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfPublicTransportAvailable);
              _tmpPublic_transport_available = _tmp_8 != 0;
              final boolean _tmpCar_all_year;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCarAllYear);
              _tmpCar_all_year = _tmp_9 != 0;
              final boolean _tmpBoat_transport_available;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfBoatTransportAvailable);
              _tmpBoat_transport_available = _tmp_10 != 0;
              final boolean _tmpCar_summer;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfCarSummer);
              _tmpCar_summer = _tmp_11 != 0;
              final boolean _tmpBicycle;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfBicycle);
              _tmpBicycle = _tmp_12 != 0;
              _tmpHtgt = new HTGT(_tmpGeneral,_tmpPublic_transport,_tmpWinter,_tmpSummer,_tmpPublic_transport_available,_tmpCar_all_year,_tmpBoat_transport_available,_tmpCar_summer,_tmpBicycle);
            } else {
              _tmpHtgt = null;
            }
            final Booking _tmpBooking;
            // Booking per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfOnly) && _cursor.isNull(_cursorIndexOfUrl))) {
              final Boolean _tmpEnabled;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfEnabled)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfEnabled);
              }
              _tmpEnabled = _tmp_13 == null ? null : _tmp_13 != 0;
              final Boolean _tmpOnly;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfOnly)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfOnly);
              }
              _tmpOnly = _tmp_14 == null ? null : _tmp_14 != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpBooking = new Booking(_tmpEnabled,_tmpOnly,_tmpUrl);
            } else {
              _tmpBooking = null;
            }
            final Contact _tmpContact;
            // Contact per row, with the usual test.
            if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfCellPhone))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpCellPhone;
              if (_cursor.isNull(_cursorIndexOfCellPhone)) {
                _tmpCellPhone = null;
              } else {
                _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
              }
              _tmpContact = new Contact(_tmpName_1,_tmpEmail,_tmpPhone,_tmpCellPhone);
            } else {
              _tmpContact = null;
            }
            // Loading and failed cabins are built like any other here.
            _item = new CabinEntity(_tmpShortId,_tmpPrimaryPictureUri,_tmpName,_tmpServiceLevel,_tmpServiceLevelToday,_tmpKeyToday,_tmpDescription,_tmpOwnerGroupId,_tmpIsDNTCabin,_tmpIsStatskogCabin,_tmpCabinType,_tmpLat,_tmpLng,_tmpMasl,_tmpUnixTime,_tmpForceUpdate,_tmpDetailsLoaded,_tmpFailedToLoad,_tmpIsLoading,_tmpLastVisitedAt,_tmpNumberOfVisitorsTotal,_tmpAccessibilityDescription,_tmpAccessibilities,_tmpIsOffline,_tmpBeds,_tmpHtgt,_tmpBooking,_tmpContact);
            _result.add(_item);
          }
          // An empty box resumes the caller with an empty list.
          return _result;
        } finally {
          // The cursor and statement are both freed, since the read runs once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to CabinDao's default refresh body, with this DAO and the caller's continuation.
  @Override
  public Object refresh(final long id, final long timeout,
      final Continuation<? super Integer> $completion) {
    // No transaction is opened here. Any the default body needs comes from the DAO methods it
    // calls.
    return CabinDao.DefaultImpls.refresh(CabinDao_Impl.this, id, timeout, $completion);
  }

  // This DAO creates its own Converters instance, so Room is told no converter needs supplying.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of _map with the savedItems row whose shortId equals it, leaving null where
  // none exists.
  private void __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(
      @NonNull final LongSparseArray<SavedItem> _map) {
    // Nothing to look up when no cabin rows were read.
    if (_map.isEmpty()) {
      return;
    }
    // Past the bind-parameter limit, the keys are split into batches that fit, and this method
    // runs on each batch. false marks a relation with one value per key.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch call re-enters this method with a map small enough to bind in one query.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsavedItemsAsnoPriteriaNrkutDataDatabaseEntitySavedItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL is built per call, since the number of placeholders follows the number of keys.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so their positions 0 to 4 are fixed and read below
    // without name lookups.
    _stringBuilder.append("SELECT `shortId`,`listId`,`itemType`,`coordinate`,`sortOrder` FROM `savedItems` WHERE `shortId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One parameter per key. Keys are unique in the map, so no id is bound twice.
    final int _argCount = 0 + _inputSize;
    // The pooled statement is sized to the key count.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the map's own sorted order. For keys 5 and 8, the SQL ends in IN(?,?) with 5 at
    // position 1 and 8 at position 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No copy is needed, since the result is read in one pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is missing, the map keeps its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the explicit column list above.
      final int _cursorIndexOfShortId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfItemType = 2;
      final int _cursorIndexOfCoordinate = 3;
      final int _cursorIndexOfSortOrder = 4;
      // Every returned row is checked against the map before use.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // If two savedItems rows share a shortId, each put replaces the previous one, so the last
        // row read wins.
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
          // itemType is stored as text and turned into an EntityType by the converter, which also
          // receives null for a NULL column.
          _tmpItemType = __converters.toItemType(_tmp);
          final Point _tmpCoordinate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinate);
          }
          // The coordinate text becomes a Point through the converter. NULL is passed through as
          // null for it to handle.
          _tmpCoordinate = __converters.toPoint(_tmp_1);
          final int _tmpSortOrder;
          // sortOrder is a primitive, read without a null check.
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          // listId and sortOrder go into the item unchanged. They play no part in matching.
          _item_1 = new SavedItem(_tmpShortId,_tmpListId,_tmpItemType,_tmpCoordinate,_tmpSortOrder);
          // Replaces the null placeholder for this cabin.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Only the cursor is closed here, and the pooled statement stays acquired.
      _cursor.close();
    }
  }

  // Appends every onDeviceCheckins row whose entityId is a key of _map to that key's list. Lists
  // stay empty for cabins with none.
  private void __fetchRelationshiponDeviceCheckinsAsnoPriteriaNrkutDataDatabaseEntityOnDeviceCheckin(
      @NonNull final LongSparseArray<ArrayList<OnDeviceCheckin>> _map) {
    // An empty map means no cabins were read, so there is no query.
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized key sets into batches, like the saved-item fetcher.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true marks a relation whose values are lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiponDeviceCheckinsAsnoPriteriaNrkutDataDatabaseEntityOnDeviceCheckin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Check-ins are matched on entityId, not on a cabin column, so any check-in stored with the
    // cabin's shortId as its entityId is attached.
    _stringBuilder.append("SELECT `id`,`type`,`date`,`name`,`entityId`,`comment`,`imageUri` FROM `onDeviceCheckins` WHERE `entityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each cabin's shortId is bound once, in the map's key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read in one pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column positions follow the explicit select list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfDate = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfEntityId = 4;
      final int _cursorIndexOfComment = 5;
      final int _cursorIndexOfImageUri = 6;
      // Rows arrive in SQLite's order, and each is appended to its cabin's list in that order.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // get returns null only for an entityId not in the map, which the IN filter already
        // excludes.
        final ArrayList<OnDeviceCheckin> _tmpRelation = _map.get(_tmpKey);
        // Rows for unknown keys are skipped.
        if (_tmpRelation != null) {
          final OnDeviceCheckin _item_1;
          final Integer _tmpId;
          // The check-in id is nullable and kept as null when the column is NULL.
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
          // entityId is a primitive long and equals the key it was matched on.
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
          // Built from all seven selected columns in order.
          _item_1 = new OnDeviceCheckin(_tmpId,_tmpType,_tmpDate,_tmpName,_tmpEntityId,_tmpComment,_tmpImageUri);
          // Appended to the list the caller created, so the caller sees it without any return
          // value.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if decoding threw.
      _cursor.close();
    }
  }

  // Fills each cabin's list with its facilityType rows, matched on cabinId.
  private void __fetchRelationshipfacilityTypeAsnoPriteriaNrkutDataDatabaseEntityFacilityType(
      @NonNull final LongSparseArray<ArrayList<FacilityType>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets are fetched in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipfacilityTypeAsnoPriteriaNrkutDataDatabaseEntityFacilityType(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads all facility rows of the given cabins in one query.
    _stringBuilder.append("SELECT `id`,`cabinId`,`name` FROM `facilityType` WHERE `cabinId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key binds once, in map order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // cabinId is found by name and is the column the rows are grouped by.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cabinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCabinId = 1;
      final int _cursorIndexOfName = 2;
      // Rows are appended in SQLite's order.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Null only for a cabinId outside the map.
        final ArrayList<FacilityType> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FacilityType _item_1;
          final Long _tmpId;
          // The id stays null when NULL is stored, matching the nullable binder.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          // cabinId is read as a primitive.
          final long _tmpCabinId;
          _tmpCabinId = _cursor.getLong(_cursorIndexOfCabinId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // Built from id, cabinId and name.
          _item_1 = new FacilityType(_tmpId,_tmpCabinId,_tmpName);
          // Appended in place to the caller's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each ownerGroupId key of _map with its groups row, replacing the null placeholder.
  private void __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(
      @NonNull final LongSparseArray<Group> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches oversized key sets, with false marking a relation with one value per key.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch re-enters this method.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipgroupsAsnoPriteriaNrkutDataDatabaseEntityGroup(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches groups on their own id column.
    _stringBuilder.append("SELECT `id`,`name`,`url`,`logoUrl` FROM `groups` WHERE `id` IN (");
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
      // The key is the group's id, found by name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        // Groups whose id is not a key are skipped.
        if (_map.containsKey(_tmpKey)) {
          final Group _item_1;
          final long _tmpId;
          // The id is read as a primitive, as the binder always stores one.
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
          // Built from id, name, url and logoUrl.
          _item_1 = new Group(_tmpId,_tmpName,_tmpUrl,_tmpLogoUrl);
          // Replaces the placeholder. A duplicate id row would overwrite it.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reads media through the cabin_to_media join, so a media row linked to two cabins is added to
  // both cabins' lists.
  private void __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(
      @NonNull final LongSparseArray<ArrayList<MediaEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets are split into batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmediaAsnoPriteriaNrkutDataDatabaseEntityMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join's cabinId is appended as the eighth column, after the seven media columns, and
    // supplies the key to group by. The inner join drops links whose media row is absent.
    _stringBuilder.append("SELECT `media`.`id` AS `id`,`media`.`url` AS `url`,`media`.`caption` AS `caption`,`media`.`photographerName` AS `photographerName`,`media`.`photographerEmail` AS `photographerEmail`,`media`.`order` AS `order`,`media`.`tags` AS `tags`,_junction.`cabinId` FROM `cabin_to_media` AS _junction INNER JOIN `media` ON (_junction.`mediaId` = `media`.`id`) WHERE _junction.`cabinId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One parameter per cabin key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read in one pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    // Position 7 is the join's cabinId, the last of the eight selected columns, so it needs no
    // name lookup.
    try {
      // _junction.cabinId;
      final int _itemKeyIndex = 7;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 are the media columns in select order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfCaption = 2;
      final int _cursorIndexOfPhotographerName = 3;
      final int _cursorIndexOfPhotographerEmail = 4;
      // order is a primitive int, read without a null check.
      final int _cursorIndexOfOrder = 5;
      final int _cursorIndexOfTags = 6;
      // Each row is one link between one cabin and one media item.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The list of the cabin named by this join row.
        final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MediaEntity _item_1;
          final long _tmpId;
          // The media id is a primitive.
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
          // The order field is kept but not used for sorting. The list keeps join order.
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final List<String> _tmpTags;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTags);
          }
          // tags come back through jsonToList, the reverse of the listToJson used when media is
          // inserted.
          _tmpTags = __converters.jsonToList(_tmp);
          // Built from all seven media columns.
          _item_1 = new MediaEntity(_tmpId,_tmpUrl,_tmpCaption,_tmpPhotographerName,_tmpPhotographerEmail,_tmpOrder,_tmpTags);
          // Appended to the cabin's picture list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed once all rows are read.
      _cursor.close();
    }
  }

  // Fills each cabin's list with its openingHours rows, matched on cabinId.
  private void __fetchRelationshipopeningHoursAsnoPriteriaNrkutDataDatabaseEntityOpeningHours(
      @NonNull final LongSparseArray<ArrayList<OpeningHours>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets are split into batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipopeningHoursAsnoPriteriaNrkutDataDatabaseEntityOpeningHours(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The quoted keyword columns are selected in a fixed order.
    _stringBuilder.append("SELECT `id`,`cabinId`,`all_year`,`from`,`to`,`service_level`,`key` FROM `openingHours` WHERE `cabinId` IN (");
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
      // cabinId is found by name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cabinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the select list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCabinId = 1;
      final int _cursorIndexOfAllYear = 2;
      final int _cursorIndexOfFrom = 3;
      final int _cursorIndexOfTo = 4;
      final int _cursorIndexOfServiceLevel = 5;
      final int _cursorIndexOfKey = 6;
      // Rows are appended in SQLite's order.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Null only for a cabinId not in the map.
        final ArrayList<OpeningHours> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OpeningHours _item_1;
          // The id stays null if stored NULL.
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpCabinId;
          _tmpCabinId = _cursor.getLong(_cursorIndexOfCabinId);
          // all_year reads back true for any non-zero value.
          final boolean _tmpAll_year;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAllYear);
          // Any non-zero value means all year.
          _tmpAll_year = _tmp != 0;
          final String _tmpFrom;
          if (_cursor.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
          }
          final String _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
          }
          final String _tmpService_level;
          if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
            _tmpService_level = null;
          } else {
            _tmpService_level = _cursor.getString(_cursorIndexOfServiceLevel);
          }
          // The key column is read into its own variable so it does not clash with the map key.
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          // Built in constructor order: id, cabinId, all_year, from, to, service_level, key.
          _item_1 = new OpeningHours(_tmpId,_tmpCabinId,_tmpAll_year,_tmpFrom,_tmpTo,_tmpService_level,_tmpKey_1);
          // Appended in place.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reads link items through the cabin_to_linkItem join. An item linked to several cabins appears
  // in each cabin's list.
  private void __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(
      @NonNull final LongSparseArray<ArrayList<LinkItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets are split into batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiplinkItemAsnoPriteriaNrkutDataDatabaseEntityLinkItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join's cabinId comes after id, title, url and type, at position 4.
    _stringBuilder.append("SELECT `linkItem`.`id` AS `id`,`linkItem`.`title` AS `title`,`linkItem`.`url` AS `url`,`linkItem`.`type` AS `type`,_junction.`cabinId` FROM `cabin_to_linkItem` AS _junction INNER JOIN `linkItem` ON (_junction.`linkItemId` = `linkItem`.`id`) WHERE _junction.`cabinId` IN (");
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
    // Position 4 is that cabinId, read without a name lookup.
    try {
      // _junction.cabinId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 are the link item's columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfType = 3;
      // Each row is one cabin-to-item link.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The list of the cabin this link belongs to.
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
          // Built from id, title, url and type.
          _item_1 = new LinkItem(_tmpId,_tmpTitle,_tmpUrl,_tmpType);
          // Appended in join order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reads areas through the cabin_to_area join, one entry per link row.
  private void __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(
      @NonNull final LongSparseArray<ArrayList<Area>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets are split into batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipareaAsnoPriteriaNrkutDataDatabaseEntityArea(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join's cabinId sits at position 4, after the four area columns.
    _stringBuilder.append("SELECT `area`.`id` AS `id`,`area`.`name` AS `name`,`area`.`url` AS `url`,`area`.`type` AS `type`,_junction.`cabinId` FROM `cabin_to_area` AS _junction INNER JOIN `area` ON (_junction.`areaId` = `area`.`id`) WHERE _junction.`cabinId` IN (");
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
    // Read in one pass.
    try {
      // _junction.cabinId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 3 are the area's columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfType = 3;
      // Each row is one cabin-to-area link.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The list for the cabin on this link.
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
          // Built from id, name, url and type, like the rows the area adapter writes.
          _item_1 = new Area(_tmpId,_tmpName,_tmpUrl,_tmpType);
          // Appended to the cabin's area list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed after the last row.
      _cursor.close();
    }
  }
}
