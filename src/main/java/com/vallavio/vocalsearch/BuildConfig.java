package com.vallavio.vocalsearch;

public final class BuildConfig {
  // Assigned in the static initializer rather than inlined as a constant.
  public final static int CLASS_INIT_MARKER;

  static {
    CLASS_INIT_MARKER = 0;
  }
}
