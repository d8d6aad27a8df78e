/*
 * Holds optional link strings of several kinds as mutable fields, each null until set, with no
 * Room annotations of its own.
 */
package no.priteria.nrkut.data.database.entity

class Links {
    var facebook: String? = null
    var homepage: String? = null
    var instagram: String? = null
    var other: String? = null
    var otherText: String? = null
    var price: String? = null
    var video: String? = null
    var weather: String? = null
    var webcamera: String? = null
}
