/*
 * Carries five public string fields: RC, Msgs, LogDt, CName and Lsno.
 */
package mamba.com.mamba;

public class DetailLogin
{
    public String RC;
    public String Msgs;
    public String LogDt;
    public String CName;
    public String Lsno;
}
