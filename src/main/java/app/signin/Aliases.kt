package app.signin

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer

/*
 * CredentialActionHandler 12 and 25-29 restart zero-argument app composables, called (changed, composer) as the first
 * commit calls Screens.ChartScreen and TipsScreen, the only zero-argument composables the app holds: 25 and 29 are
 * taken as those two (the kinds follow the names). The tree holds no composable for 12 and 26-28.
 */
val RestoreSigninRoute = Screens::ChartScreen
val CreateAccountRoute = Screens::TipsScreen
fun RosterCandidate(changed: Int, composer: Composer): Unit = throw IllegalStateException("CredentialActionHandler 12: no such composable")
fun RequestSigninRoute(changed: Int, composer: Composer): Unit = throw IllegalStateException("CredentialActionHandler 26: no such composable")
fun RequestRestoreRoute(changed: Int, composer: Composer): Unit = throw IllegalStateException("CredentialActionHandler 27: no such composable")
fun TwoFactorRoute(changed: Int, composer: Composer): Unit = throw IllegalStateException("CredentialActionHandler 28: no such composable")

/** Icon(painter, modifier) in the painter's own colours (the Google "G"). */
@androidx.compose.runtime.Composable
fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, modifier: androidx.compose.ui.Modifier) =
    androidx.compose.material3.Icon(painter, null, modifier, androidx.compose.ui.graphics.Color.Unspecified)

/** IconWithText for a painter (ErrorMessageContent), the tint a packed colour */
@androidx.compose.runtime.Composable
fun IconWithText(icon: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, tint: Long, iconSize: androidx.compose.ui.unit.Dp) =
    androidx.compose.material3.Icon(icon, contentDescription, androidx.compose.ui.Modifier.size(iconSize), androidx.compose.ui.graphics.Color(tint.toULong()))
