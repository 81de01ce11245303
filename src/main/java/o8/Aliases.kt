package o8

/** kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO); g: its instance */
object d_2 { @JvmField val g = kotlinx.coroutines.Dispatchers.IO }
