package com.welnevia.app.kwmhg.utlis;

public class VerifyUtils {

    /** An 11-digit mainland mobile number. */
    public static boolean matcherPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** Accounts are phone numbers. */
    public static boolean matcherAccount(String account) {
        return matcherPhoneNum(account);
    }
}
