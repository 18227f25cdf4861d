package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * One label and value row under the card's figure.
 */
data class CardCellItem(val label: String, val value: String)

/**
 * What the card with an amount field shows. price is the amount typed or set, valueSymbol its
 * unit; the field takes input only while clickable is set.
 */
data class CardNumberModel(
    val title: String,
    @DrawableRes val icon: Int,
    val price: String,
    val valueSymbol: String,
    @DrawableRes val icon2: Int,
    val placeholder: String,
    val subtitle: String? = null,
    val supportingText: String? = null,
    val errorText: String? = null,
    val linkText: String? = null,
    val linkAction: () -> Unit = {},
    val clickable: Boolean = false,
    val cellList: List<CardCellItem>? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
)

enum class CardNumberUiState {
    Idle,
    Loading,
    Error,
    Success
}

/**
 * The card: icon, title and tag, subtitle, the amount field with its unit, the supporting or error
 * line, the rows, the tooltip and the link. Each edit of the amount is stored in the model and
 * passed to valueChangeListener. Loading replaces the field by a spinner.
 */
@Composable
fun CardNumberField(
    model: MutableState<CardNumberModel>,
    viewState: MutableState<CardNumberUiState>,
    tagCompose: (@Composable () -> Unit)?,
    toolTipCompose: (@Composable () -> Unit)?,
    valueChangeListener: (String) -> Unit,
) {
    val card = model.value
    val colors = ThemeManager.provider.colors
    val typography = ThemeManager.provider.typography
    val isError = viewState.value == CardNumberUiState.Error
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(card.icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = card.title, style = typography.header, color = Color(colors.textPrimary), modifier = Modifier.weight(1f))
            tagCompose?.invoke()
        }
        card.subtitle?.let { Text(text = it, style = typography.description, color = Color(colors.textSecondary)) }
        if (viewState.value == CardNumberUiState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
                color = Color(colors.progressPrimary)
            )
        } else {
            TextField(
                value = card.price,
                onValueChange = {
                    model.value = model.value.copy(price = it)
                    valueChangeListener(it)
                },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                enabled = card.clickable,
                textStyle = typography.value,
                placeholder = { Text(text = card.placeholder, style = typography.value) },
                trailingIcon = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = card.valueSymbol, style = typography.value, color = Color(colors.textPrimary))
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(painter = painterResource(card.icon2), contentDescription = null, modifier = Modifier.size(20.dp))
                    }
                },
                isError = isError,
                keyboardOptions = card.keyboardOptions,
                keyboardActions = card.keyboardActions,
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(colors.backgroundGeneral3),
                    unfocusedContainerColor = Color(colors.backgroundGeneral3),
                    disabledContainerColor = Color(colors.backgroundGeneral3),
                    focusedIndicatorColor = Color(colors.enabledResourceActive),
                    errorIndicatorColor = Color(colors.enabledResourceError),
                ),
            )
        }
        val helper = if (isError) card.errorText else card.supportingText
        helper?.let {
            Text(
                text = it,
                style = typography.description,
                color = Color(if (isError) colors.enabledResourceError else colors.textSecondary),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        card.cellList?.forEach { cell ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                Text(text = cell.label, style = typography.body, color = Color(colors.textSecondary), modifier = Modifier.weight(1f))
                Text(text = cell.value, style = typography.body, color = Color(colors.textPrimary))
            }
        }
        toolTipCompose?.invoke()
        card.linkText?.let {
            Text(
                text = it,
                style = typography.link,
                color = Color(colors.enabledResourceSelected),
                modifier = Modifier.padding(top = 8.dp).clickable { card.linkAction() }
            )
        }
    }
}
