/*
 * Carries an app with index and videos integers; toString renders Counted(...).
 */
package app.surface

data class VideoCount(
    val app: SocialApp,
    val index: Int,
    val videos: Int
) {
    override fun toString(): String = "Counted(app=$app, index=$index, videos=$videos)"
}
