// Stand-in for the online translation service (a server that can't be reached here): it marks
// the text with the target language and translates nothing.
package com.yl.camscanner.translate;

public class TranslateService {
    /** from and to are "zh" or "en". */
    public static String translate(String text, String from, String to) {
        return "[" + from + "→" + to + "] " + text;
    }
}
