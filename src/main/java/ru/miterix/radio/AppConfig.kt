/*
 * Holds the station list, which Gson fills from the JSON key "stations".
 */
package ru.miterix.radio

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @field:SerializedName("stations")
    val stations: List<Station> = emptyList(),
)
