package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small rounded tag whose colours follow its TagState.
 */
class TagStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setPadding(16, 4, 16, 4)
        setTagState(TagState.NEUTRAL)
    }

    fun setTagState(state: TagState) {
        background = GradientDrawable().apply {
            cornerRadius = 24f
            setColor(state.style.background.toInt())
        }
        setTextColor(state.style.content.toInt())
    }

    fun setTagText(text: String) {
        this.text = text
    }
}
