/*
 * Reply carrying a notification's title and info text.
 */
package com.welvotra.charge.data.network.model;

public class NotificationDetailModel extends BaseData {
    public String info;
    public String title;
}
