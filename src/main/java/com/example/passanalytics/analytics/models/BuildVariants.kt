/*
 * Chooses adapter behaviour: Production sends events live, while DEBUG uses the sandbox or Logcat.
 */
package com.example.passanalytics.analytics.models

enum class BuildVariants {
    DEBUG,
    Production,
}
