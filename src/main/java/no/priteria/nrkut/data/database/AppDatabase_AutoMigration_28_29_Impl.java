/*
 * Upgrades from 28 to 29 by adding three nullable columns for elevation and owner to myTrip; rows
 * written before this step hold NULL in all three until they are updated.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_28_29_Impl extends Migration {
  public AppDatabase_AutoMigration_28_29_Impl() {
    super(28, 29);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `myTrip` ADD COLUMN `elevationGain` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `myTrip` ADD COLUMN `ownerUserId` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `myTrip` ADD COLUMN `ownerUserName` TEXT DEFAULT NULL");
  }
}
