/*
 * Pairs a Channel with its list of Show entries as one value.
 */
package com.jalralio.domain.entities

data class ShowsWrapper(
    val channel: Channel,
    val shows: List<Show>
)
