package com.welvotra.charge.data.event;

/**
 * 启动充电成功
 */
public class ChargingStartSuccessEvent {


}
