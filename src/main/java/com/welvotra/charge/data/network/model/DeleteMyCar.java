package com.welvotra.charge.data.network.model;

/**
 * 删除车辆的返回, which the app does not read.
 */
public class DeleteMyCar extends BaseData {
}
