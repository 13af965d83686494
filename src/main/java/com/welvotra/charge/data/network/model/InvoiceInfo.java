/*
 * Maps one invoice's details onto flat Gson fields with only getters. Coded values stay as raw
 * ints and money stays in fen, so formatting is left to the screen that reads them.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * 发票详情
 */
public class InvoiceInfo extends BaseData {

    @SerializedName("id")
    private String id;
    @SerializedName("statusStr")
    private String statusStr;
    /**
     * Epoch seconds.
     */
    @SerializedName("requestTimeInt")
    private int requestTimeInt;
    @SerializedName("invoiceTitle")
    private String invoiceTitle;
    /**
     * 1 company, 2 personal.
     */
    @SerializedName("titleType")
    private int titleType;
    @SerializedName("taxNo")
    private String taxNo;
    /**
     * 1 electronic, 2 paper.
     */
    @SerializedName("invoiceType")
    private int invoiceType;
    @SerializedName("invoiceContent")
    private String invoiceContent;
    /**
     * In fen.
     */
    @SerializedName("invoiceMoney")
    private int invoiceMoney;
    @SerializedName("email")
    private String email;
    @SerializedName("addressee")
    private String addressee;
    @SerializedName("phone")
    private String phone;
    @SerializedName("provinceStr")
    private String provinceStr;
    @SerializedName("cityStr")
    private String cityStr;
    @SerializedName("areaStr")
    private String areaStr;
    @SerializedName("address")
    private String address;
    @SerializedName("companyAddress")
    private String companyAddress;
    @SerializedName("companyTel")
    private String companyTel;
    @SerializedName("bankInfo")
    private String bankInfo;
    @SerializedName("bankAccount")
    private String bankAccount;
    /**
     * Number of bills the invoice covers.
     */
    @SerializedName("billNums")
    private int billNums;

    public String getId() {
        return id;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getRequestTimeInt() {
        return requestTimeInt;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    /**
     * Raw fen, never converted here; for example 500 means 5.00 yuan.
     */
    public int getInvoiceMoney() {
        return invoiceMoney;
    }

    public String getEmail() {
        return email;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * 0 when the response omits the count.
     */
    public int getBillNums() {
        return billNums;
    }
}
