package no.priteria.nrkut.events

/**
 * Event with four mutable properties (id, saved state, action flag and name) that handlers can
 * reassign.
 */
class ItemSaveToggled (
    var entityId: Long, var isSaved: Boolean, var actionSaved:Boolean, var name: String)
