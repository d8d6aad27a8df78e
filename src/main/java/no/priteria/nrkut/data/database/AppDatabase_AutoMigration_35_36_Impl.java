/*
 * Upgrades from 35 to 36 by adding nullable columns to onDeviceCheckins, cabin and media, then
 * creating two tables that record the recommended cabins and points of interest for each trip.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_35_36_Impl extends Migration {
  public AppDatabase_AutoMigration_35_36_Impl() {
    super(35, 36);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `onDeviceCheckins` ADD COLUMN `imageUri` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `cabin` ADD COLUMN `accessibilities` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `cabin` ADD COLUMN `accessibilityDescription` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `media` ADD COLUMN `tags` TEXT DEFAULT NULL");
    // Only tripId has a foreign key, so deleting a trip removes its recommendations; cabinId is
    // not tied to cabin, so these rows stay when a cabin is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trip_recommended_cabin` (`tripId` INTEGER NOT NULL, `cabinId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `cabinId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_recommended_cabin_tripId_cabinId` ON `trip_recommended_cabin` (`tripId`, `cabinId`)");
    // Same shape as trip_recommended_cabin, with poiId carrying no foreign key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trip_recommended_poi` (`tripId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `poiId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_recommended_poi_tripId_poiId` ON `trip_recommended_poi` (`tripId`, `poiId`)");
  }
}
