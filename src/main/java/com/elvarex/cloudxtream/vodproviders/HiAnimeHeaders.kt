/*
 * Holds one header value, read from the JSON key Referer.
 */
package com.elvarex.cloudxtream.vodproviders

import com.fasterxml.jackson.annotation.JsonProperty

data class HiAnimeHeaders(
    @JsonProperty("Referer") val referer: String
)
