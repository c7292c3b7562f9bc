/*
 * Carries two public string fields, RC and Lsno, with no behavior.
 */
package mamba.com.mamba;

public class DetailLogNo {
    public String RC;
    public String Lsno;
}
