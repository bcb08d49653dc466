// Stand-in for FinestWebView (com.thefinestartist.finestwebview), which no registry serves.
package com.thefinestartist.finestwebview;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for FinestWebView's Builder (obfuscated a_2): each setting is recorded under the
 * letter it is set by.
 */
public class a_2 {

    public final Map<String, Object> settings = new LinkedHashMap<>();

    public a_2(Activity activity) {
    }

    private a_2 set(String key, Object value) {
        settings.put(key, value);
        return this;
    }

    public a_2 a(int value) {
        return set("a(int)", value);
    }

    public a_2 a(boolean value) {
        return set("a", value);
    }

    public a_2 b(String value) {
        return set("b(String)", value);
    }

    public a_2 b(boolean value) {
        return set("b", value);
    }

    public a_2 c(boolean value) {
        return set("c", value);
    }

    public a_2 d(boolean value) {
        return set("d", value);
    }

    public a_2 e(boolean value) {
        return set("e", value);
    }

    public a_2 f(boolean value) {
        return set("f", value);
    }

    public a_2 g(boolean value) {
        return set("g", value);
    }

    public a_2 h(boolean value) {
        return set("h", value);
    }

    public a_2 i(boolean value) {
        return set("i", value);
    }

    public a_2 j(boolean value) {
        return set("j", value);
    }

    public a_2 k(boolean value) {
        return set("k", value);
    }

    public a_2 l(boolean value) {
        return set("l", value);
    }

    public a_2 m(boolean value) {
        return set("m", value);
    }
}
