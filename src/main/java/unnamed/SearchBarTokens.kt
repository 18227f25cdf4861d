/*
 * Holds fixed design tokens for the search bar: colors, shapes, fonts and dp sizes. Many entries
 * are aliases that chain to another token instead of naming a base value, so changing a base token
 * also changes every alias built on it. Aliases refer only to tokens declared above them. Object
 * properties initialize in order, so a forward reference would read null.
 */
package unnamed

object SearchBarTokens {
    val SurfaceHighestColor = ColorToken.SurfaceContainerHighest

    val LargeContainerSize = 256.0.dp

    val BodyFont = TypographyToken.BodyLarge

    val OnPrimaryColor = ColorToken.OnPrimary

    val PrimaryColor = ColorToken.Primary

    val ContainerShape = ShapeToken.CornerFull

    val SmallMarkerSize = 8.0.dp

    val MarkerColor = PrimaryColor

    /**
     * Equals ContainerShape, so OuterShape below also resolves to ShapeToken.CornerFull.
     */
    val MarkerShape = ContainerShape

    val MediumMarkerSize = 48.0.dp

    /**
     * Resolves through MarkerColor and PrimaryColor to ColorToken.Primary.
     */
    val LineColor = MarkerColor

    val LineWidth = 2.0.dp

    val OuterShape = MarkerShape

    val LeadingIconColor = ColorToken.OnSurface

    val DockedContainerColor = ColorToken.SurfaceContainerHigh

    /**
     * Read from SpacingTokens.instance when this object initializes, unlike the literal sizes.
     */
    val ContainerElevation = SpacingTokens.instance.medium

    val LargeShape = ShapeToken.CornerExtraLarge

    val TrailingIconColor = ColorToken.OnSurfaceVariant

    val LabelFont = TypographyToken.LabelMedium

    val SmallShape = ShapeToken.CornerSmall

    val SelectorHeight = 38.0.dp

    val SelectorWidth = 216.0.dp

    val TitleFont = TypographyToken.TitleMedium

    val OutlineColor = ColorToken.Outline

    val OutlineWidth = 1.0.dp

    val TertiaryContainerColor = ColorToken.TertiaryContainer

    val OnTertiaryContainerColor = ColorToken.OnTertiaryContainer

    val TertiaryTextColor = OnTertiaryContainerColor

    val TertiaryFocusTextColor = TertiaryTextColor

    val TertiaryHoverTextColor = TertiaryFocusTextColor

    val TrailingIconFocusColor = TrailingIconColor

    val TrailingIconHoverColor = TrailingIconFocusColor

    val TrailingIconPressedColor = TrailingIconHoverColor

    /**
     * Resolves through the pressed, hover and focus trailing-icon colors down to
     * ColorToken.OnSurfaceVariant.
     */
    val TrailingIconActiveColor = TrailingIconPressedColor

    val OnContainerWidth = 80.0.dp

    val ShortFieldHeight = 52.0.dp

    val FieldWidth = 114.0.dp

    val FieldHeight = 80.0.dp

    val FieldShape = SmallShape

    val WideFieldWidth = 96.0.dp

    val DisplayFont = TypographyToken.DisplayLarge

    val PrimaryContainerColor = ColorToken.PrimaryContainer

    val OnPrimaryContainerColor = ColorToken.OnPrimaryContainer

    val SelectedFieldTextColor = OnPrimaryContainerColor

    val SelectedFieldFocusTextColor = SelectedFieldTextColor

    val SelectedFieldHoverTextColor = SelectedFieldFocusTextColor

    val FocusLeadingIconColor = LeadingIconColor

    val FieldFont = DisplayFont

    val FieldContainerColor = SurfaceHighestColor

    val FieldTextColor = FocusLeadingIconColor

    val FieldFocusTextColor = FieldTextColor

    val FieldHoverTextColor = FieldFocusTextColor

    /**
     * Chains back through FieldTextColor and FocusLeadingIconColor to ColorToken.OnSurface.
     */
    val FieldPressedTextColor = FieldHoverTextColor
}
