/*
 * Captures List<DetailNews> as a runtime Type so Gson can parse older news.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class NewsRefreshTypeToken extends TypeToken<List<DetailNews>> {
	NewsRefreshTypeToken(NewsRefreshCallback callback) {
	}
}
