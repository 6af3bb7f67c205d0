/*
 * Holds shared string constants: a log tag and the set of card payment brands (VISA, MASTER and
 * MADA) built once at class load.
 */
package com.brilatro.otherFeatures.view.booking.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constants {
    public static final String LOG_TAG = "msdk.demo";

    public static class Config {
        public static final String VISA = "VISA";
        public static final String MASTER = "MASTER";
        public static final String MADA = "MADA";
        /**
         * LinkedHashSet keeps insertion order, so iteration always yields VISA, MASTER, MADA.
         */
        public static final Set<String> PAYMENT_BRANDS = new LinkedHashSet<>();

        static {
            PAYMENT_BRANDS.add(VISA);
            PAYMENT_BRANDS.add(MASTER);
            PAYMENT_BRANDS.add(MADA);
        }
    }
}
