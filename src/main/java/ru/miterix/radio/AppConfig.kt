package ru.miterix.radio

import J1.b_2

/**
 * Every field has a default, so an instance built with no arguments has an empty station list.
 */
data class AppConfig(
    @field:b_2("stations")
    val stations: List<Station> = emptyList(),
)
