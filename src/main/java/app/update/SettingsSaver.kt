package app.update

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

suspend fun SettingsSaver(
    preferences: SharedPreferences,
    isFirstLaunch: MutableState<Boolean?>,
    isAutoUpdate: MutableState<Boolean>,
    adminIp: MutableState<String>,
    analyticsEnabled: MutableState<Boolean>,
) {
    // All five states are passed on unchanged; nothing is kept here.
    fetchConfig(preferences, isFirstLaunch, isAutoUpdate, adminIp, analyticsEnabled)
}
