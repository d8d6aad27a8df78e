/*
 * Upgrades the database schema from version 8 to version 13 by rebuilding eleven join tables, each
 * linking a trip, poi, cabin or route to media, link items, groups or poi types, so that each gets
 * a composite primary key and foreign keys to both parents. Every table goes through the same six
 * steps: create a `_new_` table with the target schema, copy the rows across, drop the old table,
 * rename the new one, index the key pair, then check foreign keys. The blocks run one after
 * another and share nothing but the database handle, so one table's steps do not depend on
 * another's.
 */
package no.priteria.nrkut.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A Room Migration that Room can apply when opening a database stored at version 8 that must reach
 * version 13.
 */
class AppDatabase_AutoMigration_8_13_Impl extends Migration {
  public AppDatabase_AutoMigration_8_13_Impl() {
    // The pair (8, 13) fixes the single jump this object covers; a database at versions 9 to 12
    // does not start at 8, so this migration does not match it as a starting point.
    super(8, 13);
  }

  /**
   * Changes the open database in place; any SQL error or failed foreign key check throws out of
   * this method, so the upgrade does not finish.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE cannot add a primary key or foreign keys to an existing table, so the
    // target schema is built as a separate table first; deleting a trip or a media row will then
    // cascade to its link rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trip_to_media` (`tripId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `mediaId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The insert names its columns on both sides; if the old table holds the same (tripId,
    // mediaId) pair twice, or a null in either column, it fails on the new primary key or NOT NULL
    // rule.
    db.execSQL("INSERT INTO `_new_trip_to_media` (`tripId`,`mediaId`) SELECT `tripId`,`mediaId` FROM `trip_to_media`");
    // Dropping comes before the rename because the rename target name would otherwise still be
    // taken.
    db.execSQL("DROP TABLE `trip_to_media`");
    db.execSQL("ALTER TABLE `_new_trip_to_media` RENAME TO `trip_to_media`");
    // Indexes the same column pair that forms the primary key.
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_trip_to_media_tripId_mediaId` ON `trip_to_media` (`tripId`, `mediaId`)");
    // Checks the rebuilt table against trip and media; a copied row whose parent row is missing
    // makes this throw.
    DBUtil.foreignKeyCheck(db, "trip_to_media");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trip_to_linkItem` (`tripId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `linkItemId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The column list is in a different order from the trip_to_media block but matches the SELECT
    // list, so each value still lands in its own column.
    db.execSQL("INSERT INTO `_new_trip_to_linkItem` (`linkItemId`,`tripId`) SELECT `linkItemId`,`tripId` FROM `trip_to_linkItem`");
    db.execSQL("DROP TABLE `trip_to_linkItem`");
    db.execSQL("ALTER TABLE `_new_trip_to_linkItem` RENAME TO `trip_to_linkItem`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_trip_to_linkItem_tripId_linkItemId` ON `trip_to_linkItem` (`tripId`, `linkItemId`)");
    DBUtil.foreignKeyCheck(db, "trip_to_linkItem");
    // poiTypeId is TEXT, so poi types are referenced by text ids, while every other parent here
    // uses an integer id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_poi_to_poiType` (`poiId` INTEGER NOT NULL, `poiTypeId` TEXT NOT NULL, PRIMARY KEY(`poiId`, `poiTypeId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`poiTypeId`) REFERENCES `poiType`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_poi_to_poiType` (`poiTypeId`,`poiId`) SELECT `poiTypeId`,`poiId` FROM `poi_to_poiType`");
    db.execSQL("DROP TABLE `poi_to_poiType`");
    db.execSQL("ALTER TABLE `_new_poi_to_poiType` RENAME TO `poi_to_poiType`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poi_to_poiType_poiId_poiTypeId` ON `poi_to_poiType` (`poiId`, `poiTypeId`)");
    DBUtil.foreignKeyCheck(db, "poi_to_poiType");
    // Same rebuild for cabin to media links, cascading on deletes from either cabin or media.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_cabin_to_media` (`cabinId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `mediaId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_cabin_to_media` (`cabinId`,`mediaId`) SELECT `cabinId`,`mediaId` FROM `cabin_to_media`");
    db.execSQL("DROP TABLE `cabin_to_media`");
    db.execSQL("ALTER TABLE `_new_cabin_to_media` RENAME TO `cabin_to_media`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_cabin_to_media_cabinId_mediaId` ON `cabin_to_media` (`cabinId`, `mediaId`)");
    DBUtil.foreignKeyCheck(db, "cabin_to_media");
    // Same rebuild for poi to link item links, cascading on deletes from either parent.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_poi_to_linkItem` (`poiId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `linkItemId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_poi_to_linkItem` (`linkItemId`,`poiId`) SELECT `linkItemId`,`poiId` FROM `poi_to_linkItem`");
    db.execSQL("DROP TABLE `poi_to_linkItem`");
    db.execSQL("ALTER TABLE `_new_poi_to_linkItem` RENAME TO `poi_to_linkItem`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poi_to_linkItem_poiId_linkItemId` ON `poi_to_linkItem` (`poiId`, `linkItemId`)");
    DBUtil.foreignKeyCheck(db, "poi_to_linkItem");
    // The groupId key uses ON DELETE NO ACTION, unlike the cascading keys elsewhere, so deleting a
    // row from `groups` that still has route links is rejected when foreign keys are enforced,
    // instead of removing those links.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_route_to_group` (`routeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `groupId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("INSERT INTO `_new_route_to_group` (`routeId`,`groupId`) SELECT `routeId`,`groupId` FROM `route_to_group`");
    db.execSQL("DROP TABLE `route_to_group`");
    db.execSQL("ALTER TABLE `_new_route_to_group` RENAME TO `route_to_group`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_route_to_group_routeId_groupId` ON `route_to_group` (`routeId`, `groupId`)");
    DBUtil.foreignKeyCheck(db, "route_to_group");
    // Same NO ACTION rule on groupId as for routes, applied to poi links; deleting a poi still
    // cascades.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_poi_to_group` (`poiId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `groupId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("INSERT INTO `_new_poi_to_group` (`groupId`,`poiId`) SELECT `groupId`,`poiId` FROM `poi_to_group`");
    db.execSQL("DROP TABLE `poi_to_group`");
    db.execSQL("ALTER TABLE `_new_poi_to_group` RENAME TO `poi_to_group`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poi_to_group_poiId_groupId` ON `poi_to_group` (`poiId`, `groupId`)");
    DBUtil.foreignKeyCheck(db, "poi_to_group");
    // Same NO ACTION rule on groupId, applied to trip links; deleting a trip still cascades.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trip_to_group` (`tripId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `groupId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    db.execSQL("INSERT INTO `_new_trip_to_group` (`groupId`,`tripId`) SELECT `groupId`,`tripId` FROM `trip_to_group`");
    db.execSQL("DROP TABLE `trip_to_group`");
    db.execSQL("ALTER TABLE `_new_trip_to_group` RENAME TO `trip_to_group`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_trip_to_group_tripId_groupId` ON `trip_to_group` (`tripId`, `groupId`)");
    DBUtil.foreignKeyCheck(db, "trip_to_group");
    // Same rebuild for cabin to link item links, cascading on deletes from either parent.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_cabin_to_linkItem` (`cabinId` INTEGER NOT NULL, `linkItemId` INTEGER NOT NULL, PRIMARY KEY(`cabinId`, `linkItemId`), FOREIGN KEY(`cabinId`) REFERENCES `cabin`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`linkItemId`) REFERENCES `linkItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_cabin_to_linkItem` (`cabinId`,`linkItemId`) SELECT `cabinId`,`linkItemId` FROM `cabin_to_linkItem`");
    db.execSQL("DROP TABLE `cabin_to_linkItem`");
    db.execSQL("ALTER TABLE `_new_cabin_to_linkItem` RENAME TO `cabin_to_linkItem`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_cabin_to_linkItem_cabinId_linkItemId` ON `cabin_to_linkItem` (`cabinId`, `linkItemId`)");
    DBUtil.foreignKeyCheck(db, "cabin_to_linkItem");
    // Same rebuild for poi to media links, cascading on deletes from either parent.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_poi_to_media` (`poiId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`poiId`, `mediaId`), FOREIGN KEY(`poiId`) REFERENCES `poi`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_poi_to_media` (`poiId`,`mediaId`) SELECT `poiId`,`mediaId` FROM `poi_to_media`");
    db.execSQL("DROP TABLE `poi_to_media`");
    db.execSQL("ALTER TABLE `_new_poi_to_media` RENAME TO `poi_to_media`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_poi_to_media_poiId_mediaId` ON `poi_to_media` (`poiId`, `mediaId`)");
    DBUtil.foreignKeyCheck(db, "poi_to_media");
    // Same rebuild for route to media links, cascading on deletes from either parent.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_route_to_media` (`routeId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`routeId`, `mediaId`), FOREIGN KEY(`routeId`) REFERENCES `route`(`shortId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaId`) REFERENCES `media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_route_to_media` (`routeId`,`mediaId`) SELECT `routeId`,`mediaId` FROM `route_to_media`");
    db.execSQL("DROP TABLE `route_to_media`");
    db.execSQL("ALTER TABLE `_new_route_to_media` RENAME TO `route_to_media`");
    db.execSQL("CREATE  INDEX IF NOT EXISTS `index_route_to_media_routeId_mediaId` ON `route_to_media` (`routeId`, `mediaId`)");
    // This check covers the last of the eleven tables; if it passes, every rebuilt table has
    // passed its check.
    DBUtil.foreignKeyCheck(db, "route_to_media");
  }
}
