package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import no.priteria.nrkut.R

/**
 * Same pattern: one cached instance per slot, keyed by a stable Int, with tracked set to false.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsOnboardingKt {
    /**
     * Empty content slot that renders nothing.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(556385223, false, @Composable { Unit }) as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver is unused. The back and forward variants differ only in their
     * drawable and content description.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-470747846, false, @Composable { _: RowScope -> // ContentDescription is a string used by accessibility services to describe what the
            // image represents
            val contentDescription = "Back"
            // The size is fixed at 26dp and the tint is always black, so the icon does not follow
            // theme colors.
            Icon(
                painter = painterResource(id = R.drawable.chevron_left),
                contentDescription = contentDescription,
                modifier = Modifier.size(26.dp),
                tint = colorResource(id = android.R.color.black)
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1374813519, false, @Composable { _: RowScope -> // ContentDescription is a string used by accessibility services to describe what the
            // image represents
            val contentDescription = "Forward"
            Icon(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = contentDescription,
                modifier = Modifier.size(26.dp),
                tint = colorResource(id = android.R.color.black)
            )
        }) as Function3<RowScope, Composer, Int, Unit>
}
