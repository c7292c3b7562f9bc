package mamba.com.mamba.transfer;

/**
 * This is a model class representing the details of a News
 * Contains NewsID, Title, DateTime, Content
 */
public class DetailNews {
    public String NewsID;
    public String Title;
    /**
     * DateTime is kept as raw text, with no parsing or time zone applied.
     */
    public String DateTime;
    public String NewsContent;
}
