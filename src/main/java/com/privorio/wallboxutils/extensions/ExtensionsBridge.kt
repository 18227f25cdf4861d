@file:JvmName("ExtensionsBridgeKt")

package com.privorio.wallboxutils.extensions

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import java.util.Locale
import org.jetbrains.anko.db.SelectQueryBuilder

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

val localeDefault: Locale
    @JvmName("localeDefaultValue") get() = LocaleExtensionsKt.getLocaleDefault()

fun getLocaleDefault(): Locale = LocaleExtensionsKt.getLocaleDefault()

fun Exception.doNothing() = ExceptionExtensionsKt.doNothing(this)

@JvmName("doNothingWith")
fun doNothing(e: Exception) = ExceptionExtensionsKt.doNothing(e)

fun ConnectivityManager.isNetworkAvailable() = ConnectivityManagerExtensionsKt.isNetworkAvailable(this)

fun Drawable.applyTintColor(colorId: Int, context: Context) = DrawableExtensionsKt.applyTintColor(this, colorId, context)

fun Boolean.toInt() = BooleanExtensionKt.toInt(this)

fun SQLiteDatabase.clear(tableName: String) = DatabaseExtensionsKt.clear(this, tableName)

fun <T> SelectQueryBuilder.parseList(parser: (Map<String, Any?>) -> T): List<T> = DatabaseExtensionsKt.parseList(this, parser)

fun <T> SelectQueryBuilder.parseOpt(parser: (Map<String, Any?>) -> T): T? = DatabaseExtensionsKt.parseOpt(this, parser)
