@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)
package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.monotonicFrameClock

fun Composer.R(changed: Int, execute: Boolean): Boolean = shouldExecute(execute, changed)

object n_2 { @JvmField val a: Any = Composer.Empty }

object b_2 {
    @JvmStatic fun q(value: Any?) = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun w(changed: Int): Int = androidx.compose.runtime.updateChangedFlags(changed)
    /** CoroutineContext.monotonicFrameClock */
    @JvmStatic fun o(context: kotlin.coroutines.CoroutineContext) = context.monotonicFrameClock
    /** Updater(composer).set(value, block): a node setter of an inlined layout */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> u(value: T, composer: Composer, block: Any) =
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(value, block as androidx.compose.ui.node.ComposeUiNode.(T) -> Unit)
    /** LaunchedEffect(key, block), with the caller's composer */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(key: Any?, composer: Composer, block: Any) =
        composer.callComposable { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}

/** Runs a real composable from lowered code with this composer (see README "lowered code -> a real composable"). */
@Suppress("UNCHECKED_CAST")
fun Composer.callComposable(content: @androidx.compose.runtime.Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(this, 1)

/** RecomposeScopeImpl.owner and RecomposeScopeOwner.invalidate(scope, instance) */
internal val androidx.compose.runtime.RecomposeScopeImpl.a get() = owner
internal fun androidx.compose.runtime.RecomposeScopeOwner.s(scope: androidx.compose.runtime.RecomposeScopeImpl, instance: Any?) = invalidate(scope, instance)

/** Recomposer.Companion.removeRunning (private) */
internal object s0_2 {
    @JvmStatic fun b(info: Any) = androidx.compose.runtime.Recomposer.Companion.removeRunning(info as androidx.compose.runtime.Recomposer.RecomposerInfoImpl)
}
internal typealias m0_2 = androidx.compose.runtime.Invalidation

/** Invalidation.location */
internal val androidx.compose.runtime.Invalidation.b get() = location

/** MonotonicFrameClock.withFrameNanos(onFrame) */
suspend fun <R> androidx.compose.runtime.MonotonicFrameClock.u(onFrame: (Long) -> R) = withFrameNanos(onFrame)

/** IntState.intValue */
fun androidx.compose.runtime.IntState.h() = intValue
/** mutableIntStateOf's state (ParcelableSnapshotMutableIntState, not visible outside Compose) under its interface. */
typealias b1_2 = androidx.compose.runtime.MutableIntState
fun b1_2(value: Int): b1_2 = androidx.compose.runtime.mutableIntStateOf(value)
/** MutableIntState.intValue get / set */
fun b1_2.h(): Int = intValue
fun b1_2.i(value: Int) { intValue = value }

/** An inlined layout's and group's composer calls: consume, compositeKeyHashCode, endReplaceGroup (false) / endNode (true) */
fun <T> Composer.j(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)
val Composer.T: Long get() = compositeKeyHashCode
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
