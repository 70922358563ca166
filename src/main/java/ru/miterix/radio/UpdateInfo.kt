package ru.miterix.radio

/**
 * versionCode and url are required; notes and versionName default to an empty string.
 */
data class UpdateInfo(
    val versionCode: Int,
    val url: String,
    val notes: String = "",
    val versionName: String = "",
)
