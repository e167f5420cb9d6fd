package com.elvarex.cloudxtream.utils

import com.elvarex.cloudxtream.SubtitleFile

abstract class ExtractorApi {
    abstract val name: String
    abstract val mainUrl: String
    abstract val requiresReferer: Boolean

    abstract suspend fun getUrl(
        url: String,
        referer: String?,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit
    )
}

data class ExtractorLink(
    val source: String,
    val name: String,
    val url: String,
    val referer: String,
    val quality: Int,
    val isM3u8: Boolean,
    val headers: Map<String, String>
)

/** The number before "p" in a name such as "720p", or -1 when the name holds none. */
fun getQualityFromName(qualityName: String?): Int =
    qualityName?.let { Regex("""(\d+)p""", RegexOption.IGNORE_CASE).find(it) }?.groupValues?.get(1)?.toInt() ?: -1
