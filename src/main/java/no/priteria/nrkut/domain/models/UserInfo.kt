/*
 * Pairs a mutable follow flag with an optional list of check-ins.
 */
package no.priteria.nrkut.domain.models

data class UserInfo(var isFollowing: Boolean, val checkins: List<CheckinShortItem>?)
