/*
 * Reflection helpers that find methods by name and invoke methods or set fields, ignoring access
 * errors.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Returns the first public overload with that name, or null.
 */
fun Class<*>.findMethod(methodName: String) = methods.firstOrNull { it.name == methodName }
    ?.apply { isAccessible = true }

fun Method?.invokeMethodSafely(target: Any, vararg args: Any?) {
    if (this == null) {
        return
    }
    try {
        // Exceptions thrown by the called method arrive wrapped in InvocationTargetException and
        // are dropped too.
        invoke(target, *args)
    } catch (e: IllegalAccessException) {
    } catch (e: InvocationTargetException) {
    }
}

fun Field.setFieldSafely(obj: Any, value: Any) {
    try {
        set(obj, value)
    } catch (e: IllegalAccessException) {
    }
}
