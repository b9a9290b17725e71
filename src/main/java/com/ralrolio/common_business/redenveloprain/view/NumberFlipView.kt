/*
 * Shows a number counting from a start value to a target value in fixed steps, drawing each
 * character with a drawable looked up by its text. setNumberAnimated stores the endpoints and
 * format, takes the longer endpoint text as a width template, then starts the chain.
 * startSetAnimation shows the first text and registers an end callback with the FlipTextView
 * parent. Each time a flip ends, the callback advances currentValue by one step and shows the next
 * text until the target is shown, then passes true to the listener. formatValue pads every frame
 * with leading zeros to the template's integer width.
 */
package com.ralrolio.common_business.redenveloprain.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import unnamed.DensityUtils
import unnamed.loadDrawable

class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlipTextView(context, attrs, defStyleAttr) {
    private var startValue: Float = 0f
    private var targetValue: Float = 0f
    private var currentValue: Float = 0f

    private var startText: String = ""
    private var targetText: String = ""
    private var textParts: List<String> = emptyList()
    private var format: String = "%.2f"

    private var digitDrawables: MutableMap<String, Drawable> = mutableMapOf()
    private var flipDrawables: MutableMap<String, Drawable> = mutableMapOf()
    private var defaultCharBackground: Drawable? = null

    private var endAnimationListener: ((Boolean) -> Unit)? = null

    init {
        setDigitColor(Color.parseColor("#FFFFFF"))
        setDotColor(Color.parseColor("#FFFFFF"))
        super.setCharHeight(DensityUtils.dpToPx(29), paint.measureText("."))
    }

    fun setCharDefaultBackground(resId: Int) {
        defaultCharBackground = context.loadDrawable(resId)
    }

    fun setEndAnimationListener(listener: (Boolean) -> Unit) {
        endAnimationListener = listener
    }

    override fun drawFlipChar(
        flipIndex: Int,
        newText: String,
        oldText: String,
        canvas: Canvas,
        bounds: Rect
    ) {
        // Uses the new character's drawable first and falls back to the old one; if neither is
        // mapped, nothing is drawn for this flip.
        val drawable = flipDrawables[newText] ?: flipDrawables[oldText] ?: return
        
        val drawableWidth = drawable.bounds.width()
        val drawableHeight = drawable.bounds.height()
        
        val centerX = bounds.centerX()
        val bottomY = bounds.bottom
        
        // Centers the drawable horizontally and aligns it to the bottom of the cell at its own
        // size, e.g. centerX 50, bottom 100 and a 20x30 drawable give (40, 70, 60, 100).
        val left = centerX - drawableWidth / 2
        val top = bottomY - drawableHeight
        val right = left + drawableWidth
        val bottom = top + drawableHeight
        
        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)
        
        // Moves the bounds back to the origin with the same size, so the next draw reads the size
        // and not the last position.
        drawable.setBounds(0, 0, drawableWidth, drawableHeight)
    }

    override fun drawStaticChar(index: Int, newText: String, oldText: String, canvas: Canvas, bounds: Rect) {
        // Dots get no background.
        if (newText == "." || oldText == ".") return
        
        // Falls back to the default background, stretched to fill the whole cell.
        val drawable = digitDrawables[newText] 
            ?: digitDrawables[oldText] 
            ?: defaultCharBackground ?: return
        drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
        drawable.draw(canvas)
    }

    fun setNumberAnimated(
        startValue: Float,
        targetValue: Float,
        duration: Long,
        stepDelay: Float,
        format: String
    ) {
        this.startValue = startValue
        this.targetValue = targetValue
        this.currentValue = startValue
        this.format = format
        
        startText = String.format(format, startValue)
        targetText = String.format(this.format, this.targetValue)

        // The template is the longer endpoint text, e.g. start 5.00 and target 123.45 give ["123",
        // "45"].
        textParts = if (startText.length > targetText.length) {
            startText.split(".")
        } else {
            targetText.split(".")
        }

        startSetAnimation(duration, stepDelay)
    }

    private fun startSetAnimation(duration: Long, stepDelay: Float) {
        // Step is applied towards the target: negative when counting down
        val tempStep = if (startValue > targetValue) -stepDelay else stepDelay

        // Counts frames by stepping until the target is passed, e.g. 0 to 1 with step 0.3 visits
        // 0.3, 0.6, 0.9 and 1.2, giving 4 frames.
        val editFrames = if (startValue > targetValue) {
            var count = 0
            var tempValue = startValue
            while (tempValue > targetValue) {
                count++
                tempValue -= stepDelay
            }
            count
        } else {
            var count = 0
            var tempValue = startValue
            while (tempValue < targetValue) {
                count++
                tempValue += stepDelay
            }
            count
        }
        
        val shouldContinue = if (tempStep < 0) {
            { currentValue > targetValue }
        } else {
            { currentValue < targetValue }
        }

        // Spreads the duration over the frames, e.g. 1000 ms over 4 frames gives 250 ms each.
        val showDelay = if (editFrames != 0) duration / editFrames else 0L

        // Runs after each flip. Once the target has been shown, it reports completion. Otherwise
        // it takes one step, and on overshoot it clamps to the target so that the last frame is
        // exact. For example, 0.9 plus 0.3 is 1.2, which is past 1, so 1.0 is shown; the next call
        // then reports true.
        val endAction: () -> Unit = {
            if (currentValue == targetValue) {
                endAnimationListener?.invoke(true)
            } else {
                currentValue += tempStep
                
                if (shouldContinue()) {
                    showText(formatValue(), showDelay)
                } else {
                    currentValue = targetValue
                    showText(formatValue(), showDelay)
                }
            }
        }

        // Registered before the first text is shown, so the end of that first flip starts the
        // chain.
        super.setAnimationEnd { endAction() }

        // The first frame shows the start value after a fixed 100 ms.
        showText(formatValue(), 100)
    }

    // Pads the integer part with leading zeros to the width of the longer endpoint text
    private fun formatValue(): String {
        val value = String.format(format, currentValue)
        val parts = value.split(".")
        
        return when {
            // Only pads when the template and the value split into the same number of parts, e.g.
            // template "123" and value "5.50" give "005.50"; otherwise the value is returned
            // unpadded.
            textParts.size == 2 && parts.size == 2 -> {
                val desiredIntegerLength = textParts[0].length
                val currentIntegerLength = parts[0].length
                val padding = desiredIntegerLength - currentIntegerLength

                val paddedInteger = buildString {
                    if (padding > 0) {
                        repeat(padding) { append("0") }
                    }
                    append(parts[0])
                }

                "$paddedInteger.${parts[1]}"
            }
            textParts.size == 1 && parts.size == 1 -> {
                val desiredIntegerLength = textParts[0].length
                val currentIntegerLength = parts[0].length
                val padding = desiredIntegerLength - currentIntegerLength

                val paddedInteger = buildString {
                    if (padding > 0) {
                        repeat(padding) { append("0") }
                    }
                    append(parts[0])
                }

                paddedInteger
            }
            else -> value
        }
    }
}
