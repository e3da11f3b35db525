/*
 * Holds a URL and a title as a mutable, serializable pair.
 */
package com.tornevo.core.model

import java.io.Serializable

data class SimpleExoPlayerBundle(var url: String, var title: String) : Serializable
