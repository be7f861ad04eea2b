package http.cache

import android.content.Context

/**
 *
 * A Chucker 'stub' collector. Basically, it isn't a
 * real Collector, and no data will ever be persisted.
 */
class HttpTransactionCollector(context: Context,
                               showNotification: Boolean,
                               retentionPeriod: RetentionPeriod) {

    /**
     * Only this flag is held; the stub persists no transaction data.
     */
    private var showNotifications = showNotification

}
