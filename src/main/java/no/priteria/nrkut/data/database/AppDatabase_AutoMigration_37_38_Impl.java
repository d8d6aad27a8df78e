/*
 * Upgrades from 37 to 38 by adding to trip the two nullable accessibility columns that cabin
 * received at version 36; existing trips hold NULL in both.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_37_38_Impl extends Migration {
  public AppDatabase_AutoMigration_37_38_Impl() {
    super(37, 38);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `trip` ADD COLUMN `accessibilities` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `trip` ADD COLUMN `accessibilityDescription` TEXT DEFAULT NULL");
  }
}
