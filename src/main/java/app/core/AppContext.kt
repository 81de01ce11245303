package app.core

import android.content.Context

/** The application context, set first thing in ScrollCountApp.onCreate. */
object AppContext {
    lateinit var ctx: Context
}
