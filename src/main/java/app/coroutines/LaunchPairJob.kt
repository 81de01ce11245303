package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n1.a_3
import u.f

class LaunchPairJob(private val scope: CoroutineScope, private val state: v0.w0_2<v.m_2?>, private val owner: v.k_2?) {
    suspend fun run(flow: u.s0_2, value: n1.b_2) {
        val offset = value.a_3
        // The press starts without waiting; the Boolean from f() then picks release or cancel.
        scope.launch { UpdateChecker(state, offset, owner, 0).run(this) }
        val released = flow.f()
        scope.launch { SetOverlayJob(state, released, owner).run(this) }
    }
}
