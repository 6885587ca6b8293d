/*
 * Wraps a nullable list of JwPlayerSource entries named playlist.
 */
package com.jalralio.domain.entities

data class JwPlayerVideoUrl(val playlist: List<JwPlayerSource>?)
