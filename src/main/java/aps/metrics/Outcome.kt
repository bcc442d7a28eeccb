/*
 * Two-valued result; PerfEvent writes Success as true and Failure as false.
 */
package aps.metrics

internal enum class Outcome {
  Success,
  Failure,
}
