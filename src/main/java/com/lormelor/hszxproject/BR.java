/*
 * Integer ids for data binding properties; InnerBrLookup in DataBinderMapperImpl maps each id back
 * to its name.
 */
package com.lormelor.hszxproject;

public class BR {
  public static final int _all = 0;
  public static final int info = 6;
  public static final int message = 5;
  public static final int name = 2;
  public static final int phone = 1;
  public static final int title = 4;
  public static final int wxnumber = 3;
}
