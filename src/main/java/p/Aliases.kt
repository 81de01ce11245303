@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p

typealias z_2 = androidx.compose.animation.EnterExitState
internal typealias q_2 = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>
typealias k0_2 = androidx.compose.animation.EnterTransition
