package com.welnevia.app.kwmhg.utlis;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.welnevia.app.kwmhg.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    /**
     * Sends the decrypted order (JSON from the server) to WeChat as a PayReq; the answer comes
     * back to wxapi.WXPayEntryActivity.
     */
    public static void weiXinPay(Activity activity, String order) throws JSONException {
        JSONObject json = new JSONObject(order);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        MyApplication.getInstance().getWxApi().sendReq(req);
    }
}
