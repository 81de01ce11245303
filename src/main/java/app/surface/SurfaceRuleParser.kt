package app.surface

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * Parses and validates custom social-surface rule JSON. The value is a small JSON object:
 *
 * ```json
 * {"version":1,"rules":[
 *   {"app":"INSTAGRAM","packages":["com.instagram.android"],"view_ids":["clips_viewer_view_pager"]},
 *   {"app":"YOUTUBE","packages":["com.google.android.youtube","app.revanced.android.youtube"],
 *    "view_ids":["reel_recycler","reel_watch_player_pager"]}
 * ]}
 * ```
 *
 * Strict: anything malformed, oversized, or using an unknown app name rejects the WHOLE
 * document (returns null). Only known [SocialApp] names are accepted.
 */
object SurfaceRuleParser {

    // Conservative shapes: package names are dotted identifiers; view-ID "names" are
    // letter/digit/underscore/dot/colon/slash tokens. Anything else is rejected outright.
    val packageNamePattern = Regex("^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+$")
    val viewIdPattern = Regex("^[A-Za-z0-9_.:/]+$")

    fun parse(json: String): ArrayList<SurfaceRule>? {
        // Malformed JSON text and a non-object root both return null.
        val root = runCatching { Json.parseToJsonElement(json) }.getOrNull() as? JsonObject ?: return null
        // intOrNull also accepts a numeric string, so "1" passes as version 1.
        val version = (root["version"] as? JsonPrimitive)?.intOrNull ?: return null
        if (version != 1) return null
        val rules = root["rules"] as? JsonArray
        // Rules must be a non-empty array of at most 32 entries.
        if (rules.isNullOrEmpty() || rules.size > 32) return null
        // Reject a document that lists the same app twice or the same package in more than one place.
        val seenApps = HashSet<SocialApp>()
        val seenPackages = HashSet<String>()
        // A bare return inside these lambdas exits parse with null and discards every rule already
        // read.
        return ArrayList(rules.map { element ->
            val obj = element as? JsonObject ?: return null
            val appName = (obj["app"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return null
            val app = SocialApp.entries.firstOrNull { it.name == appName } ?: return null
            if (!seenApps.add(app)) return null
            val packages = parseStringList(obj["packages"], packageNamePattern)
            if (packages.isNullOrEmpty()) return null
            for (pkg in packages) if (!seenPackages.add(pkg)) return null
            // If view_ids is absent, the rule has none; if it is present but invalid, the whole
            // document is rejected.
            val viewIds = obj["view_ids"]?.let { parseStringList(it, viewIdPattern) ?: return null } ?: emptyList()
            SurfaceRule(app, packages.toSet(), viewIds)
        })
    }

    /**
     * Returns null for a non-array, over 32 items, or any non-string, blank, over-200-char or
     * mismatching entry.
     */
    fun parseStringList(array: JsonElement?, pattern: Regex): ArrayList<String>? {
        val items = array as? JsonArray ?: return null
        if (items.size > 32) return null
        return ArrayList(items.map { item ->
            val value = (item as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return null
            // The length and pattern checks see the trimmed value, so surrounding spaces are
            // allowed.
            val trimmed = value.trim()
            if (trimmed.isEmpty() || trimmed.length > 200 || !pattern.matches(trimmed)) return null
            trimmed
        })
    }
}
