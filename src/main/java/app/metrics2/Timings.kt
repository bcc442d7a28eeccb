/*
 * Mutable holder of five Long timing fields, all starting at zero.
 */
package app.metrics2

class Timings {

    var startTime: Long = 0

    var endTime: Long = 0

    var elapsedTime: Long = 0

    var lastUpdateTime: Long = 0

    var totalTime: Long = 0
}
