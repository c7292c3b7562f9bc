/*
 * Public string fields only, with a KeyNo and LogSeqNo per row.
 */
package mamba.com.mamba.tabs;

public class DetailSBCADD {
    public String Amount;
    public String Balance;
    public String KeyNo;
    public String LogSeqNo;
    public String TxnDate;
    public String TxnType;
}
