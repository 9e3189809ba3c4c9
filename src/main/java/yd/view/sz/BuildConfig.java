package yd.view.sz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "yd.view.sz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "腾讯应用";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "3.2.1";
}
