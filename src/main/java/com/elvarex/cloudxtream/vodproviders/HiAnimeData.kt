/*
 * Jackson model grouping a response's headers, tracks, sources, intro, outro and two numeric IDs.
 */
package com.elvarex.cloudxtream.vodproviders

import com.fasterxml.jackson.annotation.JsonProperty

data class HiAnimeData(
    val headers: HiAnimeHeaders,
    val tracks: List<HiAnimeTrack>,
    val intro: Intro,
    val outro: Outro,
    val sources: List<HiAnimeSource>,
    @JsonProperty("anilistID") val anilistId: Long,
    @JsonProperty("malID") val malId: Long,
)
