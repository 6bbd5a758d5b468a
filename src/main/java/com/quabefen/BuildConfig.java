package com.quabefen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
