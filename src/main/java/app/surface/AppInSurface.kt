/*
 * Wraps a SocialApp; toString renders it as InSurface(app=...).
 */
package app.surface

data class AppInSurface(
    val app: SocialApp
) {
    override fun toString(): String = "InSurface(app=$app)"
}
