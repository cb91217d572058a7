package com.vallavio.vocalsearch;

public final class BuildConfig {
  // Assigned in the static initializer rather than inlined as a constant.
  public final static int CLASS_INIT_MARKER;
  public static final boolean IS_LOCK_SCREEN = true;
  public static final boolean BROWSER = true;
  public static final boolean IS_SKIP_SEARCH_BY_VOICE_SCREEN = false;
  public static final boolean IS_SKIP_START_SCREEN = false;
  public static final String PRIVACY_POLICY = "https://home.example/privacy.html";

  static {
    CLASS_INIT_MARKER = 0;
  }
}
