/*
 * Holds the two string arguments of a transfer detail screen, with equals, hashCode and toString
 * over both fields.
 */
package unnamed;

public final class TransferDetailFragmentArgs {
    public final String typeTransfer;
    public final String idTransfer;

    public TransferDetailFragmentArgs(
            String typeTransfer,
            String idTransfer) {
        this.typeTransfer = typeTransfer;
        this.idTransfer = idTransfer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransferDetailFragmentArgs)) {
            return false;
        } else {
            TransferDetailFragmentArgs args = (TransferDetailFragmentArgs) other;
            if (!fa1.a(this.typeTransfer, args.typeTransfer)) {
                return false;
            } else {
                return fa1.a(this.idTransfer, args.idTransfer);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = (this.typeTransfer == null ? 0 : this.typeTransfer.hashCode()) * 31;
        return result + (this.idTransfer != null ? this.idTransfer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextConcat.join("TransferDetailFragmentArgs(typeTransfer=", this.typeTransfer, ", idTransfer=", this.idTransfer, ")");
    }
}
