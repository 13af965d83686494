package com.welvotra.charge.data.event;

/**
 * 添加车型
 */
public class AddCarModelEvent {
}
