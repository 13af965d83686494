package com.welvotra.charge.data.event;

/**
 * 更新个人
 */
public class UpdateUserInfoEvent {

}
