package com.lanlarix.helper;

/**
 * Holds the level of body logging for HTTP calls. UenApiClient keeps one but adds it to no client.
 */
public class LogJsonInterceptor {
    public enum Level {BODY}

    private Level level;

    public LogJsonInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }
}
