/*
 * Holds one release's version code, name, forced-update flag and APK URL.
 */
package ru.miterix.radio

/**
 * Being a data class, equality compares all four fields.
 */
data class Meta(
    val versionCode: Int,
    val versionName: String,
    val forceUpdate: Boolean,
    val apkUrl: String
)
