/*
 * Public string fields only, with a KeyNo and LogSeqNo per row.
 */
package mamba.com.mamba.tabs;

public class DetailGroupDetail {
    public String InstAmt;
    public String InstNo;
    public String KeyNo;
    public String LogSeqNo;
    public String ShareInt;
    public String TxnDate;
}
