/*
 * Shared text styles: two default styles and a fallback style built from the secondary style.
 */
package unnamed

public object ThemeStyles {

    val primaryStyle: TextStyleValue = TextStyles.factory.defaultStyle()

    val secondaryStyle: TextStyleValue = TextStyles.factory.defaultStyle()

    val fallbackStyle: TextStyleValue = TextStyles.factory.style(secondaryStyle)
}
