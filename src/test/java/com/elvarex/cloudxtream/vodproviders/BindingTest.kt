/*
 * Binds sample JSON payloads to the provider data classes with a Kotlin-aware Jackson mapper and
 * compares the results with hand-built values. This pins the exact JSON keys, including "Referer",
 * "isM3U8", "anilistID" and "malID", and shows that a track without a label is rejected.
 */
package com.elvarex.cloudxtream.vodproviders

import com.fasterxml.jackson.databind.exc.MismatchedInputException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class BindingTest {
    private val mapper = jacksonObjectMapper()

    @Test
    fun bindsProviderPayloads() {
        // Each readValue takes its target type from the expected argument of assertEquals, so the
        // JSON binds to the class built on the left.
        assertEquals(
            HiAnimeData(
                HiAnimeHeaders("r"), listOf(HiAnimeTrack("f", "English", "captions", true)),
                Intro(1, 90), Outro(1300, 1390), listOf(HiAnimeSource("s", "hls")), 21, 20
            ),
            mapper.readValue(
                """{"headers":{"Referer":"r"},"tracks":[{"file":"f","label":"English","kind":"captions","default":true}],
                "intro":{"start":1,"end":90},"outro":{"start":1300,"end":1390},
                "sources":[{"url":"s","type":"hls"}],"anilistID":21,"malID":20}"""
            )
        )
        assertEquals(
            MiruroanimeGogo(listOf(MiruroSource("u", true, "1080p")), "d"),
            mapper.readValue("""{"sources":[{"url":"u","isM3U8":true,"quality":"1080p"}],"download":"d"}""")
        )
        assertEquals(TomResponse("v"), mapper.readValue("""{"videoSource":"v"}"""))
        // Leaving out "label" makes binding throw instead of filling in a default, so a payload
        // track must carry one.
        assertFailsWith<MismatchedInputException> {
            mapper.readValue<HiAnimeTrack>("""{"file":"f","kind":"captions","default":true}""")
        }
    }
}
