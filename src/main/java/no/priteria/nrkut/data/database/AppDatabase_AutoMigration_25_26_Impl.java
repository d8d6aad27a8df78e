/*
 * Upgrades from version 25 to 26. It adds an elevation column to trip and several state columns to
 * lists. It then creates join tables that link a list to cabins, points of interest, media, groups
 * and trips, plus three tables for nearby items, list entries and nearby lists. Each join table
 * uses the list id and one entity id as a composite primary key and gets an index on the same
 * pair. No statement checks for existing columns, so the method expects the version-25 schema as
 * it stands.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unused")
class AppDatabase_AutoMigration_25_26_Impl extends Migration {
  public AppDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `trip` ADD COLUMN `elevationGain` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `isFollowing` INTEGER DEFAULT NULL");
    // The four NOT NULL flags added here need a literal default, so each existing list row starts
    // with 0 in forceUpdate, isLoading, failedToLoad and detailsLoaded, while the nullable columns
    // start as NULL.
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `forceUpdate` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `isLoading` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `lastUpdated` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `failedToLoad` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `detailsLoaded` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `numVisits` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `lists` ADD COLUMN `followersCount` INTEGER DEFAULT NULL");
    // ON DELETE CASCADE on both keys removes a link row when its list or its cabin row is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_cabin` (`listId` INTEGER NOT NULL, `cabinId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `cabinId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Each index statement comes after its CREATE TABLE because an index can only be built on a
    // table that already exists.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_cabin_listId_cabinId` ON `list_to_cabin` (`listId`, `cabinId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_poi` (`listId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `poiId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_poi_listId_poiId` ON `list_to_poi` (`listId`, `poiId`)");
    // Keyed on shortId and itemType together, so the same shortId can appear once per item type;
    // for example, a cabin and a trip that both have shortId 7 are two separate rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `nearbyList` (`shortId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `itemType` TEXT NOT NULL, `distance` INTEGER NOT NULL, `detailsLoaded` INTEGER NOT NULL, PRIMARY KEY(`shortId`, `itemType`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_media` (`listId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `mediaId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_media_listId_mediaId` ON `list_to_media` (`listId`, `mediaId`)");
    // Unlike the other join tables, groupId uses ON DELETE NO ACTION, so deleting a group does not
    // remove its link rows; only deleting the list does.
    db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_group` (`listId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `groupId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_group_listId_groupId` ON `list_to_group` (`listId`, `groupId`)");
    // Declares no foreign keys, so deletes in lists or in the entity tables leave its rows
    // untouched.
    db.execSQL("CREATE TABLE IF NOT EXISTS `lists_with_entities` (`listId` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `name` TEXT NOT NULL, `imageURL` TEXT, `coordinate` TEXT, `isBookmarked` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `grading` TEXT, `activityType` TEXT, `distance` INTEGER, `durationDays` INTEGER, `durationHours` INTEGER, `durationMinutes` INTEGER, `poiType` TEXT, `serviceLevel` TEXT, `isDNTCabin` INTEGER, PRIMARY KEY(`listId`, `entityId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `list_to_trip` (`listId` INTEGER NOT NULL, `tripId` INTEGER NOT NULL, PRIMARY KEY(`listId`, `tripId`), FOREIGN KEY(`listId`) REFERENCES `lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_list_to_trip_listId_tripId` ON `list_to_trip` (`listId`, `tripId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_lists` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `distance` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
