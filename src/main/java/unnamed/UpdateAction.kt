package unnamed

/** An edit of a store's data: given the current value, gives the new one. */
typealias UpdateAction = suspend (Any?) -> Any?
