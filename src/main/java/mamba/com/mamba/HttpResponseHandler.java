/*
 * Adapts the async HTTP client's success and failure events to a single ResponseCallback call
 * carrying a text result and a success flag. Success is reported only when the server answered
 * with a body. Every other case reaches the callback with false and a message: "TimeOut" for a
 * socket timeout, the error body if there is one, or a connectivity hint when there is none.
 */
package mamba.com.mamba;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.SocketTimeoutException;

import org.apache.http.Header;

class HttpResponseHandler extends AsyncHttpResponseHandler {

    private ResponseCallback callback;

    HttpResponseHandler(ResponseCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {

        String message;
        // Timeout is checked first, so it wins even when the response carried a body.
        if (error instanceof SocketTimeoutException) {
            message = "TimeOut";
            callback.onResponse(message, false);

        } else {
            if (content == null) {
                message = "Check your internet connection";
                callback.onResponse(message, false);
            } else {
                // Decodes the error body with the platform default charset and passes it on as the
                // message.
                message = new String(content);
                callback.onResponse(message, false);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] content) {

        String result;
        // A success with no body is reported as a failure with the text "null", so callers never
        // try to parse a missing body.
        if (content == null) {
            result = "null";
            callback.onResponse(result, false);
        } else {
            result = new String(content);
            callback.onResponse(result, true);
        }
    }
}
