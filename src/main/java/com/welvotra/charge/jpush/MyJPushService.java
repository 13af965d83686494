/*
 * Empty subclass of the JPush SDK's JCommonService that inherits all of its behaviour.
 */
package com.welvotra.charge.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
