package com.welvotra.charge.data.event;

/**
 * 绑定微信成功
 */
public class BindWxSuccessEvent {

}
