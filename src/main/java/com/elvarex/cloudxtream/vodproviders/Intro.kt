/*
 * Holds an intro span as start and end Long values, compared by value.
 */
package com.elvarex.cloudxtream.vodproviders

data class Intro(val start: Long, val end: Long)
