package com.melrazo.benjohnson.tootootandroid;

/**
 * Three int constants held as literals; nothing in this file derives or checks their values.
 */
public final class ResourceIds {
  public static final int resourceIdOne = 2131297008;

  public static final int resourceIdTwo = 2131297009;

  public static final int resourceIdThree = 2131297019;
}
