package app.credentials.actions

import app.surface.SurfaceRule

/** A set of surface rules indexed by package name. */
class RulesState(val rules: List<SurfaceRule>) {
    val map: Map<String, SurfaceRule> = rules.flatMap { rule -> rule.packages.map { it to rule } }.toMap()
}
