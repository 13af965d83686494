/*
 * Collects the text values of an invoice request through setters before the loader reads them back
 * through getters. Every field starts null and stays null until its setter runs, and each setter
 * simply overwrites the previous value.
 */
package com.welvotra.charge.data.network.model;

/**
 * 开票请求参数, sent by MakeInvoiceLoader. Every value is text; invoiceMoney is in fen and billIds
 * is a comma list.
 */
public class MakeInvoiceParams {

    /**
     * Not set by any screen yet, so it stays out of the request.
     */
    private String corpId;
    /**
     * Each field below has no Gson annotation, and a setter stores its value as given with no
     * check for empty or malformed text.
     */
    private String addressee;
    private String phone;
    private String companyAddress;
    private String invoiceTitle;
    private String taxNo;
    private String invoiceContent;
    /**
     * Fen written as plain digits, e.g. 20.50 yuan must be set as "2050", not "20.50".
     */
    private String invoiceMoney;
    private String email;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Bill ids joined by commas with no spaces, e.g. bills 12 and 15 give "12,15".
     */
    private String billIds;
    /**
     * Held as text like titleType, so a numeric code has to go through String.valueOf before it is
     * set.
     */
    private String invoiceType;
    private String titleType;
    private String companyTel;
    private String bankInfo;
    private String bankAccount;

    /**
     * There is no setter for corpId, so this always returns null.
     */
    public String getCorpId() {
        return corpId;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    /**
     * Takes the fen amount already formatted as text; no conversion or rounding happens here.
     */
    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBillIds() {
        return billIds;
    }

    /**
     * The caller builds the comma list; this stores it unchanged, so duplicates or an empty string
     * pass through as given.
     */
    public void setBillIds(String billIds) {
        this.billIds = billIds;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
