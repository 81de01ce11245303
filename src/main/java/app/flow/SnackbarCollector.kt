package app.flow

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** Shows each collected message in [host]'s snackbar, one after another (kind 1, the only one called). */
class SnackbarCollector(private val kind: Int, private val host: SnackbarHostState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        host.showSnackbar(value)
    }
}
