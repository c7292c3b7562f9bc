/*
 * Public string fields only; like the other summary rows, it carries a RecordType and a LogSeqNo.
 */
package mamba.com.mamba.tabs;

public class DetailLoan {
    public String AcNo;
    public String AcType;
    public String Balance;
    public String IntDue;
    public String LogSeqNo;
    public String PrnDue;
    public String RecordType;
    public String LoanAmount;
    public String OpDate;
}
