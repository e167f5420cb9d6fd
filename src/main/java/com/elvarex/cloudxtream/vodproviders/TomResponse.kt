/*
 * Pairs a video source string with subtitle entries, both reassignable; each instance gets its own
 * fresh empty list by default.
 */
package com.elvarex.cloudxtream.vodproviders

data class TomResponse(
    var videoSource: String,
    var subtitles: ArrayList<TomSubtitles> = ArrayList()
)
