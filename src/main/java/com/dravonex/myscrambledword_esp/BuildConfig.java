package com.dravonex.myscrambledword_esp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
