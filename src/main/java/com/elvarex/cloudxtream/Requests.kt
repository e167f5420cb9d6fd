package com.elvarex.cloudxtream

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.Base64

data class SubtitleFile(val lang: String, val url: String)

fun base64Decode(string: String): String = String(Base64.getDecoder().decode(string))

/** The program's HTTP client: fetches a page with jsoup, sending the referer. */
class Requests {
    fun get(url: String, referer: String) = Response(Jsoup.connect(url).referrer(referer).get())
}

class Response(val document: Document)

val app = Requests()
