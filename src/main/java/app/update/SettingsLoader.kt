/*
 * Forwards the preferences and the loading, error, config and cache-usage states, in the same
 * order, to fetchConfig and suspends until it returns.
 */
package app.update

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import ru.miterix.radio.AppConfig

suspend fun SettingsLoader(
    preferences: SharedPreferences,
    configLoading: MutableState<Boolean>,
    configError: MutableState<Boolean>,
    config: MutableState<AppConfig?>,
    usingCache: MutableState<Boolean>,
) {
    fetchConfig(preferences, configLoading, configError, config, usingCache)
}
