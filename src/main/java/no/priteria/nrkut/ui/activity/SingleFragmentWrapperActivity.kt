package no.priteria.nrkut.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import no.priteria.nrkut.R

/**
 * Base of the activities that show one fragment under a toolbar with a title and an Up button.
 */
abstract class SingleFragmentWrapperActivity : AppCompatActivity() {

    abstract fun createTitle(): String

    abstract fun createContainedFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment_wrapper)

        setSupportActionBar(findViewById<Toolbar>(R.id.singleFragmentToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = createTitle()

        // The fragment is asked for on every creation, so a subclass always holds the instance
        // that is shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.singleFragmentContainer, createContainedFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
