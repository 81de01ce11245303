package app.surface

import app.credentials.actions.RulesState

/**
 * Holds the active surface rules. Built-in defaults ship with the app; [setRules] applies
 * overrides — a built-in app listed there gets the override's rule, apps not listed keep
 * their defaults.
 */
object SurfaceRules {

    /**
     * No package appears in more than one rule, which setRules requires of every merged set.
     */
    val builtInRules = listOf(
        SurfaceRule(
            app = SocialApp.INSTAGRAM,
            packages = setOf("com.instagram.android"),
            viewIds = listOf("clips_viewer_view_pager", "clips_viewer_pager", "clips_tab_viewer_pager")
        ),
        SurfaceRule(
            app = SocialApp.YOUTUBE,
            // Stock, ReVanced, and ReVanced Extended package variants.
            packages = setOf("com.google.android.youtube", "app.revanced.android.youtube", "app.rvx.android.youtube"),
            viewIds = listOf("reel_recycler", "reel_watch_player_pager")
        ),
        SurfaceRule(
            app = SocialApp.TIKTOK,
            // TikTok / TikTok Intl / TikTok Lite.
            packages = setOf("com.zhiliaoapp.musically", "com.ss.android.ugc.trill", "com.zhiliaoapp.musically.go"),
            viewIds = emptyList()
        ),
        SurfaceRule(
            app = SocialApp.FACEBOOK,
            // Facebook + Facebook Lite.
            packages = setOf("com.facebook.katana", "com.facebook.lite"),
            viewIds = emptyList()
        ),
        SurfaceRule(
            app = SocialApp.SNAPCHAT,
            packages = setOf("com.snapchat.android"),
            viewIds = emptyList()
        )
    )

    /** The active rules, swapped wholesale by [setRules]. */
    @Volatile
    var rulesState: RulesState = RulesState(builtInRules)
        private set

    /** Looks up the rule that owns [packageName] in the active package index. */
    fun findRule(packageName: String): SurfaceRule? = rulesState.map[packageName]

    /**
     * Applies rule overrides on top of the built-in defaults. Null or empty input restores the
     * defaults. Each built-in app takes the last override listed for it; overrides for apps
     * without a built-in rule are ignored. If the merged rules claim any package more than once,
     * the defaults are used instead.
     */
    fun setRules(custom: List<SurfaceRule>?) {
        var next = builtInRules
        if (!custom.isNullOrEmpty()) {
            val byApp = custom.associateBy { it.app }
            // Order and app set come from builtInRules; a custom rule for an app without a
            // built-in rule is dropped.
            val merged = builtInRules.map { byApp[it.app] ?: it }
            val allPackages = merged.flatMap { it.packages }
            // One clash rejects every override. A custom YOUTUBE rule claiming
            // com.instagram.android leaves all apps on defaults.
            if (allPackages.size == allPackages.toSet().size) next = merged
        }
        // One volatile write replaces the whole index, so readers see either the old rules or the
        // new ones, never a mix.
        rulesState = RulesState(next)
    }
}
