/*
 * Mutable holder of a contact's name, company name and number, which may keep its mask, as in
 * "(11) 98765-4321"; ContactsContractUtil turns it into device contacts.
 */
package com.br.belreren.data.whatsappContact;

public class WhatsappContact {
    private String name;
    private String companyName;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
