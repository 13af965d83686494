/*
 * Serializable holder of fourteen invoice strings: title and tax data, company address, phone and
 * bank details, content, amount, recipient, postal address and email. All of them are set through
 * the one constructor.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class ConfirmPaperInfo implements Serializable {

    /**
     * All fourteen parameters are Strings, so arguments passed in the wrong order still compile
     * and land in the wrong fields. The "" initializers run before this body and are always
     * overwritten, even by null.
     */
    public  ConfirmPaperInfo(String titleType,String invoiceTitle,String taxNo,String companyAddress,String companyPhone,String bank,String account,String invoiceContent,String invoiceMoney,
                             String addressee,String addresseePhone,String provinceCityArea,String address,String email ) {
        this.titleType = titleType;

        this.invoiceTitle = invoiceTitle;
        this.taxNo = taxNo;
        this.companyAddress = companyAddress;
        this.companyPhone = companyPhone;
        this.bank = bank;
        this.account = account;
        this.invoiceContent = invoiceContent;
        this.invoiceMoney = invoiceMoney;
        this.addressee = addressee;
        this.addresseePhone = addresseePhone;
        this.provinceCityArea = provinceCityArea;
        this.address = address;
        this.email = email;

    }
    public String titleType = "";

    public String invoiceTitle = "";
    public String taxNo = "";
    public String companyAddress = "";
    public String companyPhone = "";

    public String bank = "";
    public String account = "";
    public String invoiceContent = "";
    public String invoiceMoney = "";

    public String addressee = "";
    public String addresseePhone = "";
    public String provinceCityArea = "";
    public String address = "";
    public String email = "";
}
