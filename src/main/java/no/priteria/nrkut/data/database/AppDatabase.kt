/*
 * Defines the app's Room database. The entity list and version 40 fix the schema, Converters
 * supplies column conversions, and Room generates the bodies of the abstract DAO accessors.
 * getDatabase builds one shared instance on first use, using double-checked locking. The builder
 * registers hand-written migrations for some version steps, and the annotation adds one
 * auto-migration from 36 to 37. An upgrade with no migration path drops and recreates the tables.
 * invalidatedByWrites hooks a paging source into the database's invalidation tracker, so writes to
 * the named tables refresh it.
 */
package no.priteria.nrkut.data.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.paging.PagingSource
import androidx.room.Database
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import no.priteria.nrkut.data.database.dao.AreaDao
import no.priteria.nrkut.data.database.dao.BookmarkDao
import no.priteria.nrkut.data.database.dao.BookmarkListDao
import no.priteria.nrkut.data.database.dao.CabinDao
import no.priteria.nrkut.data.database.dao.CheckinDao
import no.priteria.nrkut.data.database.dao.FacilityTypeDao
import no.priteria.nrkut.data.database.dao.GroupsDao
import no.priteria.nrkut.data.database.dao.GuestbookDao
import no.priteria.nrkut.data.database.dao.JourneysDao
import no.priteria.nrkut.data.database.dao.LinkItemDao
import no.priteria.nrkut.data.database.dao.ListItemDao
import no.priteria.nrkut.data.database.dao.ListNearbyDao
import no.priteria.nrkut.data.database.dao.LoggedSearchDao
import no.priteria.nrkut.data.database.dao.MediaDao
import no.priteria.nrkut.data.database.dao.MyTripDao
import no.priteria.nrkut.data.database.dao.NearListItemDao
import no.priteria.nrkut.data.database.dao.NearbyItemDao
import no.priteria.nrkut.data.database.dao.OfflinemapsDao
import no.priteria.nrkut.data.database.dao.OpeningHoursDao
import no.priteria.nrkut.data.database.dao.POITypeDao
import no.priteria.nrkut.data.database.dao.PoiDao
import no.priteria.nrkut.data.database.dao.RouteDao
import no.priteria.nrkut.data.database.dao.SavedItemDao
import no.priteria.nrkut.data.database.dao.TripDao
import no.priteria.nrkut.data.database.dao.VenuesDao
import no.priteria.nrkut.data.database.converters.Converters
import no.priteria.nrkut.data.database.entity.*

@Database(
    entities = [
        OfflineMapsEntity::class,
        LoggedSearch::class,
        Bookmark::class,
        ListItem::class,
        NearbyItem::class,
        NearbyListItem::class,
        NearListItem::class,
        Venues::class,
        Journeys::class,
        TripEntity::class,
        Area::class,
        LinkItem::class,
        MediaEntity::class,
        Group::class,
        RouteEntity::class,
        TripGroupCrossRef::class,
        PoiGroupCrossRef::class,
        RouteGroupCrossRef::class,
        PoiLinkItemCrossRef::class,
        TripLinkItemCrossRef::class,
        CabinLinkItemCrossRef::class,
        PoiMediaCrossRef::class,
        ListMediaCrossRef::class,
        ListGroupCrossRef::class,
        ListTripCrossRef::class,
        ListPoiCrossRef::class,
        ListCabinCrossRef::class,
        TripRecommendedCabin::class,
        TripAreaCrossRef::class,
        RouteAreaCrossRef::class,
        CabinAreaCrossRef::class,
        PoiAreaCrossRef::class,
        TripMediaCrossRef::class,
        RouteMediaCrossRef::class,
        CabinMediaCrossRef::class,
        POIEntity::class,
        PoiType::class,
        PoiPoiTypeCrossRef::class,
        CabinEntity::class,
        FacilityType::class,
        OpeningHours::class,
        OfflineCheckin::class,
        OnDeviceCheckin::class,
        OfflineGuestbookItem::class,
        GuestbookItem::class,
        GuestbookCursor::class,
        BookmarkList::class,
        SavedItem::class,
        EntityInList::class,
        NearbyList::class,
        MyTripEntity::class,
        TripRecommendedPoi::class
    ],
    autoMigrations = [
        AutoMigration(from = 36, to = 37, spec = AppDatabase.AutoMigration36to37::class)
    ],
    version = 40,
    exportSchema = true
)
/**
 * The converters are declared at database level, so they apply to every entity and DAO of this
 * database.
 */
@TypeConverters(
    Converters::class
)
/**
 * Room generates the concrete subclass at build time, so code obtains instances through
 * getDatabase and never constructs this class.
 */
abstract class AppDatabase() : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null


        /**
         * Returns the shared database and builds it only on the first call. Later calls take the
         * unlocked path and never wait on the lock.
         */
        fun getDatabase(context: Context): AppDatabase {
            // Copying the field into a local means the volatile field is read once on the fast
            // path.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }

            // The lock is the companion object, so only one thread at a time can build the
            // database.
            synchronized(this) {
                // A second check inside the lock is needed because another thread may have built
                // the instance while this one waited. Without it, two databases would be opened on
                // the same file.
                INSTANCE?.let { return it }
                // applicationContext keeps the database from holding on to an activity. Room
                // chains the listed migrations by their from and to versions to reach 40. A step
                // with no path triggers destructive recreation, which loses every stored row.
                // Multi-instance invalidation passes table changes to instances in other processes
                // that use the same file. The callback overrides nothing.
                val instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "ut_turplanlegger"
                    )
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_32_35)
                    .addMigrations(MIGRATION_37_38)
                    .addMigrations(MIGRATION_38_39)
                    .fallbackToDestructiveMigration()
                    .enableMultiInstanceInvalidation()
                    .addCallback(object : Callback() {
                        // no-op
                    })
                    .build()
                // INSTANCE is assigned only after build returns, so the fast path never sees a
                // half-built database.
                INSTANCE = instance
                return instance

            }
        }

        /**
         * The DAOs' paging sources are Room 2.6 code on the build's Room 2.8, whose paging source heeds writes to its
         * tables only after its first load: rows a refresh stored during that load stayed unseen. As under 2.6, the
         * source is invalidated by any write to its tables from its creation on.
         */
        @JvmStatic
        fun <T : PagingSource<*, *>> invalidatedByWrites(db: RoomDatabase, source: T, vararg tables: String): T {
            // The observer watches exactly the tables passed in. A write to any of them
            // invalidates the source, even while its first load is still running.
            val observer = object : InvalidationTracker.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) = source.invalidate()
            }
            // The tracker keeps a reference to the observer until it is removed, so every
            // registration needs the matching removal below.
            db.invalidationTracker.addObserver(observer)
            // Once the source is invalidated, by this observer or any other way, the observer is
            // removed. The tracker then stops holding the spent source and stops invalidating it
            // again. A replacement source gets no observer from this one.
            source.registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
            // The same source is returned, typed as T, so a DAO can wrap its return expression
            // with this call.
            return source
        }

        /**
         * Adds nullable columns to cabin and poi. ALTER TABLE appends each column, and existing
         * rows read NULL.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE cabin ADD COLUMN `lastVisitedAt` TEXT")
                db.execSQL("ALTER TABLE cabin ADD COLUMN `numberOfVisitorsTotal` INTEGER")
                db.execSQL("ALTER TABLE poi ADD COLUMN `lastVisitedAt` TEXT")

                db.execSQL("ALTER TABLE poi ADD COLUMN `numberOfVisitorsTotal` INTEGER")
            }
        }

        /**
         * Creates the checkins table and its index to match what Room expects of the entity at
         * version 3. IF NOT EXISTS keeps the statement harmless if the table is already there.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {


            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS checkins (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `entityId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The name follows Room's pattern index_<table>_<column>. Room checks index names
                // when it validates the migrated schema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_checkins_entityId` ON checkins (`entityId`)")

                db.execSQL("ALTER TABLE nearby ADD COLUMN `lastVisitedAt` TEXT")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite refuses to add a NOT NULL column to an existing table without a default.
                // With this default, every stored search gets 0 for isList.
                db.execSQL("ALTER TABLE LoggedSearches ADD COLUMN `isList` INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // AUTOINCREMENT gives each queued offline checkin a new id that is never reused,
                // even after rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS offlineCheckins (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `entityId` INTEGER NOT NULL, `numRetries` INTEGER NOT NULL)")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping checkins deletes its rows; nothing is copied into onDeviceCheckins,
                // which replaces it with a generated id.
                db.execSQL("DROP TABLE checkins")
                db.execSQL("CREATE TABLE IF NOT EXISTS onDeviceCheckins (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `entityId` INTEGER NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_onDeviceCheckins_entityId` ON onDeviceCheckins (`entityId`)")
            }

        }
        val MIGRATION_6_7 = object : Migration(6, 7) {


            override fun migrate(db: SupportSQLiteDatabase) {
                // adds a name column to on-device and offline checkins
                db.execSQL("ALTER TABLE onDeviceCheckins ADD COLUMN `name` TEXT default ' ' NOT NULL")
                // Existing rows in both tables get a single space as name, because a NOT NULL
                // column added to filled rows needs a default.
                db.execSQL("ALTER TABLE offlineCheckins ADD COLUMN `name` TEXT default ' ' NOT NULL")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {


            override fun migrate(db: SupportSQLiteDatabase) {
                // Creates the three guestbook tables. In the offline table the two upload flags
                // are separate INTEGER booleans, so the checkin and the image can each be marked
                // uploaded on their own.
                db.execSQL("CREATE TABLE IF NOT EXISTS offlineGuestbookItems (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `checkinId` INTEGER, `entityId` INTEGER NOT NULL, `date` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `localOfflineCheckinId` INTEGER NOT NULL, `checkinIsUploaded` INTEGER NOT NULL, `imageIsUploaded` INTEGER NOT NULL, `imageURI` TEXT, `imagePublicId` TEXT, `imageMediaId` INTEGER, `comment` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS guestbookItems (`id` INTEGER, `entityId` INTEGER NOT NULL, `date` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `imageURI` TEXT, `comment` TEXT NOT NULL, `isOffline` INTEGER NOT NULL, `userName` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS guestbookCursors (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `endCursor` TEXT NOT NULL)")

            }
        }

        /**
         * Moves a version-13 database to 24 in one step. It adds two cabin columns, with
         * isStatskogCabin set to 0 on existing rows, and creates the savedItems and lists tables.
         */
        val MIGRATION_13_24 = object : Migration(13, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add the new columns and tables
                db.execSQL("ALTER TABLE `cabin` ADD COLUMN `cabinType` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `cabin` ADD COLUMN `isStatskogCabin` INTEGER NOT NULL DEFAULT 0")
                // With the composite key, an item with a given shortId can sit in many lists but
                // only once in each; a second insert for the same pair conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `savedItems` (`shortId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `coordinate` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `listId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `lists` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `primaryPictureUri` TEXT, `numBookmarks` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `isUserDefault` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `state` TEXT NOT NULL, `activeFrom` TEXT, `activeTo` TEXT, PRIMARY KEY(`id`))")
            }
        }

        /**
         * Room applies this object to databases at version 33 and takes them to 35, because its
         * from and to arguments decide that, not its name. All the added columns are nullable, so
         * existing rows keep NULL in them.
         */
        val MIGRATION_32_35 = object : Migration(33, 35) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add new columns with default value NULL
                db.execSQL("ALTER TABLE `offlineCheckins` ADD COLUMN `comment` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `onDeviceCheckins` ADD COLUMN `comment` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `guestbookItems` ADD COLUMN `userId` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `guestbookItems` ADD COLUMN `userImageUrl` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `offlineGuestbookItems` ADD COLUMN `userId` INTEGER DEFAULT NULL")
            }
        }

        /**
         * Together with the 36 to 37 auto-migration declared in the annotation, a database at 36
         * passes through 37 and 38 in turn.
         */
        val MIGRATION_37_38 = object : Migration(37, 38) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `trip` ADD COLUMN `accessibilities` TEXT DEFAULT NULL")
            }

        }
        val MIGRATION_38_39 = object : Migration(38, 39) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is nullable, so trips stored before the upgrade read NULL here until
                // they are written again.
                db.execSQL("ALTER TABLE `trip` ADD COLUMN `accessibilityDescription` TEXT DEFAULT NULL")
            }

        }
    }

    // An empty spec declares no renames or deletions. Room then builds the 36 to 37 step only from
    // the differences it can infer between the exported schemas, which needs exportSchema set to
    // true.
    class AutoMigration36to37 : AutoMigrationSpec {
    }

    // Room implements each accessor and returns a DAO bound to this database. Call them on the
    // instance from getDatabase.
    abstract fun groupsDao(): GroupsDao
    abstract fun cabinDao(): CabinDao
    abstract fun myTripDao(): MyTripDao
    abstract fun tripDao(): TripDao
    abstract fun poiDao(): PoiDao
    abstract fun poiTypeDao(): POITypeDao
    abstract fun areaDao(): AreaDao
    abstract fun facilityTypeDao(): FacilityTypeDao
    abstract fun guestbookDao(): GuestbookDao
    abstract fun openingHoursDao(): OpeningHoursDao
    abstract fun mediaDao(): MediaDao
    abstract fun routeDao(): RouteDao
    abstract fun loggedSearchDao(): LoggedSearchDao
    abstract fun nearbyItemDao(): NearbyItemDao
    abstract fun checkinDao(): CheckinDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun bookmarkListDao(): BookmarkListDao
    abstract fun listsNearbyDao(): ListNearbyDao
    abstract fun nearListItemDao(): NearListItemDao
    abstract fun linkItemDao(): LinkItemDao
    abstract fun savedItemDao(): SavedItemDao
    abstract fun venuesDao(): VenuesDao
    abstract fun offlinemapsDao(): OfflinemapsDao
    abstract fun journeysDao(): JourneysDao
    abstract fun listItemDao(): ListItemDao
}
