package unnamed

/**
 * The ESC/POS command prefixes of a receipt print job; each is sent with its parameter byte
 * before the text (BasePrinterActivity.getPrintableByteArray).
 */
class EscPosCommand {
    var alignCommand: ByteArray = ByteArray(0)
    var textSizeCommand: ByteArray = ByteArray(0)
    var boldCommand: ByteArray = ByteArray(0)
    var underlineCommand: ByteArray = ByteArray(0)
    var codePageCommand: ByteArray = ByteArray(0)
    var lineSpacingCommand: ByteArray = ByteArray(0)
    var printerSettings: PrinterSettings? = null
}
