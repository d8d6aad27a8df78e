/*
 * Runs no SQL, so the tables stay exactly as they were at version 29 while Room moves the stored
 * version to 31.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_29_31_Impl extends Migration {
  public AppDatabase_AutoMigration_29_31_Impl() {
    super(29, 31);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
