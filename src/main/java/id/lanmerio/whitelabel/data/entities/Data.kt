/*
 * Wrapper holding a single Paging value under the kajian property.
 */
package id.lanmerio.whitelabel.data.entities

data class Data(
    val kajian: Paging,
)
