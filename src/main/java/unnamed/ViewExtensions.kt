package unnamed

import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

fun View.click(block: (View) -> Unit) = setOnClickListener(block)

/** The number with the given digits after the point, cut rather than rounded up. */
fun Double.formatDecimal(digits: Int): String = BigDecimal(toString()).setScale(digits, RoundingMode.DOWN).toPlainString()
