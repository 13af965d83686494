package com.welvotra.charge.data.network.model;

/**
 * 添加车辆的返回, which the app does not read.
 */
public class AddUserCar extends BaseData {
}
