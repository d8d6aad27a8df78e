/*
 * Holds eight composable lambdas as fields of one object, each built once at object initialization
 * and then shared by every reader. Function2 fields take a Composer and an Int; Function3 fields
 * take a RowScope or LazyItemScope receiver before them.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Casting to generic function types cannot be checked at runtime, so each cast below would
 * otherwise raise an unchecked warning.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsMyTripsKt {
    /**
     * The first argument is a fixed key the composer uses to identify this lambda; false marks it
     * as untracked.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1378627721, false, `ComposableSingletons$MyTripsKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1497313733, false, `ComposableSingletons$MyTripsKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Only this field takes a LazyItemScope receiver, as lazy list items do.
     */
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1708980377, false, `ComposableSingletons$MyTripsKt$3`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1409416532, false, `ComposableSingletons$MyTripsKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1700617916, false, `ComposableSingletons$MyTripsKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1430262440, false, `ComposableSingletons$MyTripsKt$6`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1822170093, false, `ComposableSingletons$MyTripsKt$7`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1524858887, false, `ComposableSingletons$MyTripsKt$8`.INSTANCE) as Function2<Composer, Int, Unit>
}
