/*
 * Gives an animation a random offset: a fixed horizontal shift plus a vertical distance scaled by
 * progress.
 */
package unnamed

import kotlin.random.Random

internal open class RandomOffset : BaseOffset() {

    private var y = 0

    private val x: Int


    init {
        y = Random.nextInt(800)
        x = Random.nextInt(-300, 300)
    }


    override fun getDelay(): Int {
        return y
    }

    open fun getOffsetX(): Int {
        return x
    }

    override fun fillCoord(
        animatedFraction: Float,
        animationPlayTime: Long,
        outCoord: IntArray
    ) {
        // getDelay serves as a distance here: with y at 600 and a fraction of 0.5, the vertical
        // coordinate is 300.
        val yPercent: Float = animatedFraction * getDelay()
        outCoord[0] = getOffsetX()
        outCoord[1] = yPercent.toInt()
    }
}
