package mamba.com.mamba.transfer;

/*
This is model class contains the details of a Mobile Recharge
 */
public class DetailNickNames {
    /**
     * One saved recharge entry linking a nickname to a mobile number and an operator.
     */
    public String NickName;
    public String MobileNumber;
    public String OperatorName;
}
