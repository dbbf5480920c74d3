/*
 * Paints the text itself, line by line, with a horizontal gradient from startColor to endColor
 * that spans the view's measured width. Both colors start as the current text color, so the
 * gradient is flat unless they change.
 */
package com.sollano.at100hd

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int
) : AppCompatTextView(context, attrs, defStyle) {
	
	private var gradientPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var startColor: Int = currentTextColor
	private var endColor: Int = currentTextColor
	
	override fun onDraw(canvas: Canvas) {
		val width = measuredWidth.toFloat()
		// CLAMP repeats the edge colors past the gradient's ends.
		val shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
		gradientPaint.shader = shader
		
		// Before a layout exists, nothing is drawn.
		val layout = layout ?: return
		
		canvas.save()
		// Shifting by the padding makes the layout's line baselines land where the text sits.
		canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
		
		// Use the layout to get the bounds of each line of text
		for (i in 0 until layout.lineCount) {
			val start = layout.getLineStart(i)
			val end = layout.getLineEnd(i)
			val baseline = layout.getLineBaseline(i).toFloat()
			
			// Draw the text line with the gradient paint
			canvas.drawText(text.toString(), start, end, 0f, baseline, gradientPaint)
		}
		
		canvas.restore()
	}
}
