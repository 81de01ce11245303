package l

import java.util.concurrent.Executor

/** The direct executor (Runnable::run) profileinstaller writes on. */
fun a_2(@Suppress("UNUSED_PARAMETER") kind: Int): Executor = Executor { it.run() }
