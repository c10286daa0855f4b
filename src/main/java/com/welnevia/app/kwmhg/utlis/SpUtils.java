/*
 * Stores settings, login details, the free-use counters, mock-exam transcripts and the
 * daily-practice marker under fixed keys in the private "kwmhg_config" preferences file. Every
 * write goes through apply, so the in-memory value changes at once and the disk write follows
 * later. Each getter supplies its own default when its key is missing.
 */
package com.welnevia.app.kwmhg.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmhg.bean.ExamMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's settings and small records, all in one SharedPreferences file. Strings read "" when
 * unset.
 */
public class SpUtils {
    /**
     * Date fields in the stored grade lists are written and parsed with this pattern.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private static SharedPreferences sp(Context context) {
        // The file is looked up by name on every call; MODE_PRIVATE keeps it to this app.
        return context.getSharedPreferences("kwmhg_config", Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        // Null is stored as "", so getters cannot tell a cleared value from one never set.
        sp(context).edit().putString(key, value == null ? "" : value).apply();
    }

    private static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    // course (20-26)
    public static int getCourse(Context context) {
        // Unset reads as 20, the lowest course in the 20-26 range.
        return sp(context).getInt("course", 20);
    }

    public static void setCourse(int course, Context context) {
        putInt(context, "course", course);
    }

    public static boolean getFirstEnter(Context context) {
        // Reads true until saveIsFristEnter(false) is stored, so a fresh install counts as a first
        // entry.
        return sp(context).getBoolean("first_enter", true);
    }

    public static void saveIsFristEnter(boolean first, Context context) {
        putBoolean(context, "first_enter", first);
    }

    // question text size in sp
    public static int getFontSize(Context context) {
        return sp(context).getInt("font_size", 16);
    }

    public static void saveFontSize(int size, Context context) {
        putInt(context, "font_size", size);
    }

    public static boolean getNight(Context context) {
        return sp(context).getBoolean("night", false);
    }

    public static void saveNight(boolean night, Context context) {
        putBoolean(context, "night", night);
    }

    // save wrong answers to the wrong-answer book
    public static boolean getIsSaveBug(Context context) {
        // On by default, so wrong answers are kept until the user turns this off.
        return sp(context).getBoolean("save_bug", true);
    }

    public static void saveIsSaveBug(boolean save, Context context) {
        putBoolean(context, "save_bug", save);
    }

    // free-use limit, as the server's settings give it; on until they arrive
    public static boolean getLimit(Context context) {
        // Defaulting to true keeps the limit on before the server's settings are saved.
        return sp(context).getBoolean("limit", true);
    }

    public static void saveIsLimit(boolean limit, Context context) {
        putBoolean(context, "limit", limit);
    }

    public static int getLimitTimes(Context context) {
        // With the default 0, isJeep tests 0 < 0, finds it false and refuses every use until the
        // server's count is saved.
        return sp(context).getInt("limit_times", 0);
    }

    public static void saveLimitTimes(int times, Context context) {
        putInt(context, "limit_times", times);
    }

    // free uses spent so far
    public static int getUsedTimes(Context context) {
        return sp(context).getInt("used_times", 0);
    }

    /**
     * Unlike the other setters here, this one takes the context first.
     */
    public static void saveUsedTimes(Context context, int times) {
        putInt(context, "used_times", times);
    }

    public static boolean getLoginState(Context context) {
        return sp(context).getBoolean("login", false);
    }

    public static void saveLoginState(boolean login, Context context) {
        putBoolean(context, "login", login);
    }

    public static String getNickName(Context context) {
        return getString(context, "nick_name");
    }

    public static void saveNickName(String name, Context context) {
        putString(context, "nick_name", name);
    }

    public static String getUserHead(Context context) {
        return getString(context, "user_head");
    }

    public static void saveUserHead(String head, Context context) {
        putString(context, "user_head", head);
    }

    public static String getPhone(Context context) {
        return getString(context, "phone");
    }

    public static void savePhone(String phone, Context context) {
        putString(context, "phone", phone);
    }

    public static String getToken(Context context) {
        return getString(context, "token");
    }

    public static void saveToken(String token, Context context) {
        putString(context, "token", token);
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    public static void saveVip(boolean vip, Context context) {
        putBoolean(context, "vip", vip);
    }

    // VIP expiry date, "" when none
    public static String getOutOfTime(Context context) {
        return getString(context, "out_of_time");
    }

    public static void saveOutOfTime(String time, Context context) {
        putString(context, "out_of_time", time);
    }

    // set when the account was logged in on another device
    public static boolean getOtherLogin(Context context) {
        return sp(context).getBoolean("other_login", false);
    }

    public static void saveOtherLogin(boolean other, Context context) {
        putBoolean(context, "other_login", other);
    }

    /** Appends one mock-exam result to the course's transcript. */
    public static void saveGrade(int grade, Context context, int course, int seconds) {
        // Reads the list, appends one entry and writes the whole list back as JSON under "grade_"
        // plus the course number, for example "grade_20".
        List<ExamMode> list = getGrade(context, course);
        Date date = new Date();
        // A readable time in Chinese date text down to the minute; the Date itself is stored
        // alongside it.
        String timeStr = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分", Locale.CHINA).format(date);
        list.add(new ExamMode(timeStr, grade, course, date, seconds));
        putString(context, "grade_" + course, GSON.toJson(list));
    }

    /** The course's mock-exam results, oldest first. */
    public static List<ExamMode> getGrade(Context context, int course) {
        List<ExamMode> list = GSON.fromJson(getString(context, "grade_" + course), new TypeToken<List<ExamMode>>() {
        }.getType());
        // An unset key reads as "", which Gson turns into null, so a course with no results yields
        // a new empty list that the caller may append to.
        return list == null ? new ArrayList<ExamMode>() : list;
    }

    public static void clearGrade(Context context, int course) {
        sp(context).edit().remove("grade_" + course).apply();
    }

    /** Daily practice wrap: true while the wrap day is still to be stored. */
    public static boolean saveDaily(Context context) {
        // Despite its name, this only reads the flag; it stays true until saveIsToDate stores
        // false.
        return sp(context).getBoolean("is_to_date", true);
    }

    public static void saveIsToDate(boolean isToDate, int day, Context context) {
        // One edit writes both keys, so the flag and the day are applied together.
        sp(context).edit().putBoolean("is_to_date", isToDate).putInt("to_day", day).apply();
    }

    public static int getToDay(Context context) {
        // Unset reads as 1.
        return sp(context).getInt("to_day", 1);
    }
}
