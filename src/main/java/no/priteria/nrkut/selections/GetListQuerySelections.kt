/*
 * Builds, as fixed data, the selection tree of a GraphQL query that fetches one list through an id
 * argument. The tree records the fields asked for at each level, their schema types and
 * nullability, nested sub-selections and type-conditioned fragments. Only __root is public; each
 * private list is one level of the tree and is attached to its parent field through selections().
 * Properties of an object are initialized in textual order, so every child list sits above the
 * parent that uses it and is already built when the parent is built. The Apollo runtime can walk
 * this tree alongside a response, for example when writing it to or reading it from a normalized
 * cache.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Holds one immutable tree, built once when the object is first accessed on the JVM. Nothing in it
 * changes afterwards, so every reader shares the same lists.
 */
object GetListQuerySelections {
    /**
     * Sub-selection for the nullable publicInfo field. Its one field, followersCount, is non-null,
     * so a publicInfo object that is present must carry a count.
     */
    private val __publicInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "followersCount",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Each check-in yields an entity id and a date, and both are required. date uses the custom
     * NTB_DateTimeScalar type, so its parsing depends on the adapter registered for that scalar.
     */
    private val __checkins: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "entityId",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "date",
            type = no.priteria.nrkut.type.NTB_DateTimeScalar.type.notNull()
        )
            .build()
    )

    /**
     * checkins is typed [NTB_Checkin!] because notNull() is applied to the item type before
     * list(). The list itself may therefore be null, but no entry in it may be. Reversing the two
     * calls would give [NTB_Checkin]! instead.
     */
    private val __userInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isFollowing",
            type = no.priteria.nrkut.type.GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(name = "checkins",
            type =
            no.priteria.nrkut.type.NTB_Checkin.type.notNull().list()
        )
            .selections(__checkins)
            .build()
    )

    /**
     * Only id is required here. uri and type have no notNull(), so a logo without a link still
     * fits. The positional Builder(name, type) form means the same as the named-argument form used
     * elsewhere.
     */
    private val __logoMedia: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder("uri",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder("type",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build()
    )

    /**
     * Fields of each entry in the list's groups array. logoMedia is itself nullable and, when
     * present, is read through __logoMedia.
     */
    private val __groups: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder("url",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder(name = "logoMedia",
            type = no.priteria.nrkut.type.NTB_GroupMedia.type)
            .selections(__logoMedia)
            .build()
    )

    /**
     * Media of the list itself, with more fields than the media lists further down (__media1 to
     * __media4), which ask only for uri, or for id and uri. Each media field gets its own list, so
     * each level can select a different subset.
     */
    private val __media: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "uri",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder("photographer",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder("description",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder("email",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Owner of a cabin, selected as id and name. The owner field in __onNTB_Cabin is nullable, so
     * a cabin without an owner resolves to null there.
     */
    private val __owner: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Areas are selected only by id. __areas1 and __areas2 are separate lists with the same
     * content, one for each areas field that uses them.
     */
    private val __areas: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Cabin media reduced to uri alone.
     */
    private val __media1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "uri",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Fields read when the entity's concrete type is NTB_Cabin. id appears twice here. GraphQL
     * merges fields that share a response name and arguments, so the response still holds one id.
     * geometry uses the polygon scalar, unlike the point scalar used for the start points of trips
     * and routes.
     */
    private val __onNTB_Cabin: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "dntCabin",
            type = no.priteria.nrkut.type.GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder("serviceLevel",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder(name = "owner",
            type = no.priteria.nrkut.type.NTB_Group.type)
            .selections(__owner)
            .build(),
        CompiledField.Builder(name = "areas",
            type =
            no.priteria.nrkut.type.NTB_Area.type.notNull().list()
        )
            .selections(__areas)
            .build(),
        CompiledField.Builder(name = "media",
            type =
            no.priteria.nrkut.type.NTB_Media.type.notNull().list()
        )
            .selections(__media1)
            .build(),
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder("geometry",
            no.priteria.nrkut.type.NTB_GeoJSONPolygonScalar.type
        )
            .build()
    )

    /**
     * Sub-selection for the first areas field of __onNTB_Poi.
     */
    private val __areas1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Poi media, again selected by uri only.
     */
    private val __media2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "uri",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Sub-selection for the second areas field of __onNTB_Poi. Both lists select only id, so
     * merging the two gives the same result as one.
     */
    private val __areas2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Fields read when the entity is an NTB_Poi. id and areas each appear twice. Since each pair
     * has the same name and no arguments, they merge into one response entry each, and the two
     * areas sub-selections are combined.
     */
    private val __onNTB_Poi: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(name = "areas",
            type =
            no.priteria.nrkut.type.NTB_Area.type.notNull().list()
        )
            .selections(__areas1)
            .build(),
        CompiledField.Builder(name = "media",
            type =
            no.priteria.nrkut.type.NTB_Media.type.notNull().list()
        )
            .selections(__media2)
            .build(),
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(name = "areas",
            type =
            no.priteria.nrkut.type.NTB_Area.type.notNull().list()
        )
            .selections(__areas2)
            .build(),
        CompiledField.Builder("geometry",
            no.priteria.nrkut.type.NTB_GeoJSONPolygonScalar.type
        )
            .build()
    )

    /**
     * Trip media carry id and uri, and both are required.
     */
    private val __media3: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "uri",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Trips give duration as three flat nullable fields: durationDays, durationHours and
     * durationMinutes. Routes group the same parts under one duration object, so code reading both
     * types must handle the two shapes. grading is an enum type, so its values come from the
     * schema's NTB_GradingEnum.
     */
    private val __onNTB_Trip: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder("startPointGeometry",
            no.priteria.nrkut.type.NTB_GeoJSONPointScalar.type
        )
            .build(),
        CompiledField.Builder("activityType",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder("grading",
            no.priteria.nrkut.type.NTB_GradingEnum.type
        )
            .build(),
        CompiledField.Builder("distance",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder("durationDays",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder("durationHours",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder("durationMinutes",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(name = "media",
            type =
            no.priteria.nrkut.type.NTB_Media.type.notNull().list()
        )
            .selections(__media3)
            .build()
    )

    /**
     * Route duration is split into days, hours and minutes. Each part is nullable, so any of them
     * may be absent on its own.
     */
    private val __duration: List<CompiledSelection> = listOf(
        CompiledField.Builder("days",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder("hours",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder("minutes",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build()
    )

    /**
     * Route media carry id and uri, and both are required.
     */
    private val __media4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "uri",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Fields read when the entity is an NTB_Route. Apart from the duration object, waymarkWinter
     * is the only field here that the trip selection lacks. Routes, in turn, do not select
     * activityType.
     */
    private val __onNTB_Route: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder("startPointGeometry",
            no.priteria.nrkut.type.NTB_GeoJSONPointScalar.type
        )
            .build(),
        CompiledField.Builder("grading",
            no.priteria.nrkut.type.NTB_GradingEnum.type
        )
            .build(),
        CompiledField.Builder(name = "duration",
            type = no.priteria.nrkut.type.NTB_RouteDuration.type)
            .selections(__duration)
            .build(),
        CompiledField.Builder("distance",
            no.priteria.nrkut.type.GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(name = "media",
            type =
            no.priteria.nrkut.type.NTB_Media.type.notNull().list()
        )
            .selections(__media4)
            .build(),
        CompiledField.Builder("waymarkWinter",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build()
    )

    /**
     * __typename comes first and is required, because it names the concrete type. Each fragment
     * applies only when that name is in its possibleTypes. For example, an entity whose __typename
     * is NTB_Trip matches only the third fragment, so only the __onNTB_Trip fields are read. An
     * entity of a type outside these four matches no fragment and yields just __typename.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NTB_Cabin",
            possibleTypes = listOf("NTB_Cabin")
        )
            .selections(__onNTB_Cabin)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NTB_Poi",
            possibleTypes = listOf("NTB_Poi")
        )
            .selections(__onNTB_Poi)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NTB_Trip",
            possibleTypes = listOf("NTB_Trip")
        )
            .selections(__onNTB_Trip)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NTB_Route",
            possibleTypes = listOf("NTB_Route")
        )
            .selections(__onNTB_Route)
            .build()
    )

    /**
     * Each list item has a required sortOrder and a required entity. sortOrder comes back as a
     * plain integer; nothing here reorders the items by it.
     */
    private val __items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sortOrder",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(name = "entity",
            type = no.priteria.nrkut.type.NTB_ListItemEntity.type.notNull())
            .selections(__entity)
            .build()
    )

    /**
     * Fields of the fetched list. id, name, createdAt and status are required. description,
     * activeFrom, activeTo and the publicInfo and userInfo objects may be null. groups, media and
     * items all follow the [X!] pattern: a nullable list whose entries are non-null.
     */
    private val __ntb_getList: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = no.priteria.nrkut.type.GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = no.priteria.nrkut.type.GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "createdAt",
            type = no.priteria.nrkut.type.NTB_DateTimeScalar.type.notNull()
        )
            .build(),
        CompiledField.Builder("description",
            no.priteria.nrkut.type.GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "status",
            type = no.priteria.nrkut.type.NTB_StatusEnum.type.notNull()
        )
            .build(),
        CompiledField.Builder("activeFrom",
            no.priteria.nrkut.type.NTB_DateTimeScalar.type
        )
            .build(),
        CompiledField.Builder("activeTo",
            no.priteria.nrkut.type.NTB_DateTimeScalar.type
        )
            .build(),
        CompiledField.Builder(name = "publicInfo",
            type = no.priteria.nrkut.type.NTB_ListPublicInfo.type)
            .selections(__publicInfo)
            .build(),
        CompiledField.Builder(name = "userInfo",
            type = no.priteria.nrkut.type.NTB_ListUserInfo.type)
            .selections(__userInfo)
            .build(),
        CompiledField.Builder(name = "groups",
            type =
            no.priteria.nrkut.type.NTB_Group.type.notNull().list()
        )
            .selections(__groups)
            .build(),
        CompiledField.Builder(name = "media",
            type =
            no.priteria.nrkut.type.NTB_Media.type.notNull().list()
        )
            .selections(__media)
            .build(),
        CompiledField.Builder(name = "items",
            type =
            no.priteria.nrkut.type.NTB_ListItem.type.notNull().list()
        )
            .selections(__items)
            .build()
    )

    /**
     * The one public entry point of the tree. ntb_getList takes its id argument from the operation
     * variable named id through CompiledVariable, so the actual value is filled in from the
     * variables at run time. The field's type has no notNull(), so the whole result may be null. A
     * normalized cache that keys fields by name and arguments stores the results for different ids
     * separately.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ntb_getList",
            type = no.priteria.nrkut.type.NTB_List.type)
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("id")
                )
                    .build()
            ))
            .selections(__ntb_getList)
            .build()
    )
}
