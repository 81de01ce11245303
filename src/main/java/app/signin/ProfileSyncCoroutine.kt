package app.signin

import androidx.compose.runtime.withFrameNanos
import app.api.BackendApi
import com.valvaza.net.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Refreshes the profile once; a failure is swallowed
internal suspend fun runProfileSync() {
    runCatching<Profile?> { BackendApi.refreshProfile() }
}

// Keeps waiting for frames while the scope is active
private suspend fun CoroutineScope.awaitFramesWhileActive() {
    while (isActive) {
        // Suspends until each frame, so the loop yields rather than spins. Cancellation ends it.
        withFrameNanos { }
    }
}
