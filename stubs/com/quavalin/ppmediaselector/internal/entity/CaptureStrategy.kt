/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: where a photo taken from the picker would be stored (public or app storage, and the
 * FileProvider authority).
 */
package com.quavalin.ppmediaselector.internal.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)
