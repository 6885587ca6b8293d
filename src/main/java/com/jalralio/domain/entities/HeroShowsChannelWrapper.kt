/*
 * Pairs a list of Show items with a list of Channel items.
 */
package com.jalralio.domain.entities

data class HeroShowsChannelWrapper(
    val hero: List<Show>,
    val channels: List<Channel>
)
