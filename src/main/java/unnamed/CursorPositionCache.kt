/*
 * Computes horizontal cursor positions from a TextLayoutSource and remembers at most one result.
 * Every public method goes through getHorizontalPosition, which asks the layout for the primary or
 * secondary horizontal. Only the two upstream variants write the cache, so each cached upstream
 * query replaces the previous entry.
 */
package unnamed

/**
 * Cache for getting horizontal cursor positions, also at upstream offsets for bi-directional text.
 */
internal class CursorPositionCache(private val layout: TextLayoutSource) {
    private var cachedValue: Float = 0f
    /**
     * -1 never equals a key built from a non-negative offset.
     */
    private var cachedKey: Int = -1

    fun getHorizontalPosition(
        offset: Int,
        upstream: Boolean,
        cache: Boolean,
        usePrimaryDirection: Boolean
    ): Float {
        val isLineEndUpstream = if (upstream) {
            val line =
                layout.layout.getLineForOffset(offset, upstream)
            offset == layout.getLineStart(line) || offset == layout.getLineEnd(line)
        } else {
            false
        }
        // Packs the offset and the case into one Int: offset 5, upstream on a line boundary,
        // secondary gives 5 * 4 + 2 = 22. Only the boundary test is encoded, not the upstream
        // flag.
        val key = offset * 4 + (if (isLineEndUpstream) {
            if (usePrimaryDirection) 0 else 2
        } else {
            if (usePrimaryDirection) 1 else 3
        })
        // Non-upstream calls read this cache too, though they never fill it.
        if (cachedKey == key) return cachedValue

        val result = if (usePrimaryDirection) {
            layout.getPrimaryHorizontal(offset = offset, upstream = upstream)
        } else {
            layout.getSecondaryHorizontal(offset = offset, upstream = upstream)
        }
        if (cache) {
            cachedKey = key
            cachedValue = result
        }
        return result
    }

    fun getPrimaryHorizontal(offset: Int): Float {
        return getHorizontalPosition(
            offset = offset,
            upstream = false,
            usePrimaryDirection = true,
            cache = false
        )
    }

    fun getSecondaryHorizontal(offset: Int): Float {
        return getHorizontalPosition(
            offset = offset,
            upstream = false,
            usePrimaryDirection = false,
            cache = false
        )
    }

    fun getPrimaryHorizontalUpstream(offset: Int): Float {
        return getHorizontalPosition(
            offset = offset,
            upstream = true,
            usePrimaryDirection = true,
            cache = true
        )
    }

    fun getSecondaryHorizontalUpstream(offset: Int): Float {
        return getHorizontalPosition(
            offset = offset,
            upstream = true,
            usePrimaryDirection = false,
            cache = true
        )
    }
}
