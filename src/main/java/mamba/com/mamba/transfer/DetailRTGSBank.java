package mamba.com.mamba.transfer;

/*
This is model class contains the details of a RTGS Bank
 */
public class DetailRTGSBank {
    /**
     * Bank and branch are separate text fields with no validation here.
     */
    public String Bank;
    public String Branch;
}
