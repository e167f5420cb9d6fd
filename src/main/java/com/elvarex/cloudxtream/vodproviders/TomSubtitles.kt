/*
 * Holds one subtitle entry's file string and label, both reassignable.
 */
package com.elvarex.cloudxtream.vodproviders

data class TomSubtitles(var file: String, var label: String)
