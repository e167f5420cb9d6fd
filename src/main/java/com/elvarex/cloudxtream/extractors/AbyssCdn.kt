/*
 * Turns an embed page URL into playable stream links. It fetches the page, pulls a base64 config
 * out of a parse(atob("...")) call in the script, decodes it into a domain and id, and builds
 * three quality-specific URLs from them. Each URL goes to callback with the same referer and
 * headers, and an optional subtitle taken from a ?sub= query is sent afterwards. getUrl never
 * reads mainUrl and only rewrites short.ink hosts.
 */
package com.elvarex.cloudxtream.extractors

import com.elvarex.cloudxtream.SubtitleFile
import com.elvarex.cloudxtream.base64Decode
import com.elvarex.cloudxtream.app
import com.elvarex.cloudxtream.utils.ExtractorApi
import com.elvarex.cloudxtream.utils.ExtractorLink
import com.elvarex.cloudxtream.utils.getQualityFromName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

open class AbyssCdn: ExtractorApi() {
    override val name = "Abyss•1"
    override val mainUrl = "https://abysscdn.com"
    override val requiresReferer = true

    override suspend fun getUrl(
        url: String,
        referer: String?,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit
    ) {
        // Any other host, such as abyss.to, is fetched as given.
        val newUrl = url.replace("https://short.ink", "https://abysscdn.com")
        val pageUrl = newUrl.substringBefore("?sub=")
        // The text after ?sub= counts as a subtitle URL only if it contains srt or vtt; e.g.
        // page?sub=a.srt gives a.srt, while other text gives null and no subtitle is sent.
        val subtitleUrl = newUrl.substringAfter("?sub=").let{
            if (it.contains("srt") || it.contains("vtt"))  {
                it
            } else null
        }
        val script = app.get(pageUrl, referer = "https://abysscdn.com").document.toString()
        // A missing match becomes the empty string, which leads to the else branch.
        val encodedConfig = Regex("parse\\(atob\\(\"([^\"]+)\"\\)").find(script)?.groups?.get(1)?.value ?: ""
        if (encodedConfig.isNotEmpty()) {
            val decodedString = base64Decode(encodedConfig)
            // Default Json settings throw if domain or id is absent or an extra key is present,
            // and nothing here catches it.
            val response = Json.decodeFromString<AbyssCdnResponse>(decodedString)
            // Each quality is served under its own path prefix on the same domain
            val base = mapOf(
                "360p" to "https://${response.domain}/${response.id}",
                "720p" to "https://${response.domain}/www${response.id}",
                "1080p" to "https://${response.domain}/whw${response.id}"
            )

            // Links go out in map order, 360p then 720p then 1080p, each quality parsed from its
            // label.
            for ((label, videoUrl) in base) {
                callback.invoke(
                    ExtractorLink(
                        name,
                        name,
                        videoUrl,
                        "https://abysscdn.com",
                        getQualityFromName(label),
                        false,
                        headers = mapOf(
                            "Sec-Fetch-Mode" to "cors",
                            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:134.0) Gecko/20100101 Firefox/134.0"
                        )
                    )
                )
            }
            // The subtitle is always labelled Indonesian and is sent after all video links.
            subtitleUrl?.let { subtitleCallback.invoke(SubtitleFile("Indonesian", subtitleUrl)) }
        } else {
            println("Base64 string not found or empty.")
        }
    }

    @Serializable
    data class AbyssCdnResponse(
        val domain: String,
        val id: String
    )
}
