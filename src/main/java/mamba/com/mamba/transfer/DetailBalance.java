package mamba.com.mamba.transfer;

/*
This is model class contains the details of balance of a logseqno
 */
public class DetailBalance {
    /**
     * Balance is text, so callers must parse it before comparing amounts.
     */
    public String LogSeqNo;
    public String Balance;
}
