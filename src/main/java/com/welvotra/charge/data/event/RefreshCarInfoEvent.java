package com.welvotra.charge.data.event;

/**
 * 添加车型完成之后，刷新车型信息
 */
public class RefreshCarInfoEvent {
}
