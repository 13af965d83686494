package com.welvotra.charge.data.event;

/**
 * 刷新 充电枪 页面数据
 */
public class RefreshChargingBeforeEvent {
}
