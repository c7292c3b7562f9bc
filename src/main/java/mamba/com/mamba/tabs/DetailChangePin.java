/*
 * Plain data holder with a single public int field, Status.
 */
package mamba.com.mamba.tabs;

public class DetailChangePin {
  public int Status;
}
