/*
 * Public string fields only: amount, date, narration and LogSeqNo.
 */
package mamba.com.mamba.tabs;

public class DetailTxnDetails {
    public String Amount;
    public String Date;
    public String LogSeqNo;
    public String Narration;
}
