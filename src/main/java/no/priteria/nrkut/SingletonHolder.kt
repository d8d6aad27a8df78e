/*
 * Lazily builds one T with the given constructor on the first getInstance call, using
 * double-checked locking; later arguments are ignored.
 */
package no.priteria.nrkut

open class SingletonHolder<out T, in A>(constructor: (A) -> T) {
	private val constructor: (A) -> T = constructor
	@Volatile private var instance: T? = null

	fun getInstance(arg: A): T {
		val i = instance
		if (i != null) {
			return i
		}

		return synchronized(this) {
			val i2 = instance
			if (i2 != null) {
				i2
			} else {
				val created = constructor(arg)
				instance = created
				created
			}
		}
	}
}
