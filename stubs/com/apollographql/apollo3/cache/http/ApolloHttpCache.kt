// Small replacement for Apollo 3's HTTP cache module (not served here): GraphQL HTTP responses stored as files in a folder, oldest dropped beyond the size limit.
package com.apollographql.apollo3.cache.http

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import okio.ByteString
import okio.ByteString.Companion.toByteString

class ApolloHttpCache private constructor(private val directory: File, private val maxSize: Long) {

    internal class Entry(val savedAtMillis: Long, val statusCode: Int, val headers: List<Pair<String, String>>, val body: ByteString)

    @Synchronized
    internal fun read(key: String): Entry? {
        val file = fileFor(key)
        if (!file.exists()) return null
        return try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val savedAt = input.readLong()
                val status = input.readInt()
                val headers = List(input.readInt()) { input.readUTF() to input.readUTF() }
                val body = ByteArray(input.readInt()).also { input.readFully(it) }
                Entry(savedAt, status, headers, body.toByteString())
            }
        } catch (e: IOException) {
            file.delete()
            null
        }
    }

    @Synchronized
    internal fun write(key: String, entry: Entry) {
        directory.mkdirs()
        val file = fileFor(key)
        val tmp = File(directory, file.name + ".tmp")
        try {
            DataOutputStream(tmp.outputStream().buffered()).use { out ->
                out.writeLong(entry.savedAtMillis)
                out.writeInt(entry.statusCode)
                out.writeInt(entry.headers.size)
                entry.headers.forEach { (name, value) ->
                    out.writeUTF(name)
                    out.writeUTF(value)
                }
                out.writeInt(entry.body.size)
                out.write(entry.body.toByteArray())
            }
            if (!tmp.renameTo(file)) {
                file.delete()
                tmp.renameTo(file)
            }
        } catch (e: IOException) {
            tmp.delete()
            return
        }
        trimToSize()
    }

    @Synchronized
    internal fun remove(key: String) {
        fileFor(key).delete()
    }

    @Synchronized
    fun clearAll() {
        directory.listFiles()?.forEach { it.delete() }
    }

    private fun trimToSize() {
        // Files are dropped oldest-written first, and read does not update a file's time, so an
        // often-read response can be dropped before a newer, unread one, unlike Apollo's disk
        // cache, where a read counts as a use.
        val files = directory.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= maxSize) break
            size -= file.length()
            file.delete()
        }
    }

    private fun fileFor(key: String): File {
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(directory, hash)
    }

    internal companion object {
        private val caches = HashMap<String, ApolloHttpCache>()

        /** All clients given the same folder share one cache object, so they share its lock. */
        fun forDirectory(directory: File, maxSize: Long): ApolloHttpCache = synchronized(caches) {
            caches.getOrPut(directory.absoluteFile.normalize().path) { ApolloHttpCache(directory, maxSize) }
        }
    }
}
