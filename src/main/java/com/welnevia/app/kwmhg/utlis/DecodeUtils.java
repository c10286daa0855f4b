package com.welnevia.app.kwmhg.utlis;

/**
 * Question text as the screens show it. The bank shipped here (assets/questions.tsv) is plain text,
 * so the stored text is handed on unchanged (null stays null).
 */
public class DecodeUtils {

    public static String getDecodeStr(String str) {
        return str;
    }
}
