package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the screen's composable lambdas as singletons
 */
object `ComposableSingletons$MapFiltersBottomSheetScreenKt` {
    /**
     * Built once when the object loads, so every composition reuses this instance; false makes it
     * untracked.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1970472038, false, `ComposableSingletons$MapFiltersBottomSheetScreenKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
    /**
     * Takes a RowScope receiver, so it can only be invoked inside row content.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(444532242, false, `ComposableSingletons$MapFiltersBottomSheetScreenKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
