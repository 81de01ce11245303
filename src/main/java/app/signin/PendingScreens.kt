// Temporary: the lead deletes this file when issues 10-12 merge
package app.signin

import androidx.compose.material3.Text
import v0.callComposable

/** Friends tab placeholder (issue 10). */
fun Screens.LimitScreen(count: Int, onOpenSettings: () -> Unit, onOpenSignIn: () -> Unit, composer: v0.r_2, changed: Int) =
    composer.callComposable { Text("LimitScreen") }

/** Settings placeholder (issue 11). */
fun Screens.SettingsScreen(count: Int, onClose: () -> Unit, onOpenSignIn: () -> Unit, onOpenDisclosure: () -> Unit, composer: v0.r_2, changed: Int) =
    composer.callComposable { Text("SettingsScreen") }

/** Sign-in placeholder (issue 12). */
fun Screens.SignInScreen(onBack: () -> Unit, onSignedIn: (Any?) -> Any?, composer: v0.r_2, changed: Int) =
    composer.callComposable { Text("SignInScreen") }
