package com.valvaza.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import app.signin.MainScreenContent

/** The app's activity: the onboarding, then the tabs (MainScreenContent). */
class MainActivity : ComponentActivity() {
    /** Bumped on each return to the app, so the screens re-check the accessibility service. */
    val countState = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainScreenContent(this, 0).invoke(currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()
        countState.intValue++
    }

    companion object {
        /** Compose's stability flags of the class, read before each MainTab use. */
        @JvmField val stableFlags = 0
    }
}
