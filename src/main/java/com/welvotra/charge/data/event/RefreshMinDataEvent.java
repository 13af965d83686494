package com.welvotra.charge.data.event;

/**
 * 刷新缩影图数据
 */
public class RefreshMinDataEvent {
}
