package unnamed

import java.io.File

internal class FilePathHelper : PathResolver() {

    companion object {
        /**
         * Returns the path of the given file.
         *
         * @param file The file to get the path of.
         */
        fun getFilePath(file: File): String {
            // This delegates entirely to PathResolver.getPath and adds no behavior of its own.
            return PathResolver.getPath(file)
        }
    }
}
