/*
 * Runs a search screen. Text typed in the search field becomes a flow that is debounced and passed
 * to SearchViewModel once it has at least two characters. Results come back twice: as a StateFlow
 * that the ComposeView draws as one tab per category, and as LiveData that decides which views are
 * visible. An empty field shows the logged searches held by LoggedSearchViewModel in a
 * RecyclerView. Picking a result or a logged search returns a SearchItem under the "searchItem"
 * extra with RESULT_OK and finishes; picking a result also logs a statistics event and stores a
 * LoggedSearch.
 */
package no.priteria.nrkut.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.composethemeadapter.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.LoggedSearch
import no.priteria.nrkut.data.service.SearchResult
import no.priteria.nrkut.data.service.SearchService
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.enums.SearchGUICategory
import no.priteria.nrkut.ui.adapters.LoggedSearchAdapter
import no.priteria.nrkut.ui.compositions.core.components.TabItem
import no.priteria.nrkut.ui.compositions.search.SearchResultTab
import no.priteria.nrkut.ui.compositions.search.SearchTabs
import no.priteria.nrkut.ui.viewmodel.LoggedSearchViewModel
import no.priteria.nrkut.ui.viewmodel.SearchViewModel
import no.priteria.nrkut.util.StatLogUtil
import timber.log.Timber

/**
 * Implements both adapter listener interfaces, so the adapter can call back into this activity for
 * clicks on a row and on its delete button.
 */
class SearchActivity :
        AppCompatActivity(),
        LoggedSearchAdapter.OnLoggedSearchDeleteButtonClickListener,
        LoggedSearchAdapter.OnLoggedSearchClickListener {
    // Handle app-wide resources with search service
    private lateinit var searchService: SearchService
    // View objects
    private lateinit var composeView: ComposeView
    /**
     * The lateinit view fields are assigned in onCreate, so none of the visibility helpers below
     * may run before onCreate has set them.
     */
    private lateinit var searchErrorLabel: TextView
    /**
     * One no-content panel serves both empty results and errors; searchNoContentMsg holds the text
     * that tells the two apart.
     */
    private lateinit var searchNoContent: LinearLayout
    private lateinit var searchNoContentMsg: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var deleteAllLoggedSearches: TextView

    private lateinit var loggedSearches: LinearLayout
    private lateinit var loggedSearchAdapter: LoggedSearchAdapter
    private val loggedSearchViewModel by viewModels<LoggedSearchViewModel>()

    private lateinit var editText: EditText
    private val searchViewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        searchService = SearchService.getInstance(applicationContext)
        loggedSearches = findViewById(R.id.loggedSearches)
        progressBar = findViewById(R.id.progress_bar)
        searchNoContent = findViewById(R.id.search_no_content)
        searchNoContentMsg = findViewById(R.id.search_no_content_msg)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val backButton: ImageView = findViewById(R.id.backButton)
        val searchClearButton: ImageView = toolbar.findViewById(R.id.searchClear)

        // Installing the toolbar as the action bar is what routes its home button to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar)

        backButton.setOnClickListener {
            onBackPressed()
        }

        // This activity is passed for every argument, so it also serves as both click listeners it
        // implements.
        loggedSearchAdapter = LoggedSearchAdapter(this, this, this)

        // The adapter's data is replaced each time the stored logged searches change, so inserts
        // and deletes made from this screen show up without a manual refresh.
        loggedSearchViewModel.allLoggedSearches.observe(this,
            Observer { posts -> loggedSearchAdapter.setData(posts) })
        val recyclerView: RecyclerView = findViewById(R.id.loggedSearchesRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = loggedSearchAdapter

        deleteAllLoggedSearches = findViewById(R.id.deleteAllLoggedSearches)
        deleteAllLoggedSearches.setOnClickListener {
            loggedSearchViewModel.deleteAll()
        }

        searchErrorLabel = findViewById(R.id.search_error)

        composeView = findViewById(R.id.composeView)

        // Recomposes on each searchState emission; only Success draws tabs, and
        // handleSearchStateChanged decides whether the ComposeView is visible at all.
        composeView.setContent {
            MdcTheme {
                val searchState by
                searchViewModel.searchState.collectAsState()
                if (searchState is SearchResult.Success) {
                    // groupBy keeps first-seen key order; for items in categories PLACES, CABINS,
                    // PLACES it gives {PLACES=[1st, 3rd], CABINS=[2nd]}, which becomes two tabs
                    // with PLACES first.
                    val mappedItems =
                        (searchState as SearchResult.Success).list.groupBy { it.guiCategory }
                    SearchTabs(
                        Modifier.fillMaxSize(),
                        tabs = getSearchResultTabs(mappedItems) { searchItem ->
                            logSearchEvent(searchItem, "feature_opened_from_search")
                            logSearchItem(searchItem)

                            // The result goes into an Intent extra, so SearchItem must be
                            // Parcelable or Serializable; the statistics event and the stored
                            // LoggedSearch are written before finish closes the screen.
                            val returnIntent = Intent()
                            returnIntent.putExtra("searchItem", searchItem)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                            Timber.d(searchItem.toString())
                        }
                    )
                }
            }
        }

        // Clearing the text also sends an empty string through the text flow, which calls
        // showLoggedSearches again after the debounce; the direct call here updates the screen at
        // once.
        searchClearButton
                .setOnClickListener {
                    showLoggedSearches()
                    editText.setText("")
                }

        // Assigned after the clear button's listener is set up, which works because that listener
        // only reads editText when clicked, after onCreate has returned.
        editText = findViewById(R.id.searchPlace)

        // Text that changes within 500 ms is merged, so typing "ab" then "abc" quickly gives only
        // "abc". Length 0 shows logged searches, and length 1 hides them with an empty result.
        // Length 2 or more passes the filter, but length is measured before trimming characters up
        // to and including space. mapLatest cancels an unfinished search when newer text arrives.
        // flowOn moves the upstream steps onto Dispatchers.Default, which is why the view helpers
        // wrap their work in runOnUiThread. The flow stops with lifecycleScope, and that also
        // removes the TextWatcher.
        lifecycleScope.launch {
             editText.textChanges()
                .debounce(500)
                .onEach {
                   when (it.length) {
                       0 -> showLoggedSearches()
                       1 -> onSearchResult(listOf())
                   }
                }
                .filter { it.length >= 2 }
                .mapLatest { executeSearch(it.toString().trim { c -> c <= ' ' }) }
                .flowOn(Dispatchers.Default)
                .collect{}
        }

        // LiveData delivers on the main thread and only while this activity is at least started.
        searchViewModel.getResult().observe(this@SearchActivity,  {
            handleSearchStateChanged(it)
        })
    }

    /**
     * Creates a list of [TabItem], one for each group of mapped  [SearchItem]
     */
    private fun getSearchResultTabs(mappedItems: Map<SearchGUICategory, List<SearchItem>>, onItemClick: (SearchItem) -> Unit): List<TabItem> {
        // One tab per category key, in the map's key order. The title is the header plus a count,
        // e.g. three cabins give "<cabins header> (3)". getOrDefault always finds the key because
        // the loop iterates over the map's own keys.
        val tabs = mutableListOf<TabItem>()
        mappedItems.keys.distinct().forEach {
            when (it) {
                SearchGUICategory.PLACES -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title = getString(R.string.search_geo_header) + " (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = getString(R.string.search_geo_header),
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                SearchGUICategory.TRIPANDROUTES -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title = getString(R.string.search_trip_routes_header) + " (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = getString(R.string.search_trip_routes_header),
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                SearchGUICategory.CABINS -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title = getString(R.string.search_cabins_header) + " (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = getString(R.string.search_cabins_header),
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                SearchGUICategory.POI -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title = getString(R.string.search_pois_header) + " (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = getString(R.string.search_pois_header),
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                SearchGUICategory.LIST -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title = getString(R.string.search_lists_header) + " (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = getString(R.string.search_lists_header),
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                // This category uses a fixed literal for its title and header instead of a string
                // resource.
                SearchGUICategory.NONE -> {
                    val items = mappedItems.getOrDefault(it, listOf())
                    tabs += TabItem(
                        title =  "Ukjent (${items.size})",
                        content = {
                            SearchResultTab(
                                modifier = Modifier.fillMaxSize(),
                                header = "Ukjent",
                                items = items,
                                onClick = onItemClick
                            )
                        }
                    )
                }
                else -> {}
            }
        }
        return tabs
    }

    /**
     * An empty Success shows the no-content panel instead of tabs, and Error uses the same panel
     * with the error text. Loading shows the spinner and hides the tabs, and Init goes back to the
     * logged searches.
     */
    private fun handleSearchStateChanged(result: SearchResult) {
        when (result) {
            is SearchResult.Success -> {
                if (result.list.isNotEmpty()) {
                    onSearchResult(result.list)
                    progressBar.visibility = View.GONE
                    composeView.visibility = View.VISIBLE
                } else {
                    showSearchNoContent()
                }
            }
            is SearchResult.Error -> {
                onSearchError(result.cause)
                progressBar.visibility = View.GONE
            }
            is SearchResult.Loading -> {
                progressBar.visibility = View.VISIBLE
                composeView.visibility = View.GONE
            }
            is SearchResult.Init -> {
                showLoggedSearches()
            }
        }
    }

    /**
     * Only passes the term on; the ViewModel's result streams carry the outcome back to the
     * Compose content and to handleSearchStateChanged.
     */
    private fun executeSearch(searchTerm: String) { searchViewModel.updateSearch(searchTerm) }

    /**
     * callbackFlow turns the TextWatcher into a flow. trySend does not suspend inside the
     * callback, and awaitClose removes the watcher once collection is cancelled. onStart emits the
     * current text first, so the pipeline also reacts to what the field already holds, e.g. an
     * empty field shows logged searches after the debounce.
     */
    @ExperimentalCoroutinesApi
    fun EditText.textChanges(): Flow<CharSequence> {
        return callbackFlow {
            val listener = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    trySend(s)
                }
            }
            addTextChangedListener(listener)
            awaitClose { removeTextChangedListener(listener) }
        }.onStart { emit(text) }
    }

    /**
     * Logs a statistics event for a clicked search item.
     */
    private fun logSearchEvent(clickedItem: SearchItem, eventName: String) {
        // The event carries the item's name, id and type under fixed keys, together with the event
        // name passed in.
        val statParams: MutableMap<String, String> = HashMap()
        statParams["name"] = clickedItem.name
        statParams["id"] = clickedItem.id
        statParams["type"] = clickedItem.type
        StatLogUtil.logEvent(this, eventName, statParams)
    }

    /**
     * Hides the soft keyboard of whichever view has focus when the screen is paused; if no view
     * has focus there is nothing to hide.
     */
    override fun onPause() {
        super.onPause()
        val view = this.currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * onDestroy also runs on configuration changes, when the ViewModel instance itself is kept, so
     * reset is called in that case too.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchViewModel.reset()
    }

    /**
     * Hides the error label and the logged searches when search results arrive.
     * @param searchItems List of objects from a quick search.
     */
    private fun onSearchResult(searchItems: List<SearchItem>) {
        // runOnUiThread is needed because this is also called from the flow on
        // Dispatchers.Default; on the UI thread it runs at once.
        runOnUiThread {
            searchErrorLabel.visibility = View.GONE
            hideLoggedSearches()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each of these helpers sets the visibility of the same group of views, so the last helper
     * called decides what the screen shows.
     */
    private fun hideLoggedSearches() {
        runOnUiThread {
            loggedSearches.visibility = View.GONE
            composeView.visibility = View.VISIBLE
            searchNoContent.visibility = View.GONE
        }
    }

    private fun showLoggedSearches() {
        runOnUiThread {
            loggedSearches.visibility = View.VISIBLE
            searchNoContent.visibility = View.GONE
            progressBar.visibility = View.GONE
            composeView.visibility = View.GONE
        }
    }

    private fun showSearchNoContent() {
        runOnUiThread {
            searchNoContentMsg.text = getString(R.string.search_no_result_msg)
            loggedSearches.visibility = View.GONE
            searchNoContent.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            composeView.visibility = View.GONE
        }
    }

    private fun onSearchError(e: Exception) {
        // Falls back from the localized message to the exception class name and then to a generic
        // "unknown" string resource.
        val errorMessage = e.localizedMessage ?: e::class.simpleName ?: getString(R.string.unknown)
        runOnUiThread {
            searchNoContentMsg.text = getString(R.string.search_error_msg)
            loggedSearches.visibility = View.GONE
            searchNoContent.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            composeView.visibility = View.GONE
        }
    }

    override fun onLoggedSearchDeleteButtonClicked(loggedSearch: LoggedSearch?) {
        // The adapter may hand over null; nothing is deleted then.
        if (loggedSearch == null) return
        loggedSearchViewModel.delete(loggedSearch)
    }

    private fun logSearchItem(s: SearchItem) {
        // Only the first matching kind is flagged
        var isTrip = false
        var isCabin = false
        var isPoi = false
        var isRoute = false
        var isList = false
        when {
            s.isCabin -> isCabin = true
            s.isPoi -> isPoi = true
            s.isTrip -> isTrip = true
            s.isRoute -> isRoute = true
            s.isList -> isList = true
        }
        // The timestamp is stored in whole seconds, e.g. 12345678 ms becomes 12345. The arguments
        // are positional, so their order must match LoggedSearch's constructor.
        val search = LoggedSearch(s.id,
                s.name,
                s.type,
                s.zoom,
                s.imageName,
                s.lat,
                s.lon,
                System.currentTimeMillis() / 1000,
                isTrip,
                isCabin,
                isPoi,
                isRoute,
                isList)

        loggedSearchViewModel.insert(search)
    }

    /**
     * Sends back the same "searchItem" extra as a live result, so the caller reads one key for
     * both paths; reopening a logged search logs no statistics and stores no new entry.
     */
    override fun onLoggedSearchClicked(loggedSearch: LoggedSearch?) {
        if (loggedSearch == null) return
        val searchItem = SearchItem.fromLoggedSearch(loggedSearch)

        val returnIntent = Intent()
        returnIntent.putExtra("searchItem", searchItem)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
