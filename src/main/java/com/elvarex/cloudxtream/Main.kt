package com.elvarex.cloudxtream

import com.elvarex.cloudxtream.extractors.AbyssCdn
import com.elvarex.cloudxtream.extractors.Abyssto
import com.elvarex.cloudxtream.extractors.Playercdn
import com.elvarex.cloudxtream.extractors.Shortink
import kotlinx.coroutines.runBlocking

/** Does the host program's part: runs the extractor named by args[0] on the embed URL args[1]. */
fun main(args: Array<String>) {
    val extractor = listOf(AbyssCdn(), Abyssto(), Playercdn(), Shortink()).first { it.javaClass.simpleName == args[0] }
    runBlocking { extractor.getUrl(args[1], null, { println(it) }, { println(it) }) }
}
