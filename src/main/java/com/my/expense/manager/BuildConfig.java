package com.my.expense.manager;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
