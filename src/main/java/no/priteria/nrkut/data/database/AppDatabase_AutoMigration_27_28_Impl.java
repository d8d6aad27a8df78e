/*
 * Upgrades from 27 to 28 by adding one NOT NULL flag to myTrip; existing rows get 0, since SQLite
 * needs a non-null default to add such a column.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_27_28_Impl extends Migration {
  public AppDatabase_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `myTrip` ADD COLUMN `isPublic` INTEGER NOT NULL DEFAULT 0");
  }
}
