/*
 * Groups changelog entries; with no argument, the list is empty.
 */
package ru.miterix.radio

data class Changelog(
    val entries: List<ChangelogEntry> = emptyList(),
)
