/*
 * Upgrades from 31 to 32 by adding the same nullable waymarkWinter text column to both
 * lists_with_entities and route, so existing rows in both tables start as NULL.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_31_32_Impl extends Migration {
  public AppDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `lists_with_entities` ADD COLUMN `waymarkWinter` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `route` ADD COLUMN `waymarkWinter` TEXT DEFAULT NULL");
  }
}
