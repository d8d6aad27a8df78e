/*
 * Hosts Compose content in the Material theme bridge, drawn edge to edge, and reads the requested
 * destination and entity from the launching intent.
 */
package no.priteria.nrkut.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.composethemeadapter.MdcTheme
import dagger.hilt.android.AndroidEntryPoint
import no.priteria.nrkut.enums.EntityType

@AndroidEntryPoint
class GuestbookActivity : Hilt_GuestbookActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, so the window lays out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                val startDestination: String? = intent.getStringExtra("start_destination")
                val entityType = intent.getSerializableExtra("")
                // If the intent has no entityId extra, this is 0.
                val entityId = intent.getLongExtra("entityId", 0)
                val entityTypeString = intent.getStringExtra("entityType")
                if(entityTypeString != null) {
                    // valueOf throws IllegalArgumentException if the extra does not exactly match
                    // a constant name.
                    val entityTypeIdk = EntityType.valueOf(entityTypeString)
                }
            }
        }
    }
}
