package mamba.com.mamba.transfer;

/**
 * This is a model class representing the result of a transaction from CBS
 */
public class DetailTransaction {

    /**
     * RC is an int, so the result code must be numeric to be stored.
     */
    public int RC;
    public String Message;
    public String LogSeqNo;
}
