package server;

/** Makes an account of the server stand-in paid: test code alone does this, the stand-in never does. */
public final class VipAccounts {
    /** Paid until outOfDate (yyyy-MM-dd; a past date makes it expired), with a purchase message. */
    public static void pay(AppServer server, String phone, String outOfDate) {
        synchronized (server) {
            AppServer.Account account = server.accounts.get(phone);
            account.isPay = 1;
            account.outOfDate = outOfDate;
            server.purchases.add(0, new Object[]{AppServer.mask(phone), System.currentTimeMillis()});
        }
    }
}
