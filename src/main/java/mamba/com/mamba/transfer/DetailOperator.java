package mamba.com.mamba.transfer;

/*
This is model class contains the details of a Mobile Recharge
 */
public class DetailOperator {
    /**
     * Holds only the operator's name; no code or id is stored.
     */
    public String OperatorName;
}
