package com.melrazo.benjohnson.tootootandroid;

/**
 * Three int constants held as literals; nothing in this file derives or checks their values.
 */
public final class ResourceIds {
  public static final int tvMessage = 2131297008;

  public static final int tvCancel = 2131297009;

  public static final int tvConfirm = 2131297019;
}
