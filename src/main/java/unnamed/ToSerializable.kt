package unnamed

/**
 * The (title, items) pairs as one map in their order; Gson writes it as a JSON object keyed by
 * title, the form the mobility videos screen reads back.
 */
fun <K, V> toSerializable(items: List<Pair<K, V>>): Map<K, V> = items.toMap(LinkedHashMap())
