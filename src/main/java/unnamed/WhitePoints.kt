package unnamed

/**
 * A set of 2D points (Chromaticity) representing common light source
 * whites / illuminants encountered in image processing or color
 * management.
 */
internal object WhitePoints {
    /**
     * CIE 1931 xy chromaticity coordinates of standard illuminants. d65 is the white point of
     * sRGB.
     */
    val d65 = Chromaticity(0.31271f, 0.32902f)

    // XYZ values of the D50 white point.
    val d50Xyz = floatArrayOf(0.964212f, 1.000000f, 0.825188f)

    val d50 = Chromaticity(0.34567f, 0.35850f)
    val d60 = Chromaticity(0.32168f, 0.33767f)
    val d55 = Chromaticity(0.33242f, 0.34743f)
    val d75 = Chromaticity(0.29902f, 0.31485f)
    val illuminantA = Chromaticity(0.44757f, 0.40745f)
    val illuminantB = Chromaticity(0.34842f, 0.35161f)
    val illuminantC = Chromaticity(0.31006f, 0.31616f)
    /**
     * Equal-energy white, with x = y = 1/3.
     */
    val illuminantE = Chromaticity(0.33333f, 0.33333f)
}
