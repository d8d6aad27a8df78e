/*
 * Unchecked exception that can be built with or without a message.
 */
package no.priteria.nrkut.data.graphql

class DuplicateEmailException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
