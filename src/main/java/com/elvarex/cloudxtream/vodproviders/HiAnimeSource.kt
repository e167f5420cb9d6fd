package com.elvarex.cloudxtream.vodproviders

/**
 * One entry of the payload's sources list; type names the stream kind, such as "hls".
 */
data class HiAnimeSource(val url: String, val type: String)
