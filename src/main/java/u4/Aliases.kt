package u4

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executor

/** androidx.profileinstaller's ProfileInstaller (writeProfile and its silent diagnostics). */
object d_2 {
    @JvmField val a = object : ProfileInstaller.DiagnosticsCallback {
        override fun onDiagnosticReceived(code: Int, data: Any?) {}
        override fun onResultReceived(code: Int, data: Any?) {}
    }

    // The public writeProfile never forces the write; the only caller passes false.
    @JvmStatic fun t(context: Context, executor: Executor, diagnostics: ProfileInstaller.DiagnosticsCallback, force: Boolean) =
        ProfileInstaller.writeProfile(context, executor, diagnostics)
}
