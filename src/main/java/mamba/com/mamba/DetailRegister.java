/*
 * Carries four public string fields, CBSURL, BNAME, CNAME and RC, with no behavior.
 */
package mamba.com.mamba;

public class DetailRegister
{
    public String CBSURL;
    public String BNAME;
    public String CNAME;
    public String RC;
}
