package com.weldadex.bankselect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the bank list once it is loaded, and finds a card's bank by the leading digits of its
 * number (the bank identification number).
 */
public class BankParseHelper {

    /** Bank identification numbers (the first six digits) of the banks in the list. */
    private static final Map<String, String> BANK_BY_BIN = new LinkedHashMap<>();

    static {
        // Keys are exactly six digits; a card is matched only on its first six.
        BANK_BY_BIN.put("622202", "中国工商银行");
        BANK_BY_BIN.put("622848", "中国农业银行");
        BANK_BY_BIN.put("621661", "中国银行");
        BANK_BY_BIN.put("621700", "中国建设银行");
        BANK_BY_BIN.put("622262", "交通银行");
        BANK_BY_BIN.put("622588", "招商银行");
        BANK_BY_BIN.put("622622", "中国民生银行");
        BANK_BY_BIN.put("621799", "中国邮政储蓄银行");
    }

    private static List<BankCodeBean> bankCodeBeans = new ArrayList<>();

    public static void parseData(List<BankCodeBean> banks) {
        // null becomes an empty list, so lookups never meet a null list. A non-null list is kept
        // as given.
        bankCodeBeans = banks == null ? new ArrayList<BankCodeBean>() : banks;
    }

    public static List<BankCodeBean> getBankCodeBeans() {
        return bankCodeBeans;
    }

    /** The bank of a card number, or null when the number's prefix or its bank is unknown. */
    public static BankCodeBean getBankCodesBean(String cardNumber) {
        // Fewer than six characters cannot hold a prefix, and substring below would throw.
        if (cardNumber == null || cardNumber.length() < 6) {
            return null;
        }
        String bankName = BANK_BY_BIN.get(cardNumber.substring(0, 6));
        // Two steps: prefix to name here, then name to bean. The name must also appear in the list
        // given to parseData.
        return bankName == null ? null : BankCodeBean.findBank(bankCodeBeans, bankName);
    }
}
