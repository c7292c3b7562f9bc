/*
 * A single public string field, Message, with no logic at all.
 */
package mamba.com.mamba.tabs;

public class DetailMessageComplete {
    public String Message;
}
