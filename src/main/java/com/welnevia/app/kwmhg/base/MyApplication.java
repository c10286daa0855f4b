/*
 * onCreate opens the greenDAO database and seeds the question table from a tab-separated asset
 * when the table is empty. It then exposes the session statically. getWxApi lazily creates and
 * registers the WeChat API object.
 */
package com.welnevia.app.kwmhg.base;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.greendao.DaoMaster;
import com.welnevia.app.kwmhg.greendao.DaoSession;
import com.welnevia.app.kwmhg.greendao.HangongExamDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance and getDaoSession return null if called before the
     * Application is created.
     */
    private static MyApplication instance;
    private static DaoSession daoSession;
    private IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The database is opened once per process; the question bank is loaded into an empty table.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "kwmhg.db").getWritableDb()).newSession();
        HangongExamDao dao = daoSession.getHangongExamDao();
        // The table is seeded only when empty, so an updated asset is not reloaded into an
        // existing database.
        if (dao.count() == 0) {
            dao.insertInTx(readQuestions());
        }
    }

    /**
     * assets/questions.tsv: a header line, then dg_id, course, kind, dense_volume_type,
     * reference_answer, content, option, analysis, tab-separated (option empty for kind 0).
     */
    private List<HangongExam> readQuestions() {
        List<HangongExam> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("questions.tsv"), StandardCharsets.UTF_8))) {
            // This first readLine discards the header line.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // Limit -1 keeps trailing empty fields, so a line ending in a tab still yields all
                // eight entries; the default limit would drop the empty last field.
                String[] f = line.split("\t", -1);
                // Columns go to the constructor in the order 0, 5, 6, 7, 4, 2, 1, then null and 0,
                // then 3. A malformed number throws NumberFormatException, which is not caught
                // here and stops startup.
                list.add(new HangongExam(Long.parseLong(f[0].trim()), f[5], f[6].isEmpty() ? null : f[6], f[7].trim(), f[4].trim(),
                        Integer.parseInt(f[2].trim()), Integer.parseInt(f[1].trim()), null, 0, Integer.parseInt(f[3].trim())));
            }
        } catch (IOException e) {
            // A missing or unreadable asset also aborts onCreate.
            throw new RuntimeException("questions.tsv", e);
        }
        return list;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /** The API FirstActivity registered on the first run, or one registered here on later starts. */
    public IWXAPI getWxApi() {
        // Created on the first call if nothing was set through setMsgApi; later calls return the
        // same object.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        return msgApi;
    }

    public void setMsgApi(IWXAPI msgApi) {
        this.msgApi = msgApi;
    }
}
