/*
 * An immutable SchedulerConfig holding a clock and a map of per-priority config values. The
 * constructor rejects null for either field. equals matches any SchedulerConfig with equal clock()
 * and values(), not only this class.
 */
package scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import transport.Priority;

import java.util.Map;

final class SchedulerConfigAutoValue extends SchedulerConfig {

    private final Clock clock;
    private final Map<Priority, SchedulerConfig.ConfigValue> values;

    SchedulerConfigAutoValue(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    Clock clock() {
        return clock;
    }

    @Override
    Map<Priority, SchedulerConfig.ConfigValue> values() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return (this.clock.equals(that.clock()))
                && (this.values.equals(that.values()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003, giving ((1 * 1000003) ^ clockHash) *
        // 1000003 ^ valuesHash. Int overflow simply wraps around, and the result stays consistent
        // with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.clock.hashCode();
        h *= 1000003;
        h ^= this.values.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{"
            + "clock=" + clock + ", "
            + "values=" + values
            + "}";
    }
}
