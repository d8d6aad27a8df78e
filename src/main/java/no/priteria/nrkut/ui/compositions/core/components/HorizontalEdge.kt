/*
 * Stores left and right as two bits of an Int, so Both sets both bits and None sets neither.
 */
package no.priteria.nrkut.ui.compositions.core.components

@JvmInline
value class HorizontalEdge private constructor(private val value: Int) {
    companion object {
        val None  = HorizontalEdge(0)
        val Left  = HorizontalEdge(1 shl 1)// 0b10
        val Right = HorizontalEdge(1 shl 0)// 0b01
        val Both  = HorizontalEdge(Left.value xor Right.value)// 0b11
    }

    fun isOutwards(direction: Float): Boolean {
        // True for a Left bit with positive direction or a Right bit with negative direction; zero
        // direction is never outwards.
        return (this.value and Left.value != 0) && direction > 0 || (this.value and Right.value != 0) && direction < 0
    }
}
