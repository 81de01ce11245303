package com.valvaza.ui

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app from its start (TestScrollCountApp, then MainActivity): onboarding, the tabs and their bar, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
    private val rule = createAndroidComposeRule<MainActivity>()

    /** The stored onboarded flag, before the activity starts: set for every test but the onboarding's. */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(d: Description) { prefs.edit().putBoolean("onboarded", !d.methodName.startsWith("onboarding")).commit() }
    }).around(rule)

    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    private fun shown(text: String) = rule.onNodeWithText(text).assertExists()
    private fun gone(text: String) = rule.onNodeWithText(text).assertDoesNotExist()
    private val tabs = listOf("Today", "History", "Stats", "Friends")
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    private fun tab(text: String) = rule.onNode(hasText(text) and isTab)
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    private fun onToday() { tab("Today").assertIsSelected(); shown("videos today") }

    @Test
    fun onboardingUntilDoneThenTheTabs() {
        shown("How much do you really scroll?")
        rule.onAllNodes(isTab).assertCountEquals(0) // no bar during the onboarding
        click("Next"); click("Not now"); click("Next"); click("Start")
        assertTrue(prefs.getBoolean("onboarded", false))
        onToday()
        rule.onAllNodes(isTab).assertCountEquals(4)
    }

    @Test
    fun tabsSwitchAndBackReturnsToToday() {
        onToday()
        for (t in tabs.drop(1)) {
            tab(t).performClick().assertIsSelected()
            gone("videos today")
            back(); onToday()
        }
        tab("Stats").performClick(); tab("History").performClick().assertIsSelected()
        back(); onToday()
        // Settings and the disclosure open over the tabs without the bar; back returns to Today
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onAllNodes(isTab).assertCountEquals(0)
        back(); onToday()
        click("Turn on"); shown("What the counting service reads")
        rule.onAllNodes(isTab).assertCountEquals(0)
        back(); onToday()
    }
}
