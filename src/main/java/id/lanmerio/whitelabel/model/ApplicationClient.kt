package id.lanmerio.whitelabel.model

/**
 * The signed-in client kept by the app; resetState is true while a PIN reset is under way.
 */
data class ApplicationClient(
    var userInfo: UserClient? = null,
    var resetState: Boolean? = null
)
