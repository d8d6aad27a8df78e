/*
 * Unchecked exception with an optional message; ImageClient catches it and returns null.
 */
package no.priteria.nrkut.data.graphql

class NotAuthenticatedException : RuntimeException {
    constructor(message: String) : super(message)
    constructor() : super()
}
