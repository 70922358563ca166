/*
 * Fills the changelog UI states from a fresh download and falls back to the copy cached in shared
 * preferences. invoke tries fetchFresh first and reads the cache only when that reports failure.
 * Either way, the finally block clears loadingState. A successful fetch with entries replaces both
 * the shown list and the cache.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.miterix.radio.Changelog
import ru.miterix.radio.ChangelogEntry

class ChangelogLoader(
    private val context: Context,
    private val entriesState: MutableState<List<ChangelogEntry>>,
    private val emptyState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val prefs = context.getSharedPreferences("phoenix_radio", Context.MODE_PRIVATE)
        try {
            if (fetchFresh(prefs)) return
            loadCached(prefs)
        } finally {
            loadingState.value = false
        }
    }

    // Returns false only when fetching or parsing failed, so the cached copy is used instead.
    private suspend fun fetchFresh(prefs: SharedPreferences): Boolean = try {
        // Any exception here, including a result that is not a String, lands in the catch and
        // yields false.
        val json = withContext(Dispatchers.IO) { ChangelogFetcher(2, null).invokeSuspend(Unit) as String }
        val changelog = Gson().fromJson(json, Changelog::class.java) as Changelog?
        if (changelog != null && !changelog.entries.isNullOrEmpty()) {
            entriesState.value = changelog.entries
            prefs.edit().putString("changelog_json", json).apply()
            true
        } else {
            emptyState.value = true
            true
        }
    } catch (_: Exception) {
        false
    }

    private fun loadCached(prefs: SharedPreferences) {
        val cached = prefs.getString("changelog_json", null)?.let {
            try {
                Gson().fromJson(it, Changelog::class.java) as Changelog?
            } catch (_: Exception) {
                null
            }
        }
        if (cached != null && !cached.entries.isNullOrEmpty()) {
            entriesState.value = cached.entries
        } else {
            emptyState.value = true
        }
    }
}
