/*
 * Registers short.ink under AbyssCdn, whose getUrl rewrites that host to abysscdn.com.
 */
package com.elvarex.cloudxtream.extractors

class Shortink: AbyssCdn() {
    override val name = "Shortink"
    override val mainUrl = "https://short.ink"
}
