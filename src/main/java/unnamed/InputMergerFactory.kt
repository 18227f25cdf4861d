package unnamed

import androidx.work.InputMerger

private val TAG = Logger.tagWithPrefix("InputMerger")

/**
 * Creates an instance of the [InputMerger] with the given class name, or null if it fails.
 */
fun createInputMerger(className: String): InputMerger? {
    // Needs a no-argument constructor. Any failure, including a class that is not an InputMerger,
    // is logged and returns null.
    return try {
        val clazz = Class
            .forName(className)
        val constructor = clazz.getDeclaredConstructor()
        constructor.newInstance() as InputMerger
    } catch (e: Exception) {
        Logger.get().d(
            TAG, "Trouble instantiating $className", e
        )
        null
    }
}
