/*
 * Pairs a stream URL with an M3U8 flag and a quality string.
 */
package com.elvarex.cloudxtream.vodproviders

data class MiruroSource(val url: String, val isM3U8: Boolean, val quality: String)
