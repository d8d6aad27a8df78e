/*
 * Upgrades from 36 to 37 by dropping accessibilityType, adding a required type column to area, and
 * then passing the database to the spec held in callback.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_36_37_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.AutoMigration36to37();

  public AppDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The statement has no IF EXISTS, so execSQL throws if the table is absent at version 36.
    db.execSQL("DROP TABLE `accessibilityType`");
    db.execSQL("ALTER TABLE `area` ADD COLUMN `type` TEXT NOT NULL DEFAULT ''");
    // Runs last, so the spec sees the schema after the table is dropped and the new column is
    // added.
    callback.onPostMigrate(db);
  }
}
