package u8

import kotlinx.serialization.json.JsonBuilder

/** explicitNulls */
var JsonBuilder.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }

/** ignoreUnknownKeys */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
