/*
 * Serializable holder of six invoice strings: title type, title, tax number, content, amount and
 * email.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class ConfirmElectInfo implements Serializable {

    /**
     * Field initializers run before this body, so each "" default is replaced by the argument,
     * including by null when null is passed.
     */
    public  ConfirmElectInfo(String titleType,String invoiceTitle,String taxNo,String invoiceContent,String invoiceMoney,String email ) {
        this.titleType = titleType;

        this.invoiceTitle = invoiceTitle;
        this.taxNo = taxNo;
        this.invoiceContent = invoiceContent;
        this.invoiceMoney = invoiceMoney;
        this.email = email;

    }
    public String titleType = "";

    public String invoiceTitle = "";
    public String taxNo = "";
    public String invoiceContent = "";
    public String invoiceMoney = "";

    public String email = "";
}
