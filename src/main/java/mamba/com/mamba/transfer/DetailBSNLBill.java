package mamba.com.mamba.transfer;

/*
This is model class contains the details of a BSNL Bill
 */
public class DetailBSNLBill {
    /**
     * Fields match the phone, STD code and BSNL A/c inputs of BSNLBillActivity.
     */
    public String PhoneNo;
    public String STDCode;
    public String BSNLAcNo;
}
