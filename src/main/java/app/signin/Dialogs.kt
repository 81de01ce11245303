package app.signin

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.scrollcount.UpdateInfo
import app.ui.TextStyles
import v0.callComposable

/** Dialogs: the update offer and a yes/no confirmation. */
object Dialogs {
    /** Offers an update: "Later" dismisses it, "Update" starts it. */
    @JvmStatic fun UpdateOffer(info: UpdateInfo, onDismiss: () -> Any?, onUpdate: () -> Any?, composer: Composer, changed: Int) = composer.callComposable {
        AlertDialog({ onDismiss() },
            confirmButton = { TextButton({ onUpdate() }) { Text("Update", style = TextStyles.Label) } },
            dismissButton = { TextButton({ onDismiss() }) { Text("Later", style = TextStyles.Label) } },
            title = { Text("Update available", style = TextStyles.LabelMuted) },
            text = { Text("Version ${info.name} is ready to download.", style = TextStyles.Display) })
    }

    /** Asks to confirm [message]: "Yes" confirms, "Cancel" or a tap outside dismisses. */
    @JvmStatic fun Confirmation(message: String, onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) = composer.callComposable {
        AlertDialog({ onDismiss() },
            confirmButton = { TextButton({ onConfirm() }) { Text("Yes", style = TextStyles.Label) } },
            dismissButton = { TextButton({ onDismiss() }) { Text("Cancel", style = TextStyles.Label) } },
            text = { Text(message, style = TextStyles.Display) })
    }
}
