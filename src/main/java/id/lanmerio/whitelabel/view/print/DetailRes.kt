package id.lanmerio.whitelabel.view.print

/**
 * The detail payload of ResponseJson; nothing reads its contents yet.
 */
class DetailRes
