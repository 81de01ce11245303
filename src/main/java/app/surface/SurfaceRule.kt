package app.surface

/**
 * One social app's detection rule: the packages that belong to it (so a repackaged build
 * counts as the same app) and an ordered list of known resource IDs of the app's reel
 * player/ViewPager. Empty [viewIds] is valid.
 */
data class SurfaceRule(
    val app: SocialApp,
    val packages: Set<String>,
    val viewIds: List<String>
)
