/*
 * Public string fields only, with a RecordType and LogSeqNo per row.
 */
package mamba.com.mamba.tabs;

public class DetailSBCA {
    public String AcNo;
    public String AcType;
    public String Balance;
    public String LastTxnDt;
    public String LogSeqNo;
    public String OpDate;
    public String RecordType;
}
