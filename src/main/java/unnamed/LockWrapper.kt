/*
 * Lockable that forwards lock and unlock to a Lock, which is a ReentrantLock by default.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal open class LockWrapper(val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
