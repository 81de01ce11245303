/*
 * Gives short names to Compose and Credential Manager internals: accessors and a setter on lazy
 * layout, selection and text types, context-menu actions on a SelectionManager, and reflective
 * calls into private success listeners of the Play Services credential controllers. The reflective
 * helpers look a method up by name on each call and invoke it statically. The name and parameter
 * list must therefore match the controller class at runtime. ProfileAction and ProfileMenuItem
 * build the lambdas a text context menu runs, and ProfileOps.select writes a new Selection back
 * through the manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.credentials.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.modifiers.StaticTextSelectionParams
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import java.util.concurrent.Executor

/** the node's (private) Interval.hasMoreContent(direction) */
internal fun LazyLayoutBeyondBoundsModifierNode.L0(interval: LazyLayoutBeyondBoundsInfo.Interval, direction: Int) =
    interval.hasMoreContent(BeyondBoundsLayout.LayoutDirection(direction))

/** LazySaveableStateHolder.previouslyComposedKeys */
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.foundation.lazy.layout.LazySaveableStateHolder.keys get() = previouslyComposedKeys as androidx.collection.MutableScatterSet<Any?>

/** unpackX / unpackY of a Size (DrawScope.size) */
internal fun unpackX(size: androidx.compose.ui.geometry.Size) = size.width
/**
 * The height half of a size: Size(40f, 20f) gives 20f, and unpackX gives 40f.
 */
internal fun unpackY(size: androidx.compose.ui.geometry.Size) = size.height

/** The BeginSignIn / GetSignInIntent controllers' success listeners (their private lambdas) */
internal fun androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController.Companion.f(
    signal: android.os.CancellationSignal?, controller: Any, result: Any): Any? = playListener(controller, "invokePlayServices\$lambda\$0", com.google.android.gms.auth.api.identity.BeginSignInResult::class.java, signal, result)
/**
 * Differs from the BeginSignIn listener only in the method's suffix and its result type, a
 * PendingIntent rather than a BeginSignInResult.
 */
internal fun androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController.Companion.f(
    signal: android.os.CancellationSignal?, controller: Any, result: Any): Any? = playListener(controller, "invokePlayServices\$lambda\$1", android.app.PendingIntent::class.java, signal, result)
/**
 * getDeclaredMethod matches exact parameter types (CancellationSignal, the controller's own class,
 * resultType), so any other signature throws NoSuchMethodException. isAccessible opens the private
 * method, and the null receiver in invoke requires the method to be static.
 */
private fun playListener(controller: Any, name: String, resultType: Class<*>, signal: android.os.CancellationSignal?, result: Any) =
    controller.javaClass.getDeclaredMethod(name, android.os.CancellationSignal::class.java, controller.javaClass, resultType)
        .apply { isAccessible = true }.invoke(null, signal, controller, result)

/** SelectionManager: selectionRegistrar, the selection setter */
internal val SelectionManager.index get() = selectionRegistrar
/**
 * Assigns through the manager's own selection setter; it accepts null.
 */
internal fun SelectionManager.updateItem(selection: Selection?) { this.selection = selection }
/** SelectionRegistrarImpl.subselections */
internal fun SelectionRegistrarImpl.selections() = subselections
/** Selectable.selectableId */
internal val Selectable.id get() = selectableId
/** StaticTextSelectionParams.textLayoutResult */
internal val StaticTextSelectionParams.layout get() = textLayoutResult!!

/** The text context menu's actions on the SelectionManager: 5 copy, 6 select all, else close the menu (onRelease). */
@Suppress("FunctionName")
fun ProfileAction(manager: SelectionManager, kind: Int): () -> Unit = {
    when (kind) { 5 -> manager.copy(); 6 -> manager.selectAll(); else -> manager.onRelease() }
}

/** A menu item's click: runs [second] (if any), then [first], then closes the menu session. */
@Suppress("FunctionName")
fun ProfileMenuItem(first: () -> Unit, second: (() -> Unit)?, kind: Int): TextContextMenuSession.() -> Unit = {
    second?.invoke(); first(); close()
}

/**
 * Declared with JvmStatic so Java callers can reach select without going through INSTANCE.
 */
object ProfileOps {
    /** Selects [start, end) of the text in [params] through the manager's selection. */
    @JvmStatic fun select(manager: SelectionManager, selection: Selection, params: StaticTextSelectionParams, start: Int, end: Int) {
        // Only the two offsets change; each anchor keeps its other fields from the given
        // selection, so start 2 and end 5 give anchors at 2 and 5 on the same selectables.
        manager.updateItem(selection.copy(start = selection.start.copy(offset = start), end = selection.end.copy(offset = end)))
    }
}

/** GetCredentialController's pending-handle listener (its private lambda) */
internal fun GetCredentialController.Companion.f(signal: android.os.CancellationSignal, controller: GetCredentialController,
    executor: Executor, callback: CredentialManagerCallback<*, *>, handle: PendingGetCredentialHandle): Any? =
    GetCredentialController::class.java.declaredMethods.first { it.name == "invokePlayServices\$lambda\$0" }.apply { isAccessible = true }
        .invoke(null, signal, controller, executor, callback, handle)

/** The three strings joined (a lowered string template) */
object q_2 { @JvmStatic fun l(a: String?, b: String?, c: String?) = "$a$b$c" }
