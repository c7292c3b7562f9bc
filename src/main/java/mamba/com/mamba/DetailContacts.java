/*
 * Holds a contact's phone number and branch as public strings.
 */
package mamba.com.mamba;

public class DetailContacts {
    public String PhoneNumber;
    public String Branch;
}
