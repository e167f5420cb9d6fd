/*
 * Groups a list of MiruroSource entries with one separate download string.
 */
package com.elvarex.cloudxtream.vodproviders

data class MiruroanimeGogo(
        val sources: List<MiruroSource>,
        val download: String
)
