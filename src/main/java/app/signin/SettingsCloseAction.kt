package app.signin

import androidx.compose.runtime.MutableState

private class SettingsCloseAction(
    private val bucketSelection: MutableState<String>,
    private val showHistory: MutableState<Boolean>,
    private val eventStore: MutableState<EventDiff?>,
) {
    operator fun invoke() {
        // The state holders are passed as they are, not their current values.
        NavigationActions.close(bucketSelection, showHistory, eventStore)
    }
}
