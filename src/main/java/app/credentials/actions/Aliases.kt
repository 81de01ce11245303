@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.credentials.actions

import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController

/** GetCredentialController's pending-handle listener (its private lambda) */
internal fun GetCredentialController.Companion.f(signal: android.os.CancellationSignal, controller: GetCredentialController,
    executor: java.util.concurrent.Executor, callback: y3.e_2, handle: o6.m_2): Any? =
    GetCredentialController::class.java.declaredMethods.first { it.name == "invokePlayServices\$lambda\$0" }.apply { isAccessible = true }
        .invoke(null, signal, controller, executor, callback, handle)

/** LazySaveableStateHolder (package-private) as the registry it is; SaveableStateRegistry.performSave */
typealias SettingsSource = androidx.compose.runtime.saveable.SaveableStateRegistry
fun SettingsSource.saveValues() = performSave()
