/*
 * Packs six behaviours into one (Any?) -> Any? class: kind chooses the branch, and target, state
 * and extra are captured values cast to whatever that branch needs. Branches hand a back callback
 * and lifecycle owner to a dispatcher and return a BackHandlerDispose, search drag-and-drop nodes,
 * filter focus targets, build an item disposer, copy animated values into a graphics layer, and
 * pick a transform origin from an enter/exit stage. The secondary constructor fixes kind to 2 for
 * the focus branch, and the other kinds come from the primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package app.state

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draganddrop.AndroidDragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LifecycleOwner
import app.credentials.actions.BackHandlerDispose
import j7.a
import kotlin.jvm.internal.Ref
import p.k0_2
import p.q_2
public final class LambdaDispatcher(
    public val target: Any?,
    public val state: Any?,
    public val extra: Any?,
    public val kind: Int,
) : (Any?) -> Any? {

    public constructor(
        target: FocusTargetNode,
        state: FocusOwnerImpl,
        extra: (FocusTargetNode) -> Boolean
    ) : this(target, state, extra, 2)

    public final override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                param as DisposableEffectScope
                val dispatcher = target as OnBackPressedDispatcher
                val owner = state as LifecycleOwner
                val callback = extra as OnBackPressedCallback
                dispatcher.a(owner, callback)
                BackHandlerDispose(3, callback)
            }

            1 -> {
                val node = param as TraversableNode
                val dragNode = node as DragAndDropNode
                // Stops the traversal at the first node that the view's drag-and-drop manager
                // holds and that passes the k6.a_2.i check, storing that node in the ObjectRef;
                // any other node lets the traversal continue.
                if (((g2.f_2.w(state as DragAndDropNode) as AndroidComposeView).dragAndDropManager as AndroidDragAndDropManager).b.contains(dragNode)
                    && k6.a_2.i(dragNode, r5.f_2.r(extra as DragAndDropEvent))
                ) {
                    (target as Ref.ObjectRef<Any?>).element = node
                    TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
                } else {
                    TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
                }
            }

            2 -> {
                val node = param as FocusTargetNode
                // The starting target itself is rejected with false, reaching the owner's c node
                // throws, and every other node is decided by extra.
                if (node == target as FocusTargetNode) {
                    false
                } else {
                    if (node == (state as FocusOwnerImpl).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    (extra as (FocusTargetNode) -> Boolean).invoke(node)
                }
            }

            3 -> {
                param as DisposableEffectScope
                // Builds the disposer from the captured list, state and q_2 holder.
                e1.AnimatedItemDispose(target as SnapshotStateList<Any?>, state, extra as q_2, 1)
            }

            4 -> {
                val layer = param as GraphicsLayerScope
                // Each null holder falls back to a default: 1.0f for target and state, TransformOrigin.b for
                // extra.
                val stateValue = state as State<*>?
                val targetValue = target as State<*>?
                layer.a(if (targetValue != null) (targetValue.value as Number).toFloat() else 1.0f)
                // Values must be Numbers, e.g. a state holding 0.5 sets both f and h to 0.5f,
                // while a null target leaves a at 1.0f.
                layer.f(if (stateValue != null) (stateValue.value as Number).toFloat() else 1.0f)
                layer.h(if (stateValue != null) (stateValue.value as Number).toFloat() else 1.0f)
                val extraValue = extra as State<*>?
                layer.n(if (extraValue != null) (extraValue.value as TransformOrigin).a else TransformOrigin.b)
                Unit.a
            }

            else -> {
                val stage = param as EnterExitState
                val holder = extra as k0_2
                var origin: TransformOrigin? = null
                // Only ordinal 1 sets origin. Ordinals 0 and 2 fall back to TransformOrigin.b, and any
                // ordinal past 2 throws.
                when (stage.ordinal) {
                    0 -> holder.a
                    1 -> origin = target as TransformOrigin
                    2 -> holder.a
                    else -> throw e5.c_2()
                }
                TransformOrigin(origin?.a ?: TransformOrigin.b)
            }
        }
    }
}
