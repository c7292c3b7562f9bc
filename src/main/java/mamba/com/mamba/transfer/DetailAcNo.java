package mamba.com.mamba.transfer;

/*
This is model class contains the details of a Account Number
 */
public class DetailAcNo {

    /**
     * Stored as text, with no numeric parsing or validation in this class.
     */
    public String AcNo;
}
