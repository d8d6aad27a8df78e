package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R

/*
 * The lambdas that ComposableSingletonsMyTripsKt wraps, one class per slot with its INSTANCE, in
 * the order and with the receiver types of its lambda_1..lambda_8.
 */

/** The top bar title. */
internal class `ComposableSingletons$MyTripsKt$1` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = { MyTripsTitle() }
    }
}

/** The arrow inside the round back button. */
internal class `ComposableSingletons$MyTripsKt$2` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Icon(
                Icons.Default.ArrowBack,
                contentDescription = stringResource(id = R.string.button_back),
                modifier = Modifier.wrapContentSize(Alignment.Center)
            )
        }
    }
}

/** The list item shown during the first load. */
internal class `ComposableSingletons$MyTripsKt$3` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable LazyItemScope.() -> Unit = { LoadingActivitiesPlaceholder() }
    }
}

/** The label of the empty view's button. */
internal class `ComposableSingletons$MyTripsKt$4` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = { EmptyTripButtonLabel() }
    }
}

/** The icon of a card's menu button. */
internal class `ComposableSingletons$MyTripsKt$5` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = {
            Icon(painter = painterResource(id = R.drawable.ellipsis), contentDescription = "")
        }
    }
}

/** The share entry of a card's menu. */
internal class `ComposableSingletons$MyTripsKt$6` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.my_trips_dropdown_share))
        }
    }
}

/** The make-private entry of a card's menu. */
internal class `ComposableSingletons$MyTripsKt$7` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.my_trips_dropdown_private))
        }
    }
}

/** The content of a placeholder card. */
internal class `ComposableSingletons$MyTripsKt$8` private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = { PlaceholderCardContent() }
    }
}
