/*
 * Compile-time build settings read directly by other code: debug, mock and logging switches,
 * application id, build type, version code and name, service base addresses, and a test host and
 * port.
 */
package com.welvotra.charge;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvotra.charge";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "1.2.7";
  public static final String API_BASE_URL = "https://saas.example/capi";
  public static final String MARKETING_URL = "https://marketing.example";
  public static final boolean MOCK_ENABLED = false;
  public static final String TEST_HOST = "192.168.6.224";
  public static final int TEST_PORT = 8080;
  public static final Boolean LOG_ENABLED = false;
}
