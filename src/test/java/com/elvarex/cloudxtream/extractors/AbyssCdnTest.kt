/*
 * Runs AbyssCdn against a loopback HTTP server whose pages carry a base64 JSON config inside
 * JSON.parse(atob(...)), and collects what the extractor hands back through its two callbacks. The
 * tests pin three things. One is the three quality links plus the subtitle named by the sub query
 * parameter. Another is what happens with no config, a non-subtitle extension or a config without
 * an id. The last is what main prints for a named extractor.
 */
package com.elvarex.cloudxtream.extractors

import com.elvarex.cloudxtream.SubtitleFile
import com.elvarex.cloudxtream.main
import com.elvarex.cloudxtream.utils.ExtractorLink
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class AbyssCdnTest {
    companion object {
        /**
         * Wraps a JSON config in the script shape the extractor reads, so pages differ only in
         * their config.
         */
        private fun page(config: String) =
            "<script>JSON.parse(atob(\"${Base64.getEncoder().encodeToString(config.toByteArray())}\"))</script>"

        private val pages = mapOf(
            "/v1" to page("""{"domain":"cdn.test","id":"v1"}"""),
            "/plain" to "<p>no player here</p>",
            "/noid" to page("""{"domain":"cdn.test"}""")
        )

        /**
         * Port 0 lets the system pick a free port; the server starts once, when the companion
         * loads, and serves every test.
         */
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = pages.getValue(exchange.requestURI.path).toByteArray()
                exchange.responseHeaders.set("Content-Type", "text/html")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        private val host = "http://127.0.0.1:${server.address.port}"
    }

    private fun extract(url: String): Pair<List<ExtractorLink>, List<SubtitleFile>> {
        val links = mutableListOf<ExtractorLink>()
        val subtitles = mutableListOf<SubtitleFile>()
        // The referer is null and both callbacks only append, so each list keeps the order in
        // which the extractor emitted.
        runBlocking { AbyssCdn().getUrl(url, null, { subtitles += it }, { links += it }) }
        return links to subtitles
    }

    @Test
    fun extractsThreeQualitiesAndTheSubtitle() {
        val (links, subtitles) = extract("$host/v1?sub=$host/v1.srt")
        assertEquals(listOf(360, 720, 1080), links.map { it.quality })
        // The config says domain "cdn.test" and id "v1", so all three URLs are built from it
        // rather than from the local host.
        assertEquals(listOf("https://cdn.test/v1", "https://cdn.test/wwwv1", "https://cdn.test/whwv1"), links.map { it.url })
        assertTrue(links.all { it.name == "Abyss•1" && it.source == "Abyss•1" })
        assertEquals(listOf(SubtitleFile("Indonesian", "$host/v1.srt")), subtitles)
    }

    @Test
    fun rulesAndErrorPaths() {
        // A page with no config gives no links and no subtitle, even though the sub is a .vtt URL.
        assertEquals(emptyList<ExtractorLink>() to emptyList(), extract("$host/plain?sub=$host/a.vtt"))
        val (links, subtitles) = extract("$host/v1?sub=$host/a.txt")
        assertEquals(3, links.size)
        // A .txt sub is dropped while the three links are still produced.
        assertEquals(emptyList(), subtitles)
        assertFailsWith<SerializationException> { extract("$host/noid") }
    }

    @Test
    fun startPrintsWhatTheNamedExtractorHandsBack() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Autoflush makes each println reach the buffer; finally puts the console back even when
        // main throws.
        System.setOut(PrintStream(out, true))
        try { main(arrayOf("Shortink", "$host/v1?sub=$host/v1.vtt")) } finally { System.setOut(console) }
        val lines = out.toString().trim().lines()
        assertEquals(4, lines.size)
        // main prints each callback value through its data-class toString, so the first line is a
        // Shortink link and the last ends with the .vtt URL.
        assertTrue(lines[0].startsWith("ExtractorLink(source=Shortink") && lines[3].endsWith("v1.vtt)"))
    }
}
