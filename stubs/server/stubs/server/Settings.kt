package stubs.server

import java.io.File
import java.util.Properties

/**
 * The settings that the stand-in libappConfig.so (stubs/native/appConfig.c) hands the app, read in
 * the same order: system property appConfig.<name>, variable APPCONFIG_<NAME>, then the properties
 * file named by appConfig.file / APPCONFIG_FILE, else stubs/native/appConfig.properties.
 */
object Settings {
    operator fun get(name: String): String {
        System.getProperty("appConfig.$name")?.let { return it }
        System.getenv("APPCONFIG_${name.uppercase()}")?.let { return it }
        val path = System.getProperty("appConfig.file") ?: System.getenv("APPCONFIG_FILE")
            ?: "stubs/native/appConfig.properties"
        val file = Properties().apply { File(path).takeIf { it.isFile }?.reader()?.use { load(it) } }
        return file.getProperty(name) ?: throw IllegalStateException("appConfig: no setting $name")
    }
}
