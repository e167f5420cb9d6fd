/*
 * One track entry whose four properties bind to same-named JSON keys.
 */
package com.elvarex.cloudxtream.vodproviders

data class HiAnimeTrack(
    val file: String,
    val label: String,
    val kind: String,
    val default: Boolean
)
