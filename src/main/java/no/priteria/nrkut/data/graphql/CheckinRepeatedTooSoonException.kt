/*
 * Unchecked exception that CheckinClient.checkin catches, logs, and returns inside a
 * CheckinResult.Error.
 */
package no.priteria.nrkut.data.graphql

class CheckinRepeatedTooSoonException : RuntimeException {

    constructor(message: String) : super(message)

    constructor() : super()

}
