package unnamed

import kotlin.random.Random

/** Random numbers. */
object RandomUtils {

    /** A generator that the seed starts. */
    @JvmStatic
    fun seeded(seed: Long): Random = Random(seed)
}
