/*
 * Private helpers for fetching the backend config and testing whether a count is positive.
 */
package app.signin

import app.api.BackendApi

private suspend fun fetchConfigOnce() {
    BackendApi.fetchConfig()
}

private fun hasPendingMode(value: Int): Boolean = value > 0
