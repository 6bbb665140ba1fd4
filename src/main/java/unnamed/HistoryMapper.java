/*
 * Rebuilds a HistoryStore's list of History rows from one kind of network result, chosen by kind:
 * 0 reads DataPrabayar items, 1 DataDownline, 2 DataHistoryDeposit, 3 DataPascabayar, and any
 * other value TransferBank. Every branch follows the same order: it records the old row count,
 * clears the store's histories list, reports removal of that range, then appends one History per
 * item and calls notifyChanged. Status label and colour come as a JSON object with "status" and
 * "back" keys, built by MiscUtils helpers except in the downline branch, which builds it inline.
 * On success invoke returns UnitResult.INSTANCE.
 */
package unnamed;

import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.modelnetwork.TransferBank;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryMapper implements Binder2 {
    /**
     * Selects the branch in invoke; values above 3, and negative values, fall to the TransferBank
     * default.
     */
    public final int kind;
    /**
     * Store whose histories list is replaced in place and whose removeRange and notifyChanged
     * calls report each change.
     */
    public final HistoryStore host;

    public HistoryMapper(HistoryStore store, int kind) {
        this.kind = kind;
        this.host = store;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    ArrayList pulsaHistory = (ArrayList) obj;
                    final HistoryStore pulsa_transaction = this.host;
                    ArrayList histories = pulsa_transaction.histories;
                    // The size is read before clear() so removeRange covers the rows that were
                    // there. With 4 old rows it reports positions 0 up to 4; with none it reports
                    // an empty range.
                    int size = histories.size();
                    histories.clear();
                    pulsa_transaction.removeRange(0, size);
                    // An empty result skips notifyChanged, so only the removal is reported and the
                    // store ends with no rows.
                    if (!pulsaHistory.isEmpty()) {
                        Iterator it = pulsaHistory.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            DataPrabayar pulsa = (DataPrabayar) next;
                            MiscUtils.Companion companion = MiscUtils.Companion;
                            JSONObject info = MiscUtils.buildPaymentStatusInfo(pulsa.getStatus());
                            // The selling price is converted to a long and formatted with
                            // formatCurrency(..., true). The id gets a "#" prefix.
                            histories.add(new History(pulsa.getCreated_at(), pulsa.getProduct_name(), pulsa.getDestination(), "#" + pulsa.getId(), MiscUtils.formatCurrency(Long.valueOf(pulsa.getPrice_selling().longValue()), true), info.get("status").toString(), info.getInt("back")));
                        }
                        pulsa_transaction.notifyChanged();
                    }
                    return UnitResult.INSTANCE;
                case 1:
                    ArrayList downlines = (ArrayList) obj;
                    final HistoryStore downlines2 = this.host;
                    ArrayList histories2 = downlines2.histories;
                    int size2 = histories2.size();
                    histories2.clear();
                    downlines2.removeRange(0, size2);
                    // Only this branch accepts a null list, treating it the same as an empty one.
                    if (downlines != null && !downlines.isEmpty()) {
                        Iterator it2 = downlines.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            DataDownline downline = (DataDownline) next2;
                            MiscUtils.Companion companion = MiscUtils.Companion;
                            String status = downline.getStatus();
                            String string;
                            // Color resource ids
                            int color;
                            // ACTIVE and WAITING each get their own label and colour. Every other
                            // status, including unrecognised ones, is shown as "Terhapus".
                            if (status.equals("ACTIVE")) {
                                string = "Aktif";
                                color = 2131099722;
                            } else if (status.equals("WAITING")) {
                                string = "Menunggu";
                                color = 2131099720;
                            } else {
                                string = "Terhapus";
                                color = 2131099700;
                            }
                            JSONObject object = new JSONObject();
                            object.put("status", string);
                            object.put("back", color);
                            // Unlike the other branches, the date goes through String.valueOf, the
                            // id gets an "ID : " prefix, and the balance is shown through
                            // toString() without currency formatting.
                            histories2.add(new History(String.valueOf(downline.getCreated_at()), downline.getName(), downline.getPhone(), "ID : " + downline.getId(), downline.getBalance().toString(), object.get("status").toString(), object.getInt("back")));
                        }
                        downlines2.notifyChanged();
                    }
                    return UnitResult.INSTANCE;
                case 2:
                    ArrayList topupHistory = (ArrayList) obj;
                    final HistoryStore topup_transaction = this.host;
                    ArrayList histories3 = topup_transaction.histories;
                    int size3 = histories3.size();
                    histories3.clear();
                    topup_transaction.removeRange(0, size3);
                    if (!topupHistory.isEmpty()) {
                        Iterator it3 = topupHistory.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            DataHistoryDeposit topup2 = (DataHistoryDeposit) next3;
                            MiscUtils.Companion companion = MiscUtils.Companion;
                            JSONObject info2 = MiscUtils.buildPaymentStatusInfo(topup2.getStatus());
                            Number nominal = topup2.getNominal_transfer();
                            String amountText;
                            // A missing nominal shows as zero: null leaves amountText at "0",
                            // which parses to 0 and is formatted as a zero amount.
                            if (nominal == null || (amountText = nominal.toString()) == null) {
                                amountText = "0";
                            }
                            Long amount = Long.valueOf(Long.parseLong(amountText));
                            // Rows show the payment method's name and the payment number, so
                            // getPayment() must return non-null here.
                            histories3.add(new History(topup2.getCreated_at(), topup2.getPayment().getPayment_name(), topup2.getPayment_number(), "#" + topup2.getId(), MiscUtils.formatCurrency(amount, true), info2.get("status").toString(), info2.getInt("back")));
                        }
                        topup_transaction.notifyChanged();
                    }
                    return UnitResult.INSTANCE;
                case 3:
                    ArrayList presetAmount = (ArrayList) obj;
                    final HistoryStore fragment = this.host;
                    ArrayList histories4 = fragment.histories;
                    int size4 = histories4.size();
                    histories4.clear();
                    fragment.removeRange(0, size4);
                    if (!presetAmount.isEmpty()) {
                        Iterator it4 = presetAmount.iterator();
                        while (it4.hasNext()) {
                            Object next4 = it4.next();
                            DataPascabayar pascabayar = (DataPascabayar) next4;
                            MiscUtils.Companion companion = MiscUtils.Companion;
                            // This branch maps status with buildTransferStatusInfo, while the
                            // other helper-based branches use buildPaymentStatusInfo.
                            JSONObject info3 = MiscUtils.buildTransferStatusInfo(pascabayar.getStatus());
                            String total = pascabayar.getBill_total_tagihan();
                            // A null bill total is shown as 0. A non-null total must parse as a
                            // whole number for Long.parseLong.
                            if (total == null) {
                                total = "0";
                            }
                            histories4.add(new History(pascabayar.getCreated_at(), pascabayar.getProduct_name(), pascabayar.getNo_pelanggan(), "#" + pascabayar.getId(), MiscUtils.formatCurrency(Long.valueOf(Long.parseLong(total)), true), info3.get("status").toString(), info3.getInt("back")));
                        }
                        fragment.notifyChanged();
                    }
                    return UnitResult.INSTANCE;
                default:
                    ArrayList transferBankList = (ArrayList) obj;
                    final HistoryStore transfer_bank_transaction = this.host;
                    ArrayList histories5 = transfer_bank_transaction.histories;
                    int size5 = histories5.size();
                    histories5.clear();
                    transfer_bank_transaction.removeRange(0, size5);
                    if (!transferBankList.isEmpty()) {
                        Iterator it5 = transferBankList.iterator();
                        while (it5.hasNext()) {
                            Object next5 = it5.next();
                            TransferBank transferBank = (TransferBank) next5;
                            MiscUtils.Companion companion = MiscUtils.Companion;
                            // The status is turned into text with String.valueOf before the helper
                            // reads it.
                            JSONObject result = MiscUtils.buildPaymentStatusInfo(String.valueOf(transferBank.getStatus()));
                            // The nominal goes into the row as returned, with no formatCurrency
                            // call, and the label is read with getString rather than
                            // get().toString().
                            histories5.add(new History(transferBank.getCreated_at(), transferBank.getProduct_name(), transferBank.getNo_rekening(), "#" + transferBank.getId(), transferBank.getNominal(), result.getString("status"), result.getInt("back")));
                        }
                        transfer_bank_transaction.notifyChanged();
                    }
                    return UnitResult.INSTANCE;
            }
        } catch (JSONException e) {
            // A JSONException from building or reading a status object is rethrown unchanged and
            // undeclared, so callers still see the original exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
