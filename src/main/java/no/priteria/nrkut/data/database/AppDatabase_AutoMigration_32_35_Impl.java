/*
 * Upgrades from 32 directly to 35. It adds nullable comment and user columns to the check-in and
 * guestbook tables, then creates four join tables that link trips, cabins, routes and points of
 * interest to areas. Every join table has the same shape: a composite primary key of the entity id
 * and areaId, cascade deletes on both keys, and an index on the pair.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_32_35_Impl extends Migration {
  public AppDatabase_AutoMigration_32_35_Impl() {
    super(32, 35);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `offlineCheckins` ADD COLUMN `comment` TEXT DEFAULT NULL");
    // Both check-in tables gain the same comment column, and rows written before this step hold
    // NULL in it.
    db.execSQL("ALTER TABLE `onDeviceCheckins` ADD COLUMN `comment` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `guestbookItems` ADD COLUMN `userImageUrl` TEXT DEFAULT NULL");
    // userId is added to both guestbookItems and offlineGuestbookItems, while userImageUrl goes
    // only to guestbookItems.
    db.execSQL("ALTER TABLE `guestbookItems` ADD COLUMN `userId` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `offlineGuestbookItems` ADD COLUMN `userId` INTEGER DEFAULT NULL");
    // A link row is removed when either its trip or its area is deleted; for example, deleting
    // area 5 drops every trip_to_area row whose areaId is 5.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trip_to_area` (`tripId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `areaId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Created right after its table, because the index needs the table to exist.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_to_area_tripId_areaId` ON `trip_to_area` (`tripId`, `areaId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `cabin_to_area` (`cabinId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `areaId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_cabin_to_area_cabinId_areaId` ON `cabin_to_area` (`cabinId`, `areaId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `route_to_area` (`routeId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `areaId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_to_area_routeId_areaId` ON `route_to_area` (`routeId`, `areaId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `poi_to_area` (`poiId` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `areaId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`areaId`) REFERENCES `area`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_to_area_poiId_areaId` ON `poi_to_area` (`poiId`, `areaId`)");
  }
}
