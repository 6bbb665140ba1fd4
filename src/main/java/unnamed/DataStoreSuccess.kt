package unnamed

/** A data store's data as read: the value, its hash code and the version (source) it was read at. */
class DataStoreSuccess(val data: Any?, val hashCode: Int, val source: Int) : ChannelHolder(source)
