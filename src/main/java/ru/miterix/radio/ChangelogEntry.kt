/*
 * One changelog release: version code, version name and notes, defaulting to zero or empty.
 */
package ru.miterix.radio

data class ChangelogEntry(
    val versionCode: Int = 0,
    val versionName: String = "",
    val notes: List<String> = emptyList(),
)
