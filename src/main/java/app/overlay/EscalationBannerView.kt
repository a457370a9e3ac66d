package app.overlay

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message banner over other apps: who it is from ([show]'s source), the text, a field to answer and
 * a close button. Used by SageOverlayManager.showMessage. Sending hands the typed answer to onAsk,
 * labelled "Ask Sage" when the message may be escalated to Sage and "Reply" otherwise, and removes
 * the banner; closing removes it and calls onComplete (the caller's dismiss). One banner at a time: a
 * new one replaces the shown one.
 */
object EscalationBannerView {
    private var shown: View? = null

    fun show(
        context: Context,
        source: String,
        text: String,
        onComplete: () -> Unit,
        canEscalate: Boolean,
        onAsk: (String) -> Unit,
    ) {
        val wm = context.getSystemService(WindowManager::class.java) ?: return
        shown?.let { old -> runCatching { wm.removeView(old) } }
        val density = context.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(12), dp(16), dp(12))
            background = GradientDrawable().apply {
                cornerRadius = dp(18).toFloat()
                setColor(Color.argb(235, 20, 20, 24))
            }
        }
        var closed = false
        fun close(dismissed: Boolean = true) {
            if (closed) return
            closed = true
            runCatching { wm.removeView(root) }
            if (shown === root) shown = null
            if (dismissed) onComplete()
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(context).apply {
            this.text = source
            setTextColor(Color.WHITE)
            typeface = Typeface.DEFAULT_BOLD
            textSize = 14f
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            this.text = "\u2715"
            setTextColor(Color.LTGRAY)
            textSize = 16f
            setPadding(dp(8), 0, 0, 0)
            setOnClickListener { close() }
        })
        root.addView(header)
        root.addView(TextView(context).apply {
            this.text = text
            setTextColor(Color.argb(220, 255, 255, 255))
            textSize = 14f
            setPadding(0, dp(6), 0, dp(8))
        })
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        val input = EditText(context).apply {
            hint = if (canEscalate) "Ask Sage about it" else "Reply"
            setTextColor(Color.WHITE)
            setHintTextColor(Color.GRAY)
            textSize = 14f
            isSingleLine = true
        }
        row.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(Button(context).apply {
            this.text = if (canEscalate) "Ask Sage" else "Reply"
            setOnClickListener {
                val answer = input.text.toString().trim()
                if (answer.isNotEmpty()) {
                    onAsk(answer)
                    close(dismissed = false)
                }
            }
        })
        root.addView(row)

        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT,
        ).apply {
            gravity = Gravity.TOP
            y = dp(24)
            horizontalMargin = 0.03f
        }
        runCatching { wm.addView(root, params) }.onSuccess { shown = root }.onFailure { onComplete() }
    }
}
