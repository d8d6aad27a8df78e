/*
 * Unchecked exception that ImageClient and MyTripsClient catch as a failure.
 */
package no.priteria.nrkut.data.graphql

class NoDataException : RuntimeException {
    constructor(message: String) : super(message)
    constructor() : super()
}
