/*
 * Plugin setup for item card images that shows one drawable both while an image loads and after a
 * failed load.
 */
package no.priteria.nrkut.ui.compositions.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

import no.priteria.nrkut.R

/**
 * Each unary plus adds one plugin to the receiving component.
 */
internal val itemCardImagePlaceholder: @Composable ImagePluginComponent.() -> Unit = {
    +PlaceholderPlugin.Loading(painterResource(R.drawable.placeholder))
    +PlaceholderPlugin.Failure(painterResource(R.drawable.placeholder))
}
