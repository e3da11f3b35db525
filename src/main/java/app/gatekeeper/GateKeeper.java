/*
 * Immutable pairing of a required name with a boolean flag, compared by value. Equality and the
 * hash code both use only these two fields, so equal instances hash alike.
 */
package app.gatekeeper;

import l4.d_2;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        d_2.o(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; a null or non-GateKeeper argument fails the
        // instanceof test and falls through to false.
        if (this != obj) {
            if (obj instanceof GateKeeper) {
                GateKeeper gateKeeper = (GateKeeper) obj;
                if (d_2.g(this.name, gateKeeper.name)) {
                    if (this.value == gateKeeper.value) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Uses the 31 multiplier pattern: name "a" (hash 97) with value true gives 97*31 + 1 =
        // 3008.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean flag = this.value;
        if (flag) {
            flag = true;
        }
        return hashCode + (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("GateKeeper(name=");
        builder.append(this.name);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
