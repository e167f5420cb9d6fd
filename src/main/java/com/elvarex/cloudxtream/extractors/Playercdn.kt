/*
 * Reuses AbyssCdn extraction unchanged, under its own name and the player-cdn.com mainUrl.
 */
package com.elvarex.cloudxtream.extractors

class Playercdn: AbyssCdn() {
    override val name = "Playercdn"
    override val mainUrl = "https://player-cdn.com"
}
