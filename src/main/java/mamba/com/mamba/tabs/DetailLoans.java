/*
 * Public string fields only: balance, interest, amount, date and LogSeqNo.
 */
package mamba.com.mamba.tabs;

public class DetailLoans {
    public String Balance;
    public String Interest;
    public String KeyNo;
    public String LogSeqNo;
    public String TxnAmt;
    public String TxnDate;

}
