/*
 * Unchecked exception with a no-argument constructor and a message-only constructor.
 */
package no.priteria.nrkut.data.graphql

class ErrorException:RuntimeException{
    constructor(): super()
    constructor(message:String): super(message)
}
