package n0

import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

typealias g_2 = PlatformTextInputSession

/** Merged suspend lambda of foundation's text input session (library-internal; the library runs its own copy): holds the session open. */
class f_2(private val session: PlatformTextInputSession, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { awaitCancellation() }
}
