/*
 * Bundles several friends-screen callbacks into one function object, and tag picks the branch.
 * Tags 0, 1 and 3 launch a dialog task through NavigationActions.launchAction, with the fourth
 * state as a Boolean flag and the second as a nullable String. Tag 2 handles a Registration: it
 * closes the dialog states, stores the recovery code and launches a SwitchingSuspendLambda. Any
 * other tag reads the argument as a placement scope and places each stored placeable. The seven
 * untyped fields are reused by every branch, so each constructor's slot order must match the casts
 * in invoke.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.api.Registration
import app.suspend.SwitchingSuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x.a

/**
 * Field names fit only the dialog branches. The layout constructor stores placeables in
 * snackbarHost, measurables in firstState, measureScope in secondState, boxWidth in thirdState,
 * boxPolicy in scope and boxHeight in fourthState.
 */
class FriendsScreenCallbacks private constructor(
    val tag: Int,
    val firstState: Any,
    val secondState: Any,
    val thirdState: Any,
    val scope: Any,
    val fourthState: Any,
    val snackbarHost: Any
) : (Any?) -> Any? {

    /**
     * Gives tag 2; its first to fourth states are read there as busy, progress, error and code
     * states.
     */
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        snackbarHost: SnackbarHostState
    ) : this(2, firstState, secondState, thirdState, scope, fourthState, snackbarHost)

    /**
     * This is the only constructor that takes tag as an argument, so tags 0 and 3 are reached only
     * through it.
     */
    constructor(
        snackbarHost: SnackbarHostState,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        scope: CoroutineScope,
        fourthState: MutableState<*>,
        tag: Int
    ) : this(tag, firstState, secondState, thirdState, scope, fourthState, snackbarHost)

    /**
     * Gives tag 1, which passes its String argument to NameSubmitTask.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        scope: CoroutineScope,
        fourthState: MutableState<*>,
        snackbarHost: SnackbarHostState
    ) : this(1, firstState, secondState, thirdState, scope, fourthState, snackbarHost)

    /**
     * Gives tag 4; the arguments are stored out of parameter order, and the else branch reads them
     * back from the matching fields.
     */
    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        boxPolicy: x.n_2
    ) : this(4, measurables, measureScope, boxWidth, boxPolicy, boxHeight, placeables)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(query: Any?): Any? {
        when (tag) {
            0 -> {
                val snackbar = snackbarHost as SnackbarHostState
                val state = firstState as MutableState<*>
                val local = secondState as MutableState<*>
                val busyState = thirdState as MutableState<*>
                val coroutineScope = scope as CoroutineScope
                val errorState = fourthState as MutableState<*>
                // For tag 0 the argument is not read; DialogStateTask gets the snackbar host, the
                // first three states, null and 3.
                NavigationActions.launchAction(
                    coroutineScope,
                    errorState as MutableState<Boolean>,
                    local as MutableState<String?>,
                    snackbar,
                    true,
                    DialogStateTask(snackbar, state, local, busyState, null, 3)
                )
            }
            1 -> {
                val state = firstState as MutableState<*>
                val local = secondState as MutableState<*>
                val busyState = thirdState as MutableState<*>
                val coroutineScope = scope as CoroutineScope
                val errorState = fourthState as MutableState<*>
                val snackbar = snackbarHost as SnackbarHostState
                // The argument must be a String, and any other value fails this cast before a task
                // is launched.
                val name = query as String
                NavigationActions.launchAction(
                    coroutineScope,
                    errorState as MutableState<Boolean>,
                    local as MutableState<String?>,
                    snackbar,
                    true,
                    NameSubmitTask(name, state, local, busyState, null)
                )
            }
            2 -> {
                val coroutineScope = scope as CoroutineScope
                val busyState = firstState as MutableState<*>
                val progressState = secondState as MutableState<*>
                val errorState = thirdState as MutableState<*>
                val codeState = fourthState as MutableState<Any?>
                val snackbar = snackbarHost as SnackbarHostState
                val registration = query as Registration
                // The dialog states are closed before the recovery code is written, and the
                // coroutine is launched last, on the given scope.
                NavigationActions.closeDialog(busyState, progressState, errorState)
                codeState.value = registration.recoveryCode
                coroutineScope.launch(block = SwitchingSuspendLambda(snackbar, registration, null, 8))
            }
            3 -> {
                val snackbar = snackbarHost as SnackbarHostState
                val state = firstState as MutableState<*>
                val local = secondState as MutableState<*>
                val busyState = thirdState as MutableState<*>
                val coroutineScope = scope as CoroutineScope
                val errorState = fourthState as MutableState<*>
                // Works like tag 1, except that the string goes to CodeSubmitTask, which also
                // receives the snackbar host.
                val code = query as String
                NavigationActions.launchAction(
                    coroutineScope,
                    errorState as MutableState<Boolean>,
                    local as MutableState<String?>,
                    snackbar,
                    true,
                    CodeSubmitTask(code, snackbar, state, local, busyState, null, 0)
                )
            }
            else -> {
                // Places every measured child inside the box bounds.
                val placeables = snackbarHost as Array<Placeable?>
                val measurables = firstState as List<*>
                val measureScope = secondState as MeasureScope
                val boxWidth = thirdState as Ref.IntRef
                val boxHeight = fourthState as Ref.IntRef
                val boxPolicy = scope as x.n_2
                val placementScope = query as Placeable.PlacementScope
                var index = 0
                // placeables and measurables are walked in step by index, so they must share order
                // and measurables must be at least as long; a null placeable fails the cast.
                for (placeable in placeables) {
                    placeable as Placeable
                    // Each child gets the ref values current at call time, the scope's layout
                    // direction and boxPolicy.a.
                    x.l_2.b(
                        placementScope,
                        placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        boxPolicy.a
                    )
                    index++
                }
            }
        }
        return Unit
    }
}
