package id.lanmerio.whitelabel.model

/**
 * A transfer option: nevigation is the destination id, image a drawable id.
 */
data class Transfer(
    val nevigation: Int,
    val image: Int,
    val name: String,
    val active: Boolean
)
