package com.welvotra.charge.data.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {

}
