/*
 * Holds a single non-null lastPage flag, compared by value as a data class.
 */
package com.jalralio.domain.entities

data class MetaData (
    val lastPage: Boolean
        )
