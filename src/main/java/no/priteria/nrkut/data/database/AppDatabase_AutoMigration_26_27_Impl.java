/*
 * Upgrades from 26 to 27 by creating the myTrip table, keyed on shortId, and then indexing it by
 * position and update time; no existing table is touched, so data from version 26 carries over
 * unchanged.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_26_27_Impl extends Migration {
  public AppDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `myTrip` (`shortId` INTEGER NOT NULL, `name` TEXT NOT NULL, `activityType` TEXT, `distance` INTEGER NOT NULL, `path` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `lastUpdated` TEXT NOT NULL, `unixTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `failedToLoad` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, PRIMARY KEY(`shortId`))");
    // Must run after the CREATE TABLE; because the index leads with lat and lng, queries that
    // filter on lat first can use it.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_myTrip_lat_lng_lastUpdated` ON `myTrip` (`lat`, `lng`, `lastUpdated`)");
  }
}
