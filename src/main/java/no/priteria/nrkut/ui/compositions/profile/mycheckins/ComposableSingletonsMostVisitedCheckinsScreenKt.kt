/*
 * Holds a composable lambda that lays out a full-width Column whose children are spaced by
 * Spacing.m and builds four MostVisitedItem samples inside it. The samples have ids 1 to 4, and
 * all use the current time.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.priteria.nrkut.domain.models.EntityTypeItem
import no.priteria.nrkut.domain.usecases.MostVisitedItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.compositions.core.Spacing

import org.threeten.bp.ZonedDateTime

object ComposableSingletonsMostVisitedCheckinsScreenKt {
    // Sample items are only built, never shown
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.m)) {
            // ZonedDateTime.now() is read each time the lambda runs, so the timestamps change on
            // every composition.
            MostVisitedItem(1, "Youngstorget", 22, ZonedDateTime.now(), false, EntityTypeItem(1, EntityType.POI, "attraction"))
            MostVisitedItem(2, "Test 2", 8, ZonedDateTime.now(), false, EntityTypeItem(2, EntityType.POI, "attraction"))
            MostVisitedItem(3, "Test 3", 8, ZonedDateTime.now(), false, EntityTypeItem(3, EntityType.POI, "attraction"))
            // Only this entry sets the boolean to true and uses a CABIN entity with the extra true
            // flag, so both variants appear.
            MostVisitedItem(4, "Test 4", 8, ZonedDateTime.now(), true, EntityTypeItem(4, EntityType.CABIN, "food service", true))
        }
    }
}
