/*
 * Holds a source's nullable file and type, both defaulting to empty strings.
 */
package com.jalralio.domain.entities

data class JwPlayerSourceItem (
    val file: String? = "",
    val type: String? = ""
)
