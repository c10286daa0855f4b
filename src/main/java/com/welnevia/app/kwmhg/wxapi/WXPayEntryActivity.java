/*
 * Shows the outcome of a WeChat Pay request that the WeChat app delivers back to this activity.
 * The intent is parsed by an IWXAPI created here, both at creation and when a new intent arrives
 * for a running instance, and it ends in onResp. Error code 0 posts a PayWin event and marks the
 * user as VIP in preferences. Codes -1 and -2 show a toast and close the screen.
 */
package com.welnevia.app.kwmhg.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.PayWin;
import com.welnevia.app.kwmhg.utlis.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果返回
 */
public class WXPayEntryActivity extends ParentActivity implements IWXAPIEventHandler, View.OnClickListener {
    @BindView(R.id.leftbtn)
    RelativeLayout rlBack;// 返回
    @BindView(R.id.titletext)
    TextView tvTitle;// 标题
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVip;


    private IWXAPI api;
    private PayResp mPayResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        rlBack.setOnClickListener(this);
        // Unlike the login activity, this one builds its own IWXAPI instance from the app id
        // instead of using the application's.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the intent being handled, so a second payment
        // result reaching this instance is also processed.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        mPayResp = (PayResp) resp;
        // 0 means success, -1 failure and -2 user cancel. Any other code leaves the activity open
        // with no message.
        switch (resp.errCode) {
            case 0:
                showtoast("支付成功");
                // Subscribers learn of the payment through PayWin(1), and the saved VIP flag keeps
                // that status for later reads.
                EventBus.getDefault().post(new PayWin(1));
                SpUtils.saveVip(true, WXPayEntryActivity.this);
                mRlVip.setVisibility(View.VISIBLE);
                finish();
                break;
            case -1:
                showtoast("支付失败");
                mRlVip.setVisibility(View.GONE);
                finish();
                break;
            case -2:
                showtoast("支付取消");
                mRlVip.setVisibility(View.GONE);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
