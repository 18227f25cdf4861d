package unnamed

/**
 * Multiples the [lhsMatrix] [row] with the [rhsMatrix] [column] or returns the dot product.
 */
internal fun multiplyElement(
    lhsMatrix: FloatArray,
    row: Int,
    rhsMatrix: FloatArray,
    column: Int
): Float {
    return dotProduct(lhsMatrix, row, rhsMatrix, column)
}

/**
 * Returns the dot product of a [row] in the [lhsMatrix] and [column] in the [rhsMatrix].
 */
internal fun dotProduct(
    lhsMatrix: FloatArray,
    row: Int,
    rhsMatrix: FloatArray,
    column: Int
): Float {
    // The matrices are 16-float row-major arrays. For example, row 1 and column 2 use lhs indices
    // 4 through 7 and rhs indices 2, 6, 10 and 14.
    return (lhsMatrix[row * 4] * rhsMatrix[column] +
        lhsMatrix[row * 4 + 1] * rhsMatrix[column + 4] +
        lhsMatrix[row * 4 + 2] * rhsMatrix[column + 8] +
        lhsMatrix[row * 4 + 3] * rhsMatrix[column + 12])
}

/**
 * Returns true if the 4x4 matrix is the identity.
 */
internal fun isIdentity(matrix: FloatArray): Boolean {
    for (i in 0..3) {
        for (j in 0..3) {
            // The comparison is exact, so any rounding error makes the matrix non-identity.
            if (matrix[i * 4 + j] != (if (i == j) 1f else 0f)) return false
        }
    }
    return true
}
