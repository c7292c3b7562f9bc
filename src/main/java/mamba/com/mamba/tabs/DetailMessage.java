/*
 * Public string fields only: a date-time, a message id and a subject.
 */
package mamba.com.mamba.tabs;

public class DetailMessage {
    public String DateTime;
    public String MessageID;
    public String Subject;
}
