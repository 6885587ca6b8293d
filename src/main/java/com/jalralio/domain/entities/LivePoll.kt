package com.jalralio.domain.entities

/**
 * Holds one live poll's identifiers, author fields, and start and end times, with the times kept
 * as strings.
 */
data class LivePoll(
    val createdBy: String,
    val endDateTime: String,
    val livePollId: Long,
    val modifiedBy: String,
    val pollId: String,
    val startDateTime: String
)
