/*
 * Renders a list of input criteria, each marked neutral, accepted or denied by matching the user's
 * text against the criterion's regex. CriterionList draws an optional title and one StatusMessage
 * per criterion. validateCriterion picks each state, and StatusMessage maps that state to a theme
 * color and a drawable tinted with that color.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun CriterionList(
    modifier: Modifier = Modifier,
    titleText: String?,
    userText: String,
    criterion: List<CriterionItem>?,
) {
    // A null or empty list renders nothing at all, not even the title.
    criterion?.let {
        if (criterion.isNotEmpty()) {
            Column(
                modifier =
                    modifier
                        .padding(top = DimensionProvider.dp(16))
                        .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                titleText?.let {
                    TextComposable(
                        text = titleText,
                        color = ColorOf.toColor(ThemeManager.getProvider().colors().title()),
                        style = TextStyles.titleStyle(ThemeManager.getProvider().typography()),
                    )
                }
                // Each criterion is checked again on every recomposition, so the states follow
                // userText as it changes.
                for (criterionInfo in criterion) {
                    val criterionState = validateCriterion(userText, criterionInfo.regex())
                    StatusMessage(
                        state = criterionState,
                        text = criterionInfo.text(),
                    )
                }
            }
        }
    }
}

@Composable
fun StatusMessage(
    modifier: Modifier = Modifier,
    state: CriterionState,
    text: String,
) {
    // Both whens have no else branch, so adding a CriterionState value needs a new branch in each.
    val color =
        when (state) {
            CriterionState.NOTHING -> ColorOf.toColor(ThemeManager.getProvider().colors().neutral())
            CriterionState.ACCEPTED -> ColorOf.toColor(ThemeManager.getProvider().colors().success())
            CriterionState.DENIED -> ColorOf.toColor(ThemeManager.getProvider().colors().error())
        }
    val icon =
        when (state) {
            CriterionState.NOTHING -> DrawableIds.criterionNothing
            CriterionState.ACCEPTED -> DrawableIds.criterionAccepted
            CriterionState.DENIED -> DrawableIds.criterionDenied
        }
    Row(modifier = modifier.padding(DimensionProvider.dp(4)), verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(id = icon),
            colorFilter = ColorFilter.tint(color),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(DimensionProvider.dp(8)))
        TextComposable(
            text = text,
            color = color,
            style = TextStyles.messageStyle(ThemeManager.getProvider().typography()),
        )
    }
}

/**
 * Empty text yields NOTHING before the pattern is tried, so an untouched field shows neutral, not
 * denied. matches needs the whole text to fit: "[0-9]+" accepts "123" but denies "12a".
 */
private fun validateCriterion(
    userText: String,
    criterionRegex: String,
): CriterionState {
    // The pattern is compiled on each call, and an invalid pattern throws here even when userText
    // is empty.
    val regex = criterionRegex.toRegex()
    return if (userText.isEmpty()) {
        CriterionState.NOTHING
    } else if (regex.matches(userText)) {
        CriterionState.ACCEPTED
    } else {
        CriterionState.DENIED
    }
}
