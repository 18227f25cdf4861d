/*
 * Captures the arguments of a LinkCard call so the composable can be run later as a two-argument
 * function that receives the Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ComposableContent implements BinaryFunction {
    public final Modifier modifier;
    public final long colorValue;
    public final CardShape shapeData;
    public final LinkStyle textStyle;
    public final BannerModelView rippleStyle;
    public final int flagsA;
    public final Function0 onClick;
    public final int flagsB;

    public ComposableContent(Modifier modifier, long colorValue, CardShape shapeData, LinkStyle linkStyle, BannerModelView bannerModelView, int flagsA, Function0 onClick, int flagsB) {
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.shapeData = shapeData;
        this.textStyle = linkStyle;
        this.rippleStyle = bannerModelView;
        this.flagsA = flagsA;
        this.onClick = onClick;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls LinkCard with the stored fields in their constructor order; the first argument
        // must be a Composer and the second an Integer, or the casts throw ClassCastException.
        return LinkCardKt.LinkCard(modifier, colorValue, shapeData, textStyle, rippleStyle, flagsA, onClick, flagsB, (Composer) obj, (Integer) obj2);
    }
}
