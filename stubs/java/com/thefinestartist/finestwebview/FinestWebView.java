// Stand-in for FinestWebView (com.thefinestartist.finestwebview), which no registry serves.
package com.thefinestartist.finestwebview;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for FinestWebView: only its Builder, which records each setting under the letter it is
 * set by.
 */
public class FinestWebView {

    public static class Builder {

        public final Map<String, Object> settings = new LinkedHashMap<>();

        /**
         * The activity is ignored in this stub and nothing is ever shown; FinestWebView's Builder
         * keeps the activity so that show() can open its web view screen.
         */
        public Builder(Activity activity) {
        }

        private Builder set(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder a(int value) {
            return set("a(int)", value);
        }

        public Builder a(boolean value) {
            return set("a", value);
        }

        public Builder b(String value) {
            return set("b(String)", value);
        }

        public Builder b(boolean value) {
            return set("b", value);
        }

        public Builder c(boolean value) {
            return set("c", value);
        }

        public Builder d(boolean value) {
            return set("d", value);
        }

        public Builder e(boolean value) {
            return set("e", value);
        }

        public Builder f(boolean value) {
            return set("f", value);
        }

        public Builder g(boolean value) {
            return set("g", value);
        }

        public Builder h(boolean value) {
            return set("h", value);
        }

        public Builder i(boolean value) {
            return set("i", value);
        }

        public Builder j(boolean value) {
            return set("j", value);
        }

        public Builder k(boolean value) {
            return set("k", value);
        }

        public Builder l(boolean value) {
            return set("l", value);
        }

        public Builder m(boolean value) {
            return set("m", value);
        }
    }
}
