package com.valvaza.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf

/** The app's activity: the members its screens read (its content is set up with the main screen). */
class MainActivity : ComponentActivity() {
    /** Bumped on each return to the app, so the screens re-check the accessibility service. */
    val countState = mutableIntStateOf(0)

    override fun onResume() {
        super.onResume()
        countState.intValue++
    }

    companion object {
        /** Compose's stability flags of the class, read before each MainTab use. */
        @JvmField val stableFlags = 0
    }
}
