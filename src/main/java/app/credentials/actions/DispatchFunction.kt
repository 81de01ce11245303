/*
 * Bundles many small callbacks into one function object: the integer kind fixed at construction
 * picks a branch, and each call casts the first and second values and the argument p1 to the types
 * that branch expects. The branches forward credential sign-in results, draw bars, outlines and
 * paths, write Compose state, build a text context menu, register transitions and animations, and
 * shut down a Recomposer. A value of the wrong type for the chosen kind fails with
 * ClassCastException. Kind 23 creates a kind 24 instance for its draw step, and the private
 * helpers pack two floats into the Long layout read through Size.packedValue and drawScope.size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.credentials.actions

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.core.util.Consumer
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import animation.EmptyEffectResult
import animation.TimelineLaunch
import app.core.AppContext
import app.api.FileNameComparator
import app.api.JsonFileFilter
import app.suspend.SwitchingSuspendLambda
import app.ui.AppColors
import com.google.android.gms.auth.api.identity.BeginSignInResult
import geometry.OffsetUtils
import gestures.ScreenState
import graphics.ColorValue
import graphics.GradientBrush
import holders.ListHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import modifier.LayoutModifier
import app.credentials.actions.ProfileAction
import androidx.compose.foundation.text.selection.Selectable as ProfileEntry
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl as ProfileIndex
import androidx.compose.foundation.text.selection.Selection as ProfileItem
import app.credentials.actions.ProfileMenuItem
import app.credentials.actions.ProfileOps
import androidx.compose.foundation.text.modifiers.StaticTextSelectionParams as ProfileRecord
import androidx.compose.foundation.text.selection.SelectionManager as ProfileSource
import tasks.CallbackRunnable
import androidx.compose.ui.graphics.drawOutline
import contextmenu.items
import drawing.drawLine
import drawing.drawRoundRect
import drawing.toPx
import gestures.onDelta
import gestures.value
import layout.onDraw
import runtime.update
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.math.abs

// Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * Reads back the high 32 bits as a float, so packFloats(1f, 2f) gives 0x3F80000040000000 and
 * unpackX returns 1f.
 */
private fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * The mask keeps only the low 32 bits, which packFloats wrote without sign extension, so a
 * negative y such as -1f comes back unchanged.
 */
private fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

/**
 * Function object whose [kind] selects one of several actions; [first] and [second]
 * hold the values that action works on.
 */
class DispatchFunction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    constructor(unused: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 28 have their own branches, and any other value, negative ones included,
        // falls through to the Recomposer shutdown in else.
        when (kind) {
            0 -> {
                // Removes the key from the holder's key set, then returns an EffectResult tagged 0
                // that carries the same holder and key.
                val holder = first as LazySaveableStateHolder
                val key = second
                holder.keys.remove(key)
                return EffectResult(0, holder, key)
            }
            // p1 is the restored map of saved values, and a new LazySaveableStateHolder is built
            // from it together with the registry and the wrapped holder.
            1 -> {
                val store = first as SaveableStateRegistry
                val value = second as SaveableStateHolder
                val restored = p1 as Map<String, List<Any?>>
                return LazySaveableStateHolder(store, restored, value)
            }
            2 -> {
                // Hands the cancellation signal, the controller and the begin-sign-in result to
                // the controller's static f; nothing is returned but Unit.
                CredentialProviderBeginSignInController.f(
                    first as CancellationSignal,
                    second as CredentialProviderBeginSignInController,
                    p1 as BeginSignInResult
                )
                return Unit
            }
            3 -> {
                // Same pattern as kind 2, for the sign-in intent controller with a PendingIntent
                // as p1.
                CredentialProviderGetSignInIntentController.f(
                    first as CancellationSignal,
                    second as CredentialProviderGetSignInIntentController,
                    p1 as PendingIntent
                )
                return Unit
            }
            4 -> {
                val executor = first as Executor
                val callback = second as CredentialManagerCallback<Any?, GetCredentialException>
                val error = p1 as GetCredentialException
                // The error is delivered through a CallbackRunnable run by the given executor, so
                // the callback fires on whatever thread that executor uses, not on the caller's.
                executor.execute(CallbackRunnable(callback, error, 0))
                return Unit
            }
            5 -> {
                val state = first as MutableState<Any?>
                val dispatcher = second as MutableInteractionSource
                // No state is touched here; the result only pairs the state and the interaction
                // source under tag 1.
                return EffectResult(1, state, dispatcher)
            }
            6 -> {
                // A null progress draws only a faint bar, and a non-null one also draws the
                // position indicator; position is read as a fraction of the width.
                val progress = first as Float?
                val position = second as State<Float>
                val drawScope = p1 as DrawScope
                val barHeight = drawScope.toPx(8f)
                // top is the space left above a bar at the bottom, and halving it centers the bar
                // vertically: with a height of 40 and a barHeight of 8, top is 32 and the bar
                // spans 16 to 24.
                val top = unpackY(drawScope.size) - barHeight
                // The 2f serves both as a divisor (centering and the corner radius) and, through
                // toPx, as the side margin that clamps the indicator.
                val half = 2f
                val colors = listOf(
                    ColorValue(AppColors.gradientStart),
                    ColorValue(AppColors.gradientMiddle),
                    ColorValue(AppColors.gradientEnd)
                )
                // The end point has an infinite x, so the gradient runs horizontally from the left
                // edge out to the full drawn width.
                val gradient = GradientBrush(
                    colors,
                    packFloats(0.0f, 0.0f),
                    packFloats(Float.POSITIVE_INFINITY, 0.0f)
                )
                val topLeft = packFloats(0.0f, top / half)
                val barSize = packFloats(unpackX(drawScope.size), barHeight)
                val radius = barHeight / half
                // The last argument is 0.25f without progress and 1.0f with it, which dims the bar
                // when there is no progress value.
                drawScope.drawRoundRect(
                    gradient,
                    topLeft,
                    barSize,
                    packFloats(radius, radius),
                    if (progress == null) 0.25f else 1.0f
                )
                if (progress != null) {
                    val width = unpackX(drawScope.size)
                    // The indicator x is position times width, held inside toPx(2) from either
                    // edge: with a width of 300 and position 0.5, x is 150, while position 1.0
                    // stops at 300 minus toPx(2).
                    val x = AppContext.clamp(
                        (position.value as Number).toFloat() * width,
                        drawScope.toPx(half),
                        unpackX(drawScope.size) - drawScope.toPx(half)
                    )
                    val height = unpackY(drawScope.size)
                    // The indicator is a vertical line spanning the full height at x.
                    drawScope.drawLine(
                        AppColors.indicator,
                        packFloats(x, 0.0f),
                        packFloats(x, height),
                        drawScope.toPx(4f)
                    )
                }
                return Unit
            }
            7 -> {
                val transform = first as (Any?) -> Any?
                val state = second as MutableState<Any?>
                val text = p1 as String
                // The transform's result must be a String, or the cast throws before the state is
                // written.
                state.value = transform(text) as String
                return Unit
            }
            8 -> {
                val context = first as Context
                val state = second as MutableState<Any?>
                val enabled = p1 as Boolean
                // The in-memory state is set first, then the "crash_reports" flag is saved in the
                // private "app" preferences; apply() writes to disk asynchronously.
                state.value = enabled
                AppContext.ctx.getSharedPreferences("app", 0).edit().putBoolean("crash_reports", enabled).apply()
                // Turning crash reports off also deletes the stored crash files.
                if (!enabled) {
                    // listFiles returns null when the crashes folder does not exist, and orEmpty
                    // turns that into no deletions; only files accepted by JsonFileFilter are
                    // removed, in FileNameComparator order.
                    File(context.filesDir, "crashes").listFiles(JsonFileFilter())
                        ?.sortedWith(FileNameComparator())
                        .orEmpty()
                        .forEach { it.delete() }
                }
                return Unit
            }
            9 -> {
                val holder = first as HandlerContext
                val callback = second as Runnable
                // Drops any pending posts of this Runnable from the handler's queue.
                holder.handler.removeCallbacks(callback)
                return Unit
            }
            10 -> {
                val clipboard = first as SelectionManager
                val item = second as ProfileItem
                val record = p1 as ProfileRecord
                // Selects the whole text of the record, from offset 0 to the length of its
                // laid-out text.
                ProfileOps.select(clipboard, item, record, 0, record.layout.layoutInput.text.text.length)
                return Unit
            }
            11 -> {
                val scope = first as CoroutineScope
                val sync = second as MutableInteractionSource
                val label = p1 as Interaction
                // UNDISPATCHED starts the lambda on the caller's thread right away, running until
                // its first suspension before the scope's dispatcher takes over.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SwitchingSuspendLambda(sync, label, null, 19)
                )
                return Unit
            }
            12 -> {
                val source = first as ProfileSource
                val callback = second as (Any?) -> Any?
                val item = p1 as ProfileItem
                // The selection source is updated before the callback runs, so the callback sees
                // the updated state.
                source.updateItem(item)
                callback(item)
                return Unit
            }
            13 -> {
                val source = first as ProfileSource
                val context = second as Context
                val holder = p1 as TextContextMenuBuilderScope
                // The copy and select-all items sit between two separators: one added here and one
                // at the end.
                holder.separator()
                val host = holder.items
                // A copy item is added only when the current selection is non-empty, labeled with
                // the platform's copy string and icon.
                val canCopy = source.isNonEmptySelection()
                val copyAction = ProfileAction(source, 5)
                val resources = context.resources
                val copyItem = ProfileMenuItem(copyAction, null, 0)
                if (canCopy) {
                    val label = resources.getString(android.R.string.copy)
                    host.add(TextContextMenuItem(TextContextMenuKeys.CopyKey, label, android.R.attr.actionModeCopyDrawable, copyItem))
                }
                val index: ProfileIndex = source.index
                // Entries come in the order produced by sorting against the container coordinates.
                val entries = index.sort(source.requireContainerCoordinates())
                // Everything counts as selected when each non-empty entry is fully covered.
                var allSelected = true
                if (entries.isNotEmpty()) {
                    val size = entries.size
                    for (i in 0 until size) {
                        // Entries with empty text are skipped, and an empty entry list leaves
                        // allSelected true, so no select-all item is offered.
                        val entry = entries[i] as ProfileEntry
                        val label = entry.getText()
                        if (label.text.length != 0) {
                            val item = index.selections().get(entry.id) as ProfileItem?
                            if (item == null || abs(item.start.offset - item.end.offset) != label.text.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val selectAllAction = ProfileAction(source, 6)
                val dismissAction = ProfileAction(source, 7)
                val resources1 = context.resources
                // This menu item is built from the dismiss and select-all actions and is added
                // only while something is left unselected.
                val selectAllItem = ProfileMenuItem(dismissAction, selectAllAction, 0)
                if (!allSelected) {
                    val label = resources1.getString(android.R.string.selectAll)
                    host.add(
                        TextContextMenuItem(TextContextMenuKeys.SelectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllItem)
                    )
                }
                holder.separator()
                return Unit
            }
            14 -> {
                val group = first as InfiniteTransition
                val item = second as InfiniteTransition.TransitionAnimationState<*, *>
                // Adding the animation and setting refreshChildNeeded go together, so the
                // transition knows its child list changed; the EffectResult under tag 4 carries
                // the pair.
                group._animations.add(item)
                group.refreshChildNeeded = true
                return EffectResult(4, group, item)
            }
            15 -> {
                val scope = first as CoroutineScope
                val timeline = second as Transition<Any?>
                // The timeline coroutine starts undispatched on the caller's thread, and an
                // EmptyEffectResult is returned in place of a tagged one.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = TimelineLaunch(timeline, null))
                return EmptyEffectResult()
            }
            16 -> {
                val parent = first as Transition<Any?>
                val child = second as Transition<Any?>
                // Registers child under parent, then returns the pair under tag 5.
                parent._transitions.add(child)
                return EffectResult(5, parent, child)
            }
            17 -> {
                val timeline = first as Transition<Any?>
                val entry = second as Transition<Any?>.DeferredAnimation<*, *>
                // Only wraps the deferred animation with its transition under tag 6; nothing is
                // added here.
                return EffectResult(6, timeline, entry)
            }
            18 -> {
                val timeline = first as Transition<Any?>
                val animation = second as Transition<Any?>.TransitionAnimationState<*, *>
                // Adds the animation to the transition, then returns the pair under tag 7.
                timeline.addAnimation(animation)
                return EffectResult(7, timeline, animation)
            }
            19 -> {
                val path = first as Path
                val brush = second as Brush
                val target = p1 as ContentDrawScope
                // The content is drawn first, so the path is painted on top of it.
                target.drawContent()
                target.drawPath(path, brush)
                return Unit
            }
            20 -> {
                val painter = first as Outline.Generic
                val brush = second as Brush
                val target = p1 as ContentDrawScope
                target.drawContent()
                // Same as kind 19, but the path comes from a generic outline.
                target.drawPath(painter.path, brush)
                return Unit
            }
            21 -> {
                val dispatcher = first as MutableInteractionSource
                val listener = second as Interaction
                // tryEmit does not suspend, and its Boolean result is not used.
                dispatcher.tryEmit(listener)
                return Unit
            }
            22 -> {
                val scale = first as State<Float>
                val sizeState = second as MutableState<Any?>
                val size = p1 as Size
                val factor = (scale.value as Number).toFloat()
                // Both dimensions are scaled by the current factor: a size of 100 by 50 with a
                // scale of 1.5 becomes 150 by 75.
                val width = unpackX(size.packedValue) * factor
                val height = unpackY(size.packedValue) * factor
                // The state is written only when a dimension actually differs, which avoids state
                // writes when nothing changed.
                if (unpackX((sizeState.value as Size).packedValue) != width ||
                    unpackY((sizeState.value as Size).packedValue) != height
                ) {
                    sizeState.value = Size(packFloats(width, height))
                }
                return Unit
            }
            23 -> {
                val shape = first as Shape
                val fill = second as ColorProducer
                val scope = p1 as CacheDrawScope
                // The outline is built from the cache's size, layout direction and density (the
                // scope itself), so it is rebuilt only when the cache is invalidated.
                val outline = shape.createOutline(scope.cacheParams.size, scope.cacheParams.layoutDirection, scope)
                val draw = DispatchFunction(24, outline, fill)
                // The draw step is a kind 24 instance that reads the color at each draw, so a
                // color change does not rebuild the outline.
                return scope.onDraw(LayoutModifier(12, draw))
            }
            24 -> {
                val outline = first as Outline
                val fill = second as ColorProducer
                (p1 as DrawScope).drawOutline(outline, fill.invoke())
                return Unit
            }
            25 -> {
                val holder = first as ListHolder
                val source = second as Any
                (holder.items as MutableList<Any?>).remove(source)
                return Unit
            }
            26 -> {
                val limits = first as NestedScrollScope
                val limit = second as ScrollingLogic
                val offset = (p1 as DragEvent.DragDelta).value
                // For a horizontal scroll the delta is copied with variant 1 and 0.0f, and for any
                // other orientation with variant 2 and 0.0f, before it is passed to onDelta with
                // 1.
                limits.onDelta(
                    1,
                    if (limit.orientation == Orientation.Horizontal) OffsetUtils.copy(offset, 0.0f, 1)
                    else OffsetUtils.copy(offset, 0.0f, 2)
                )
                return Unit
            }
            27 -> {
                val state = first as ScreenState
                val callback = second as (Any?) -> Any?
                val pending = state.pendingDelta
                // The pending delta is cleared before the callback, so each accumulated amount is
                // handed over once: a pending 12f reaches the callback and the state holds 0.
                state.pendingDelta = 0.0f
                callback(pending)
                return Unit
            }
            28 -> {
                val holder = first as MutableState<Any?>
                val consumer = second as Consumer<Any?>?
                holder.update(p1)
                consumer?.accept(p1)
                return Unit
            }
            else -> {
                val recomposer = first as Recomposer
                var cause = second as Throwable?
                var error = p1 as Throwable?
                synchronized(recomposer.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation error is discarded, and any other error is kept as a
                            // suppressed exception on the existing cause rather than replacing it.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause!!.addSuppressed(error!!)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // With no cause, closeCause ends up null and the state still moves to
                    // ShutDown.
                    recomposer.closeCause = cause
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }
        }
    }
}
