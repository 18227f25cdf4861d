package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Helpers for HTML descriptions with app links, relative dates and compact counters in TextViews.
 */
class RichTextHelper {

    companion object {

        /**
         * The wrapped spannable is shown only when htmlParsing is false; otherwise the unprocessed
         * description is set. LinkMovementMethod is installed either way so that spans receive
         * taps.
         */
        fun setDescription(description: String, textView: TextView, context: Context, htmlParsing: Boolean) {
            val rawText = description
            val preprocessedText = linkify(description)
            val spanned = HtmlCompat.fromHtml(preprocessedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spannable = SpannableString(spanned)
            val spans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)

            spans.forEach { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val flags = spannable.getSpanFlags(span)

                val wrappedSpan = wrapSpan(span, context)
                // The wrapper takes the original's range and flags, so each link keeps its
                // position.
                spannable.removeSpan(span)
                spannable.setSpan(wrappedSpan, start, end, flags)
            }

            textView.text = if (!htmlParsing) spannable else rawText
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Visibility is reset first so a reused view recovers. 0 is set INVISIBLE, so it keeps its
         * layout space.
         */
        fun setCountText(textView: TextView, count: Long) {
            textView.visibility = View.VISIBLE

            when {
                count == 0L -> {
                    textView.text = "0"
                    textView.visibility = View.INVISIBLE
                }

                count < 10_000 -> {
                    // Commas from locale grouping become dots, e.g. 1234 in an English locale
                    // gives 1.234.
                    textView.text = String.format(Locale.getDefault(), "%,d", count).replace(',', '.')
                }

                count < 1_000_000 -> {
                    // The value is truncated, not rounded: 12345 gives 123.45, then 123, then
                    // 12.3, shown as 12,3 k. 19999 shows as 19,9 k.
                    val value = (count / 1000.0 * 10).toInt() / 10.0
                    // A whole value, e.g. 10000 giving 10.0, is printed as 10 k.
                    if (value % 1 == 0.0) {
                        textView.text = String.format(Locale.getDefault(), "%d k", value.toInt()).replace(".", ",")
                    } else {
                        textView.text = String.format(Locale.getDefault(), "%.1f k", value).replace(".", ",")
                    }
                }

                else -> {
                    val value = (count / 1_000_000.0 * 10).toInt() / 10.0
                    if (value % 1 == 0.0) {
                        textView.text = String.format(Locale.getDefault(), "%d M", value.toInt()).replace(".", ",")
                    } else {
                        textView.text = String.format(Locale.getDefault(), "%.1f M", value).replace(".", ",")
                    }
                }
            }
        }

        /**
         * Every ... is stripped from the text, then " ..." and the localized label are appended.
         * Both spans start at the stripped length, e.g. Hello... with More gives Hello ...More,
         * styled from 5 to 13.
         */
        fun truncateWithMore(text: String, context: Context): SpannableString {
            val moreText = context.getString(R.string.action_more)
            val fullText = "${text.replace("...", "")} ...$moreText"
            val spannable = SpannableString(fullText)

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.link_text_green
                    )
                ),
                text.replace("...", "").length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), text.replace("...", "").length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }

        fun formatRelativeTime(date: String?, context: Context): String {
            val parsedDate = date?.toInstantOrNull() ?: return ""
            // A future date gives a negative difference, which toTimeUnit maps to the now text.
            val difference = Duration.between(parsedDate, Instant.now().atZone(getZoneId())).toMillis()

            return formatDifference(difference, context)
        }

        fun String.toInstantOrNull(): Instant? {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // Everything from the first dot is dropped. A leftover zone suffix fails the exact
            // pattern and returns null.
            val dateString = substringBefore(".")
            return try {
                // The wall time is read as GMT, and the later zone change keeps the same instant.
                LocalDateTime.parse(dateString, formatter)
                    .atZone(ZoneId.of("GMT"))
                    .withZoneSameInstant(getZoneId())
                    .toInstant()
            } catch (e: DateTimeParseException) {
                null
            }
        }

        fun formatDifference(difference: Long, context: Context): String {
            // Milliseconds are cut to whole seconds, e.g. 59999 becomes 59 and shows the now text.
            val timeUnit = toTimeUnit((difference / 1000).toInt())

            return context.getString(timeUnit.resourceId, timeUnit.value)
        }

        // Picks the largest whole unit; the resource id selects the singular or plural text
        fun toTimeUnit(seconds: Int): RelativeTimeUnit {
            // A month counts as 4 weeks (28 days) and a year as 12 months. For example, 30 days
            // gives weeks 4 and months 1, which picks the singular month text.
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val weeks = days / 7
            val months = weeks / 4
            val years = months / 12
            return when {
                years > 0 -> RelativeTimeUnit(years, if (years > 1) R.string.time_ago_years else R.string.time_ago_year)
                months > 0 -> RelativeTimeUnit(months, if (months > 1) R.string.time_ago_months else R.string.time_ago_month)
                weeks > 0 -> RelativeTimeUnit(weeks, if (weeks > 1) R.string.time_ago_weeks else R.string.time_ago_week)
                days > 0 -> RelativeTimeUnit(days, if (days > 1) R.string.time_ago_days else R.string.time_ago_day)
                hours > 0 -> RelativeTimeUnit(hours, if (hours > 1) R.string.time_ago_hours else R.string.time_ago_hour)
                minutes > 0 -> RelativeTimeUnit(minutes, if (minutes > 1) R.string.time_ago_minutes else R.string.time_ago_minute)
                else -> RelativeTimeUnit(0, R.string.time_ago_now)
            }
        }

        fun getZoneId(): ZoneId {
            return when {
                // forcesMadridTime takes priority, and Madrid is also the fallback when neither
                // check holds.
                LocationProvider.getInstance().forcesMadridTime() -> ZoneId.of("Europe/Madrid")
                LocationProvider.getInstance().usesDeviceTime() -> ZoneId.systemDefault()
                else -> ZoneId.of("Europe/Madrid")
            }
        }


        data class RelativeTimeUnit(
            val value: Int,
            val resourceId: Int
        ) {
            override fun toString(): String = "TimeUnit(value=$value, resourceId=$resourceId)"
        }

        fun wrapSpan(span: ClickableSpan, context: Context): ClickableSpan =
            AppLinkSpan(span, context)

        /**
         * Handles dispatching of a [ClickableSpan], intercepting app deep links first.
         */
        private fun dispatchClick(span: ClickableSpan, view: View, context: Context) {
            if (span is URLSpan) {
                val url = span.url

                if (url.startsWith("app://")) {
                    openAppLink(url, context)
                } else {
                    span.onClick(view)
                }
            } else {
                span.onClick(view)
            }
        }

        fun openAppLink(url: String, context: Context) {
            val uri = Uri.parse(url)

            val destination = uri.host
            val tab = uri.pathSegments.firstOrNull()
            val subPath = null

            if (context is Activity && destination != null) {
                NotificationRouter.openDestination(
                    action = destination,
                    datosAdicionales = tab ?: subPath,
                    messageIdInbox = null,
                    isRead = null,
                    activity = context,
                    isFromNotifications = false
                )
            }
        }

        /**
         * The lazy group makes each tag pair a separate match, and a tag cannot span a line break.
         */
        val appTagPattern = Regex("<app>(.*?)</app>", RegexOption.IGNORE_CASE)

        fun containsHtml(input: String): Boolean {
            // Only the listed tags count, so text with only <p> returns false.
            return Regex("<br>|<ul>|<li>|<ol>|<strong>|<em>|<u>|<a\\s+href=|<app>", RegexOption.IGNORE_CASE)
                .containsMatchIn(input)
        }

        fun linkify(input: String): String {
            // The transform's result is inserted literally, so a $ in it is not a group reference.
            return appTagPattern.replace(input) { match ->
                buildAnchor(match)
            }
        }


        /**
         * Converts contents matched by [appTagPattern] into an HTML anchor tag, or into plain text
         * when no app name is given.
         */
        private fun buildAnchor(m: MatchResult): CharSequence {
            // group(1) is whatever was between <app> and </app>
            val raw = m.groupValues[1]

            // Expected form: name;argument;text
            val parts = raw.split(';')
            val label = parts.getOrNull(0)?.trim() ?: ""
            val argument = parts.getOrNull(1)?.trim() ?: ""
            val text = parts.getOrNull(2)?.trim()

            // Without a third part, the whole content, semicolons included, is shown, e.g.
            // shop;42.
            val finalText = if (text.isNullOrEmpty()) raw else text

            // With no label there is no link, so ;;Hi becomes plain Hi.
            if (label.isEmpty()) return finalText

            val uri = if (argument.isEmpty()) "app://$label" else "app://$label/$argument"

            return "<a href=\"$uri\">$finalText</a>"
        }

        /**
         * A [ClickableSpan] that routes clicks through [dispatchClick] so that "app://" links are intercepted.
         */
        private class AppLinkSpan(private val span: ClickableSpan, private val context: Context) :
            ClickableSpan() {
            override fun onClick(widget: View) {
                dispatchClick(span, widget, context)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets the default link paint first, so the colour and underline set after
                // it take effect.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.link_text_green)
                ds.isUnderlineText = false
            }
        }
    }
}
