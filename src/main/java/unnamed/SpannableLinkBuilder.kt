package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Builds a text whose given parts are tappable links in one colour; each link covers the first
 * occurrence of its text.
 */
class SpannableLinkBuilder private constructor(
    private val context: Context,
    private val fullText: String,
    private val colorRes: Int
) {
    class Link(val text: String, val listener: () -> kotlin.Unit)

    private val links = mutableListOf<Link>()

    fun addLink(link: Link): SpannableLinkBuilder {
        links.add(link)
        return this
    }

    fun build(): SpannableString {
        val spannable = SpannableString(fullText)
        val color = ContextCompat.getColor(context, colorRes)
        for (link in links) {
            val start = fullText.indexOf(link.text)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    link.listener()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    ds.isUnderlineText = true
                }
            }, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    companion object {
        @JvmStatic
        fun create(context: Context, fullText: String, colorRes: Int): SpannableLinkBuilder =
            SpannableLinkBuilder(context, fullText, colorRes)
    }
}
