package unnamed

/**
 * The printer settings a print job carries (EscPosCommand.printerSettings); the job sets no
 * option of its own yet, so it has none.
 */
class PrinterSettings
