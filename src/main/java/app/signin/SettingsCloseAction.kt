/*
 * A no-argument function object that hands its three shared states to
 * NavigationActions.closeDialog on each call.
 */
package app.signin

import androidx.compose.runtime.MutableState

class SettingsCloseAction(
    private val bucketSelection: MutableState<String>,
    private val showHistory: MutableState<Boolean>,
    private val eventStore: MutableState<String>,
    unused: Int,
) : () -> Unit {
    override fun invoke() {
        NavigationActions.closeDialog(bucketSelection, showHistory, eventStore)
    }
}
