/*
 * Drives MainActivity under Robolectric with a FirebaseAuth account signed in, switches the bottom
 * navigation to the profile tab, and polls with ProfileSupport.waitUntil until the screen, the
 * cached user or the database reach the expected state. Polling is needed because the user fetch,
 * image loading and the cache's settling all run off the test thread. Each test starts with the
 * user cache reset through UserService and firstTimeStart set to false. Each test keeps its
 * activity controller in main so that tearDown can end the activity, sign out and wait for queued
 * preference writes before the next test.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.database.entity.SavedItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.count
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.viewmodel.ProfileEditViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab of a signed-in user shows the user the app fetched (GetUserQuery) into its cache, with
 * the photo from the image host, and logging out wipes that cache and the user's own data. A photo saved from
 * the edit screen is drawn on the open profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ProfileScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // commit() writes synchronously, so the flag is stored before openProfileTab builds the
        // activity. apply() would write it later.
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        // runBlocking holds the test thread until the reset finishes, so no user cached by an
        // earlier test can reach the profile.
        runBlocking { UserService.getInstance(app).resetUserDataInCache() }
    }

    /**
     * This stays null until openProfileTab runs, and tearDown's safe calls skip the lifecycle
     * steps in that case.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity down its lifecycle in order before the sign-out below.
        main?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        ProfileSupport.settlePreferences()
    }

    private fun openProfileTab(): MainActivity {
        // setup() runs create, start, postCreate, resume and visible, so the bottom navigation
        // exists before the tab is chosen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        // Setting selectedItemId goes through the navigation's item selection just as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabProfile
        return activity
    }

    /**
     * shown is true only for VISIBLE, so both INVISIBLE and GONE read as hidden.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun signedInUserSeesTheNameAndEmailFetchedFromTheServer() {
        // The account is signed in before the activity is built, so the profile tab opens with a
        // current user.
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val profile = openProfileTab()

        // The state lambda only feeds the timeout message. It joins the header text, the box
        // visibility and the cached user so that a failure shows which part lagged.
        waitUntil("the profile shows kari", state = { profile.text(R.id.header) + " " + profile.shown(R.id.loggedInBox) + " " + ProfileSupport.cachedUser() }) {
            profile.text(R.id.header) == "kari_tur" && profile.shown(R.id.loggedInBox)
        }
        // These are read only after the header and the logged-in box show that the fetched user
        // has been bound.
        assertEquals("kari@user.example", profile.text(R.id.email))
        assertEquals("Går helst i Jotunheimen.", profile.text(R.id.bio))
        assertEquals(true, profile.shown(R.id.logoutButton) && !profile.shown(R.id.not_logged_in_box))
        // a fresh account has not verified its email yet
        assertEquals(true, profile.shown(R.id.emailWarning))
        // the cache settles 500 ms after its last write
        waitUntil("kari's id cached", state = { ProfileSupport.cachedUser() }) { ProfileSupport.cachedUser().id == 1L }
    }

    /**
     * NATIVE graphics makes Robolectric decode and draw real bitmaps, which the drawee needs
     * before it holds an image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signedInUserSeesTheProfilePhotoFromTheImageHost() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val profile = openProfileTab()
        // This is a lambda, so each check looks the view up again.
        val photo = { profile.findViewById<SimpleDraweeView>(R.id.profileImage) }

        // hasImage() stays false until the drawee hierarchy has its actual image set, so this wait
        // covers the download and the decode.
        waitUntil("kari's photo shown", state = { photo().controller }) { photo().hierarchy.hasImage() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedJpegSavedAsThePhotoIsDrawnOnTheProfile() {
        FirebaseAuth.getInstance().signInWithEmail("ola@user.example")
        val profile = openProfileTab()
        // The upload and the save below use id 2, so the test first waits until that user is
        // cached.
        waitUntil("ola's id cached") { ProfileSupport.cachedUser().id == 2L }
        val jpeg = File(app.cacheDir, "picked.jpg")
        // Writes a 64 x 64 red bitmap as a JPEG at quality 90. use closes the stream, so the file
        // is complete before the upload reads it.
        jpeg.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The view model is scoped to the profile activity, so it lives until the controller
        // destroys that activity in tearDown.
        val editor = ViewModelProvider(profile)[ProfileEditViewModel::class.java]

        // The upload runs in the background and its end shows as a non-null public id. The save
        // waits for that id so it does not race the upload.
        editor.uploadImage(Uri.fromFile(jpeg), 2L)
        waitUntil("the upload") { editor.imageCloudinaryPublicId.value != null }
        editor.saveUserData(UserAPIData(2L, "ola@user.example", "ola_fjell"), emailIsChanged = false)

        // The profile has to redraw from the saved data, and hasImage() waiting covers the fetch
        // and the decode of the new photo.
        waitUntil("the new photo drawn") { profile.findViewById<SimpleDraweeView>(R.id.profileImage).hierarchy.hasImage() }
    }

    @Test
    fun logoutWipesTheUserCacheAndTheUsersData() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val profile = openProfileTab()
        waitUntil("the profile shows kari") { profile.text(R.id.header) == "kari_tur" && profile.shown(R.id.loggedInBox) }

        // Puts one row in each of the three tables that count() checks later. This runs on the IO
        // dispatcher because Room rejects queries on the main thread by default.
        val db = AppDatabase.getDatabase(app)
        runBlocking(Dispatchers.IO) {
            db.bookmarkDao().insert(Bookmark(shortId = 1001, isCabin = true))
            db.savedItemDao().insert(SavedItem(1001, 77, EntityType.CABIN, null, 0))
            db.checkinDao().insertOnDeviceCheckin(OnDeviceCheckin(type = "CABIN", date = "2024-06-01T10:00:00Z", name = "Glitterheim", entityId = 1001, comment = null))
        }

        // The logout button opens a confirmation dialog. ShadowDialog hands back the latest one,
        // and its positive button confirms.
        profile.findViewById<View>(R.id.logoutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil("the logged-out view") { profile.shown(R.id.not_logged_in_box) && !profile.shown(R.id.loggedInBox) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The table names go straight into count()'s SQL. The sum is 0 only when all three tables
        // are empty.
        waitUntil("the user's rows are gone") { count("bookmarks") + count("savedItems") + count("onDeviceCheckins") == 0 }
        val cached = ProfileSupport.cachedUser()
        assertEquals(false, cached.isLoggedIn)
        // Comparing a pair checks the name and the email in one assertion and shows both on
        // failure.
        assertEquals("" to "", cached.userName to cached.email)
    }
}
