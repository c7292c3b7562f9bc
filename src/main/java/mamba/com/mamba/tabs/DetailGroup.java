/*
 * Row that Gson fills from the GetGroupSummary reply; the first row's LogSeqNo seeds the next
 * stored hash.
 */
package mamba.com.mamba.tabs;

public class DetailGroup {
    public String AcNo;
    public String AcType;

    public String DueAmount;
    public String LogSeqNo;

    public String RecordType;
    public String Sala;
    public String OpDate;
    public String Auctions;
    public String Prized;

}
