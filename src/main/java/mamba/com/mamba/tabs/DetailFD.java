/*
 * Row that Gson fills from the GetFDSummary reply and FDAdapter binds, one public string field per
 * key.
 */
package mamba.com.mamba.tabs;

public class DetailFD {
    public String AcNo;
    public String AcType;
    public String Amount;
    public String IntRcvble;
    public String LogSeqNo;
    public String MatDate;
    public String MatStatus;
    public String OpDate;
    public String RecordType;
}
