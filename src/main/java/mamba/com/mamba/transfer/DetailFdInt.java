package mamba.com.mamba.transfer;

/**
 * This is a model class representing the details of a particular FD
 */
public class DetailFdInt {

    public String FDNo;
    /**
     * Interest is a whole number; the adapter shows it through string concatenation.
     */
    public int Interest;
}
