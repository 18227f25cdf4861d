package unnamed

enum class EscapeMode {

    PLAIN {
        override fun escape(string: String): String = string
    },

    HTML {
        // Only angle brackets are replaced; ampersands and quotes pass through unchanged. For
        // example "a<b" becomes "a&lt;b".
        override fun escape(string: String): String =
            string.replace("<", "&lt;").replace(">", "&gt;")
    }, ;

    abstract fun escape(string: String): String

}
