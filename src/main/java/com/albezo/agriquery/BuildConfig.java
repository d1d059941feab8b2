package com.albezo.agriquery;

/**
 * 【功能简介】构建配置常量类：记录 DEBUG 标志、应用 ID、构建类型和版本号
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albezo.agriquery";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "1.81.0";
}
