/*
 * Groups four values of one type T with a file path and a classId.
 */
package unnamed

internal data class IncompatibleVersionErrorData<T>(
    val actualVersion: T,
    val compilerVersion: T,
    val languageVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: xw0,
)
