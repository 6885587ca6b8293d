/*
 * Immutable news story record; all eleven properties feed its generated equality and hashing.
 */
package com.jalralio.domain.entities

/**
 * NewsHeroesItemParcelable writes and reads these properties in this declaration order.
 */
data class NewsHeroesItem(
        val id: Long,
        val title: String,
        val type: String,
        val headline: String,
        val pub_datetime: String,
        val placeholder: String,
        val thumb: String,
        val category_name: String,
        val sub_category_name: String,
        val promo_large: String,
        val url: String,
)
