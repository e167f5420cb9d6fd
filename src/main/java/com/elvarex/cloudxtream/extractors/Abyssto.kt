/*
 * Reuses AbyssCdn extraction unchanged, under its own name and the abyss.to mainUrl.
 */
package com.elvarex.cloudxtream.extractors

class Abyssto: AbyssCdn() {
    override val name = "Abyss•2"
    override val mainUrl = "https://abyss.to"
}
