/*
 * Holds the custom JPush message permission name as a string constant for code references.
 */
package yd.view.sz;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="yd.view.sz.permission.JPUSH_MESSAGE";
  }
}
