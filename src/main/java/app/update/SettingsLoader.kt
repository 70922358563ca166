package app.update

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import ru.miterix.radio.AppConfig

suspend fun SettingsLoader(
    preferences: SharedPreferences,
    isFirstLaunch: MutableState<Boolean>,
    isAutoUpdate: MutableState<Boolean>,
    adminIp: MutableState<AppConfig?>,
    analyticsEnabled: MutableState<Boolean>,
) {
    // All five states are passed on unchanged; nothing is kept here.
    fetchConfig(preferences, isFirstLaunch, isAutoUpdate, adminIp, analyticsEnabled)
}
