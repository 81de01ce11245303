package z7

import kotlin.random.Random
import kotlin.random.asJavaRandom

object d_2 { @JvmField val f: Random = Random.Default }

/** the java.util.Random behind a Kotlin Random */
fun Random.a(): java.util.Random = asJavaRandom()
