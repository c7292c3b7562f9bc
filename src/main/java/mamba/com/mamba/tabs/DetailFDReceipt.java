/*
 * Holds one FD receipt's fields as raw strings from the reply; amounts, rates and dates are
 * neither parsed nor checked here.
 */
package mamba.com.mamba.tabs;

/**
 * One FD receipt. Gson fills it, so field names must match the JSON keys.
 */
public class DetailFDReceipt {
    public String Amount;
    public String IntRate;
    public String LogSeqNo;
    public String MatDate;
    public String Period;
    public String TxnDate;
    public String ValDate;
}
