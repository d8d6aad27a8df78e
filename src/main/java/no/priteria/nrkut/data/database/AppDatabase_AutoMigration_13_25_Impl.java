/*
 * Upgrades the schema from version 13 directly to 25 by adding two columns to cabin and creating
 * the savedItems and lists tables; existing cabin rows keep their data.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_13_25_Impl extends Migration {
  public AppDatabase_AutoMigration_13_25_Impl() {
    super(13, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `cabin` ADD COLUMN `cabinType` TEXT DEFAULT NULL");
    // SQLite only adds a NOT NULL column when it has a non-null default, so every existing cabin
    // row gets 0 here, while cabinType above starts as NULL.
    db.execSQL("ALTER TABLE `cabin` ADD COLUMN `isStatskogCabin` INTEGER NOT NULL DEFAULT 0");
    // Keyed on shortId and listId together, so one item may appear in several lists but only once
    // in each list.
    db.execSQL("CREATE TABLE IF NOT EXISTS `savedItems` (`shortId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `coordinate` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `listId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `lists` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `primaryPictureUri` TEXT, `numBookmarks` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `isUserDefault` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `state` TEXT NOT NULL, `activeFrom` TEXT, `activeTo` TEXT, PRIMARY KEY(`id`))");
  }
}
