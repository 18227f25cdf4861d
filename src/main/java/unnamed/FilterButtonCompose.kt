package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The filter button, then, when the model has items, a divider and a row of the applied filters.
 * Tapping the button calls onFilterButtonClick (not while DISABLED); tapping a filter calls
 * onFilterSelected with its text. The button shows the number of filters (items, else
 * filtersActive) or, with none, the style's filter icon.
 */
@Composable
fun FilterButtonCompose(
    model: FilterButtonState,
    onFilterSelected: (String) -> Unit,
    onFilterButtonClick: () -> Unit
) {
    val style = model.style
    val background = when (model.status) {
        FilterButtonStatus.ACTIVE -> style.activeColor
        FilterButtonStatus.FILLED -> style.filledColor
        FilterButtonStatus.DISABLED -> style.disabledColor
    }
    val border = if (model.status == FilterButtonStatus.ACTIVE) style.activeBorderColor else background
    val content = when (model.status) {
        FilterButtonStatus.ACTIVE -> style.activeTextColor
        FilterButtonStatus.FILLED -> style.filledTextColor
        FilterButtonStatus.DISABLED -> style.disabledTextColor
    }
    val shape = RoundedCornerShape(18.dp)
    val count = if (model.items.isEmpty()) model.filtersActive else model.items.size
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .height(36.dp)
                .widthIn(min = 98.dp)
                .shadow(if (model.isFloat != 0) 4.dp else 0.dp, shape)
                .background(colorResource(background), shape)
                .border(1.dp, colorResource(border), shape)
                .clickable(enabled = model.status != FilterButtonStatus.DISABLED) { onFilterButtonClick() }
                .padding(horizontal = 16.dp)
        ) {
            if (count <= 0) {
                Image(painter = painterResource(style.iconFilterDefault), contentDescription = null, modifier = Modifier.size(16.dp))
            } else {
                Box(contentAlignment = Alignment.Center, modifier = Modifier.size(16.dp).background(colorResource(content), CircleShape)) {
                    Text(text = count.toString(), color = colorResource(background), fontSize = 10.sp)
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = model.mainText, color = colorResource(content), fontSize = 14.sp)
        }
        if (model.items.isNotEmpty()) {
            Box(modifier = Modifier.padding(start = 8.dp).width(1.dp).height(36.dp).background(colorResource(style.dividerColor)))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(start = 8.dp)) {
                items(model.items.toList()) { item ->
                    val selected = item == model.selectedItem
                    Text(
                        text = item,
                        color = colorResource(if (selected) style.pressedTextColor else style.activeTextColor),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .background(colorResource(if (selected) style.pressedColor else style.activeColor), shape)
                            .border(1.dp, colorResource(style.activeBorderColor), shape)
                            .clickable { onFilterSelected(item) }
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}
