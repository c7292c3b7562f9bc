/*
 * Public string fields only, including a LogSeqNo like other rows.
 */
package mamba.com.mamba.tabs;

public class DetailFDInterest {
    public String IntUpto;
    public String Interest;
    public String KeyNo;
    public String LogSeqNo;
    public String TxnDate;
    public String TxnType;
}
