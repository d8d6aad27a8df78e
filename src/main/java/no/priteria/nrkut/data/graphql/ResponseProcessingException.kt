package no.priteria.nrkut.data.graphql

/**
 * Exception wrapping another exception thrown during response processing.
 */
class ResponseProcessingException(e: Exception) :
    RuntimeException(e)
