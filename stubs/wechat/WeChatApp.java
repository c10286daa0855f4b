// Stands in for the WeChat app (com.tencent.mm): delivers what it would send back after a login or a
// payment to this app's wxapi activities, through the SDK's own channel MMessageActV2. The intent it
// starts carries what BaseWXApiImplV10.handleIntent checks: the extra wx_token_key =
// "com.tencent.mm.openapi.token" and the checksum MMessageActV2.send computes over content, SDK
// version and the sending package. A payment is reported as cancelled or failed only, never as paid.
package wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {
    private WeChatApp() {
    }

    /** The user agreed to log in: WXEntryActivity gets a SendAuth.Resp with this code. */
    public static boolean login(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return deliver(context, "WXEntryActivity", resp);
    }

    /** The user cancelled the login. */
    public static boolean cancelLogin(Context context) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return deliver(context, "WXEntryActivity", resp);
    }

    /** The user cancelled the payment: WXPayEntryActivity gets a PayResp with ERR_USER_CANCEL. */
    public static boolean cancelPay(Context context) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        return deliver(context, "WXPayEntryActivity", resp);
    }

    /** The payment failed: WXPayEntryActivity gets a PayResp with ERR_COMM. */
    public static boolean failPay(Context context) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        return deliver(context, "WXPayEntryActivity", resp);
    }

    /**
     * Starts the app's wxapi.&lt;entryActivity&gt; with resp as the WeChat app would. Returns what
     * MMessageActV2.send returns (false when the intent could not be sent).
     */
    private static boolean deliver(Context context, String entryActivity, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi." + entryActivity;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
