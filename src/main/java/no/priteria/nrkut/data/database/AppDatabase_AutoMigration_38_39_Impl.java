/*
 * Runs no SQL, so every table keeps its version-38 shape while Room records the database as
 * version 39.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_38_39_Impl extends Migration {
  public AppDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
