package com.welnevia.app.kwmhg.utlis;

/**
 * The original bank kept question text from readers and decoded it here. By the owner's rule no
 * decoder is written: the bank shipped here (assets/questions.tsv) is plain text, so the stored
 * text is handed on as it is (null stays null).
 */
public class DecodeUtils {

    public static String getDecodeStr(String str) {
        return str;
    }
}
