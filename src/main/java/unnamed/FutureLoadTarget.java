/*
 * Merges Future<R> with LoadTarget<R> into one type that callers can also block on or cancel.
 */
package unnamed;

import java.util.concurrent.Future;

public interface FutureLoadTarget<R> extends Future<R>, LoadTarget<R> {
}
