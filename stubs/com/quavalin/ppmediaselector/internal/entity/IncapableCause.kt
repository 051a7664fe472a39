/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: why a filter refused an item.
 */
package com.quavalin.ppmediaselector.internal.entity

class IncapableCause(val message: String)
