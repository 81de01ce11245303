/*
 * Backs two sign-in actions with one function object, and tag picks which one runs. The AppConfig
 * constructor sets tag 1: invoke then takes an email and a password, builds an AddEmailAction and
 * hands it to SettingsUtils.launchAction. The constructor that takes a busy state sets tag 0 and
 * keeps that state in the config slot. invoke then reads a Composer and change flags and emits a
 * button whose remembered click handler is a PrepareAction over the same states.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.AppTheme
import com.valvaza.net.AppConfig
import kotlinx.coroutines.CoroutineScope
import v0.R
/**
 * config holds an AppConfig under tag 1 and a MutableState under tag 0, so its declared type is
 * Any and each branch casts it back.
 */
class AccountCodeActions private constructor(
    val tag: Int,
    val config: Any,
    val snackbarHost: SnackbarHostState,
    val loadingState: MutableState<*>,
    val codeState: MutableState<*>,
    val errorState: MutableState<*>,
    val scope: CoroutineScope,
    val messageState: MutableState<*>
) : (Any?, Any?) -> Any? {

    constructor(
        config: AppConfig,
        snackbarHost: SnackbarHostState,
        loadingState: MutableState<*>,
        codeState: MutableState<*>,
        errorState: MutableState<*>,
        scope: CoroutineScope,
        messageState: MutableState<*>
    ) : this(1, config, snackbarHost, loadingState, codeState, errorState, scope, messageState)

    constructor(
        scope: CoroutineScope,
        snackbarHost: SnackbarHostState,
        loadingState: MutableState<*>,
        codeState: MutableState<*>,
        errorState: MutableState<*>,
        messageState: MutableState<*>,
        busyState: MutableState<*>
    ) : this(0, busyState, snackbarHost, loadingState, codeState, errorState, scope, messageState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (tag) {
            0 -> {
                // Under tag 0 the config slot holds the busy state passed to the second public
                // constructor, so this cast fails for an instance built with an AppConfig.
                val busyState = config as MutableState<*>
                val composer = first as Composer
                val changed = second as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val text = if (SettingsUtils.isBusy(busyState)) "Working..." else "Create code"
                    // The checks are joined with or rather than ||, so every changed call runs on
                    // each recomposition even after one has already returned true.
                    val invalid = composer.changed(loadingState) or composer.changedInstance(scope) or composer.changed(codeState) or
                        composer.changed(errorState) or composer.changed(messageState)
                    // The click handler is remembered until one of its inputs changes.
                    var onClick = composer.rememberedValue()
                    // A new handler is built and stored when any input changed or the stored value
                    // is Composer.Empty.
                    if (invalid || onClick === Composer.Empty) {
                        // PrepareAction receives codeState before loadingState, the reverse of
                        // their order in this class's constructors.
                        onClick = PrepareAction(
                            scope,
                            snackbarHost,
                            codeState,
                            loadingState,
                            errorState,
                            messageState,
                            busyState
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    SettingsUtils.ActionButton(text, null, onClick as () -> Unit, AppTheme.ColorGreen, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every tag other than 0 lands here, and config must then hold an AppConfig; the
                // first argument is the email and the second the password.
                val appConfig = config as AppConfig
                val email = first as String
                val pw = second as String
                val task = AddEmailAction(
                    email,
                    pw,
                    appConfig,
                    snackbarHost,
                    loadingState as MutableState<String>,
                    codeState as MutableState<String>,
                    errorState as MutableState<String>
                )
                // codeState goes both into AddEmailAction and into launchAction, beside
                // messageState and the snackbar host.
                SettingsUtils.launchAction(scope, messageState, codeState, snackbarHost, true, task)
            }
        }
        return Unit
    }
}
