/*
 * One radio station: id, name and url are required; metaUrl, metaMatch and category default to
 * null.
 */
package ru.miterix.radio

data class Station(
    val id: String,
    val name: String,
    val url: String,
    val metaUrl: String? = null,
    val metaMatch: String? = null,
    val category: String? = null,
)
