/*
 * Creates a text classification session for a selection owner, stores it on the owner and returns
 * it. The widget type follows the owner's selected text type, and the session context carries the
 * app's package name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package g3

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import kotlin.coroutines.Continuation

/** PlatformSelectionBehaviorsImpl's session block (kind 1): a new text classification session, kept on the owner. */
internal class ClassificationSessionBlock(private val owner: PlatformSelectionBehaviorsImpl, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val context = owner.context
        // Only EditableText maps to the edit-text widget type; every other selectedTextType uses
        // the text-view type.
        val widget = if (owner.selectedTextType == SelectedTextType.EditableText) TextClassifier.WIDGET_TYPE_EDITTEXT else TextClassifier.WIDGET_TYPE_TEXTVIEW
        // The !! throws NullPointerException if the system returns no TextClassificationManager;
        // nothing is stored on the owner in that case.
        val session = context.getSystemService(TextClassificationManager::class.java)!!
            .createTextClassificationSession(TextClassificationContext.Builder(context.packageName, widget).build())
        // The owner keeps the session, so later code on the owner reaches the same session that
        // this block returns.
        owner.textClassificationSession = session
        return session
    }
}
