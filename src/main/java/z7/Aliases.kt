package z7

import kotlin.random.Random
import kotlin.random.asJavaRandom

/** the java.util.Random behind a Kotlin Random */
fun Random.a(): java.util.Random = asJavaRandom()
