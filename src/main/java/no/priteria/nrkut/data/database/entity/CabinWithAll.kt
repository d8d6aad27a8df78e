/*
 * Bundles one cabin with every related row Room loads for it in a single query result. It can
 * reduce the cabin's typed links to a Links object with one field per known link type.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills each relation from the embedded cabin's shortId (the owner group from ownerGroupId).
 * For pictures, the junction's mediaId is matched against MediaEntity's id column.
 */
data class CabinWithAll(
  @Embedded var cabinEntity: CabinEntity? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "cabinId"
  )
  val facilities: List<FacilityType>? = null,
  @Relation(
      parentColumn = "ownerGroupId",
      entityColumn = "id"
  )
  val group: Group? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "id",
      associateBy = Junction(CabinMediaCrossRef::class, parentColumn = "cabinId", entityColumn = "mediaId")
  )
  val picturesList: List<MediaEntity>? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "cabinId"
  )
  val openingHours: List<OpeningHours>? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "id",
      associateBy = Junction(CabinLinkItemCrossRef::class, parentColumn = "cabinId", entityColumn = "linkItemId")
  )
  val linkItemList: List<LinkItem>? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "id",
      associateBy = Junction(CabinAreaCrossRef::class, parentColumn = "cabinId", entityColumn = "areaId")
  )
  val areas: List<Area>? = null,
) {

  /**
   * Each field takes the url of the first link whose type matches exactly, so a second link of the
   * same type is ignored. A null list or an unknown type leaves the field null. Matching is
   * case-sensitive, so a type of "Facebook" fills nothing.
   */
  fun createSpecialLinks(): Links {
    val specialLinks = Links().apply {
      facebook = linkItemList?.find { it.type == "facebook" }?.url
      homepage = linkItemList?.find { it.type == "homepage" }?.url
      instagram = linkItemList?.find { it.type == "instagram" }?.url
      weather = linkItemList?.find { it.type == "weather" }?.url
      // An "other" link, or else the first link without a type
      val otherItem = linkItemList?.find { it.type == "other" }
        ?: linkItemList?.find { it.type.isNullOrEmpty() }
      // The url and otherText come from the same item, so they always belong to one link. For
      // example, with items typed null and then "other", the "other" item wins.
      other = otherItem?.url
      otherText = otherItem?.title
      video = linkItemList?.find { it.type == "video" }?.url
      price = linkItemList?.find { it.type == "price" }?.url
      webcamera = linkItemList?.find { it.type == "webcamera" }?.url
    }
    return specialLinks
  }
}
