/*
 * Receives a request's outcome: the result text and whether it succeeded.
 */
package mamba.com.mamba;

public interface ResponseCallback {
    public void onResponse(String result, boolean success);
}
