package com.lannorel.musicsync;

/**
 * Ids of the bindable variables and properties, as the data binding compiler numbers them. Id 0
 * means "all properties".
 */
public class BR {
  public static final int _all = 0;

  public static final int temp = 1;

  public static final int bottomPlayerViewVisibility = 2;

  public static final int queueVisibility = 3;

  public static final int progressVisibility = 4;

  public static final int isOwnere = 5;

  public static final int bottomViewVisibility = 6;
}
