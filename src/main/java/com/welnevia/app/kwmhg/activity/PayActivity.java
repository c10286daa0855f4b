/*
 * Shows a purchase screen with three VIP plans, or, for users already stored as VIP, an info panel
 * with their expiry date. Tapping a plan tile records its buy type and highlights it with its
 * price. When the WeChat option is checked, tapping pay requests an order from the server, turns
 * the reply into bytes, decrypts them with RSAUtils and passes the text to PayUtils.weiXinPay. The
 * outcome comes back as a PayWin event, and only a win marks the user as VIP and closes the
 * screen.
 */
package com.welnevia.app.kwmhg.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.base.ParentActivity;
import com.welnevia.app.kwmhg.bean.PayWin;
import com.welnevia.app.kwmhg.constant.URL;
import com.welnevia.app.kwmhg.okhttp.OkHttpClientManager;
import com.welnevia.app.kwmhg.okhttp.PostUtil;
import com.welnevia.app.kwmhg.utlis.JsonUtils;
import com.welnevia.app.kwmhg.utlis.PayUtils;
import com.welnevia.app.kwmhg.utlis.RSAUtils;
import com.welnevia.app.kwmhg.utlis.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends ParentActivity {


    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_lgyyj)
    TextView tvLgyyj;
    @BindView(R.id.tv_ygyyj)
    TextView tvYgyyj;
    @BindView(R.id.ll_ygy)
    RelativeLayout llYgy;
    @BindView(R.id.ll_lgy)
    RelativeLayout llLgy;
    @BindView(R.id.ll_yn)
    RelativeLayout llYn;
    @BindView(R.id.img_choose_ygy)
    ImageView imgChooseYgy;
    @BindView(R.id.img_choose_lgy)
    ImageView imgChooseLgy;
    @BindView(R.id.img_choose_yn)
    ImageView imgChooseYn;

    @BindView(R.id.iv_is_weixin)
    CheckedTextView ivIsWeixin;
    @BindView(R.id.title_texts)
    TextView titleTexts;
    @BindView(R.id.rl_pay)
    ScrollView rlPay;
    @BindView(R.id.tv_ynyj)
    TextView tvYnyj;
    @BindView(R.id.tv_outofdate)
    TextView tvOutofdate;
    @BindView(R.id.ll_qus_time)
    LinearLayout llQusTime;
    @BindView(R.id.rl_vip)
    ScrollView rlVip;

    /**
     * Starts at 2 without switchView being run, so the tile highlighted on first display is
     * whatever the layout defines.
     */
    private int buyType = 2;//根据点击的按钮三种购买状态：2,1,3

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(this, R.color.custom_blue);
        }
        //判断是不是vip
        if (SpUtils.getVip(this)) {
            rlPay.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);
            titleTexts.setText("VIP");
            // The expiry row appears only when a non-empty out-of-time string is stored, and an
            // empty string hides it.
            if (!SpUtils.getOutOfTime(this).isEmpty()) {
                llQusTime.setVisibility(View.VISIBLE);
                tvOutofdate.setText("A. 您购买的Vip有效期截止到" + SpUtils.getOutOfTime(this));
            } else {
                llQusTime.setVisibility(View.GONE);
            }

        } else {
            rlPay.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            titleTexts.setText("支付");
        }

        // setFlags replaces the paint's whole flag set, leaving only strike-through and
        // anti-aliasing on these three original-price labels.
        tvLgyyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvYgyyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvYnyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void switchView(int type) {
        // Stores the type sent with the next order, then marks one tile: the chosen tile gets the
        // shap_vip2 background and a visible tick, and the others get shap_vip1.
        buyType = type;
        if (type == 1) {
            mTvMoney.setText("38.0元");
            llYgy.setBackgroundResource(R.drawable.shap_vip2);
            llLgy.setBackgroundResource(R.drawable.shap_vip1);
            llYn.setBackgroundResource(R.drawable.shap_vip1);
            imgChooseYgy.setVisibility(View.VISIBLE);
            imgChooseLgy.setVisibility(View.GONE);
            imgChooseYn.setVisibility(View.GONE);
        } else if (type == 2) {
            mTvMoney.setText("58.0元");
            llYgy.setBackgroundResource(R.drawable.shap_vip1);
            llLgy.setBackgroundResource(R.drawable.shap_vip2);
            llYn.setBackgroundResource(R.drawable.shap_vip1);
            imgChooseYgy.setVisibility(View.GONE);
            imgChooseLgy.setVisibility(View.VISIBLE);
            imgChooseYn.setVisibility(View.GONE);
        } else {
            mTvMoney.setText("88.0元");
            llYgy.setBackgroundResource(R.drawable.shap_vip1);
            llLgy.setBackgroundResource(R.drawable.shap_vip1);
            llYn.setBackgroundResource(R.drawable.shap_vip2);
            imgChooseYgy.setVisibility(View.GONE);
            imgChooseLgy.setVisibility(View.GONE);
            imgChooseYn.setVisibility(View.VISIBLE);
        }
    }

    public void getWeixinContentInfo(String title) {

        showloading("加载中....");
        HashMap<String, String> params = new HashMap<>();
        // The stored phone number serves as the user id, and buyType travels as its decimal
        // string, e.g. "3".
        params.put("userId", SpUtils.getPhone(this));
        params.put("title", title);
        params.put("type", "10");
        params.put("buyType", buyType + "");
        PostUtil.post(this, URL.CREATE_WX_ORDER, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only hides the loader and logs the error; no message is shown.
                hideloading();
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                if (status == 1) {//成功
                    try {
                        byte[] bytes;
                        String str;
                        String orderInfo = JsonUtils.getData(response);
                        String privateKeyStr = "YOUR_RSA_PRIVATE_KEY";
                        // the order arrives as comma-separated signed byte values
                        String[] split = orderInfo.split(",");
                        byte[] bys = new byte[split.length];
                        for (int i = 0; i < split.length; i++) {
                            // Each piece must parse as a byte, e.g. "72,-1,0" gives {72, -1, 0}. A
                            // value such as "200", or a stray space, throws NumberFormatException,
                            // which the catch below turns into the failure toast.
                            bys[i] = Byte.parseByte(split[i]);
                        }

                        bytes = RSAUtils.decryptByPrivateKey2(bys, privateKeyStr);
                        // Decodes with the platform default charset.
                        str = new String(bytes);
                        // The loader is hidden before the hand-off to the payment call. If
                        // anything above throws, the catch hides it instead.
                        hideloading();
                        PayUtils.weiXinPay(PayActivity.this, str);

                    } catch (Exception e) {
                        hideloading();
                        e.printStackTrace();
                        showtoast("获取订单失败");
                    }

                } else {
                    hideloading();
                    showtoast("获取订单失败");

                }

            }
        }, this);
    }

    /**
     * 根据PayWin来进行接收微信支付结果,进行跳转
     *
     * @param winner 1表示支付成功，其他表示支付失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayWin winner) {

        // Any other value is ignored, leaving the screen open with no message.
        if (winner.getIsWin() == 1) {

            SpUtils.saveVip(true, this);
            finish();

        }

    }

    @OnClick({R.id.ll_ygy, R.id.leftbtns, R.id.ll_lgy, R.id.tv_pay, R.id.ll_yn, R.id.rl_wxpay})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_ygy:
                switchView(1);
                break;
            case R.id.ll_lgy:
                switchView(2);
                break;
            case R.id.leftbtns:
                finish();
                break;
            case R.id.ll_yn:
                switchView(3);
                break;
            case R.id.tv_pay:
                // Pay does nothing unless the WeChat option is checked. The order uses the buyType
                // set by the last tile tap, or 2 if no tile was tapped.
                if (ivIsWeixin.isChecked()) {
                    getWeixinContentInfo("焊工考试助手");
                }
                break;
        }

    }
}
