/*
 * Holds work-scheduling constraints: a required network type, four boolean device conditions,
 * content-URI triggers and two trigger delays, with value equality over all of them. Instances
 * come from the no-argument constructor with field defaults, from a ConstraintsBuilder, or as a
 * copy of another instance. DEFAULT_CONSTRAINTS is built from an untouched builder.
 */
package app.work;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

public final class Constraints {

    public static final Constraints DEFAULT_CONSTRAINTS;

    @NonNull
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

   
    public boolean requiresCharging;

    public boolean requiresDeviceIdle;

    public boolean requiresBatteryNotLow;

    public boolean requiresStorageNotLow;

    /**
     * -1 is the default for both trigger delays, here and in the builder.
     */
    public long triggerUpdateDelay = -1;

    public long triggerMaxContentDelay = -1;

    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    static {
        ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
        // Built once at class load; below API 24 it keeps its own trigger set and the -1 delays
        // from the field initializers.
        DEFAULT_CONSTRAINTS = new Constraints(constraintsBuilder);
    }

    public Constraints() {
    }

 

    public boolean hasContentUriTriggers() {
        return contentUriTriggers.size() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison rejects any object of another type; since Constraints is final,
        // no subclass can reach this check.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Constraints that = (Constraints) o;

        if (requiresCharging != that.requiresCharging) {
            return false;
        }
        if (requiresDeviceIdle != that.requiresDeviceIdle) {
            return false;
        }
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false;
        }
        if (requiresStorageNotLow != that.requiresStorageNotLow) {
            return false;
        }
        if (triggerUpdateDelay != that.triggerUpdateDelay) {
            return false;
        }
        if (triggerMaxContentDelay != that.triggerMaxContentDelay) {
            return false;
        }
        if (requiredNetworkType != that.requiredNetworkType) {
            return false;
        }
        return contentUriTriggers.equals(that.contentUriTriggers);

    }

    @Override
    public int hashCode() {
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Folds the 64-bit delay into 32 bits by XORing its halves; for the default -1 that gives
        // 0xFFFFFFFF00000000, which casts to 0.
        result = 31 * result + (int) (triggerUpdateDelay ^ (triggerUpdateDelay >>> 32));
        result = 31 * result + (int) (triggerMaxContentDelay ^ (triggerMaxContentDelay >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        return result;
    }

    public static final class ConstraintsBuilder {
        @NonNull
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public long triggerUpdateDelay = -1;
        public long triggerMaxContentDelay = -1;
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    }

    public Constraints(ConstraintsBuilder b) {
        // The builder carries no boolean conditions, so all four are always false here; only the
        // network type is copied on every API level.
        this.requiresBatteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = b.requiredNetworkType;
        this.requiresDeviceIdle = false;
        this.requiresStorageNotLow = false;
        // Content-URI triggers and the delays are taken from the builder only on API 24 and above;
        // below that, the field defaults stay.
        if (Build.VERSION.SDK_INT >= 24) {
            this.contentUriTriggers = b.contentUriTriggers;
            this.triggerUpdateDelay = b.triggerUpdateDelay;
            this.triggerMaxContentDelay = b.triggerMaxContentDelay;
        }
    }


    public Constraints(Constraints other) {
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresCharging = other.requiresCharging;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        // The trigger object is shared, not copied, so changes to it show through both instances.
        this.contentUriTriggers = other.contentUriTriggers;
        this.triggerUpdateDelay = other.triggerUpdateDelay;
        this.triggerMaxContentDelay = other.triggerMaxContentDelay;
    }
}
