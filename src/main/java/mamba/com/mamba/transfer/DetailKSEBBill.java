package mamba.com.mamba.transfer;

/*
This is model class contains the details of a KSEBBill Bill
 */
public class DetailKSEBBill {
    /**
     * Both fields are plain text, and nothing here checks that they are filled.
     */
    public String SectionName;
    public String ConsumerNo;
}
