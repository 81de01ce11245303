/*
 * Composable that places one of four sign-in panels in a full-width, scrollable, centred column
 * with 16dp spacing.
 */
package app.signin

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Animated panel content with a shared scrollable vertical layout; [state] selects the panel. */
@Composable
internal fun AnimatedPanelContent(
    state: Int,
    context: Context,
    showDetails: Boolean,
    signingIn: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(top = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 0 loading, 1 details, 2 error; any other value, including negatives, shows the summary.
        // Only the summary receives showDetails and signingIn. Reading signingIn.value here makes
        // this composable recompose when it changes.
        when (state) {
            0 -> LoadingPanel()
            1 -> DetailsPanel(context)
            2 -> ErrorPanel()
            else -> SummaryPanel(showDetails, signingIn.value, context)
        }
    }
}
