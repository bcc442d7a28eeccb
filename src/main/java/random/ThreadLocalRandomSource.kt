package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : x30.a_2() {

    override fun d(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun e(): Random = ThreadLocalRandom.current()
}
