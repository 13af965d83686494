package com.welvotra.charge.data.event;

/**
 * 通知页面刷新充电中心数据
 */
public class ChargingEndEvent {

}
