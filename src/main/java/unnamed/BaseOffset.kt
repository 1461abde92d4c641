package unnamed

/** Where an animated item stands at a point of its animation. */
internal abstract class BaseOffset {
    abstract fun getDelay(): Int

    abstract fun fillCoord(animatedFraction: Float, animationPlayTime: Long, outCoord: IntArray)
}
