/*
 * Holds an outro span as start and end Long values, compared by value.
 */
package com.elvarex.cloudxtream.vodproviders

data class Outro(val start: Long, val end: Long)
