/*
 * Downloads a help JSON file and parses it into an ItemVideosHelpR wrapped in a Resource. getHelp
 * gets the address from chooseLanguage and passes it to fetchJsonFromUrl, which returns the body
 * text or null. It then parses that text with Gson, and any failure becomes Resource.error with a
 * null payload. The whole chain runs synchronously on the calling thread.
 */
package com.prinevio.azkarga.data.repository.mock

import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.model.help.model.ItemVideosHelpR
import com.prinevio.azkarga.data.repository.Repository
import com.prinevio.core.data.model.Resource
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Locale
import unnamed.ApiModule
import unnamed.CacheDataStore
import unnamed.HelpDataSource

/**
 * Fixed address that does not depend on the device locale, unlike the file name built in
 * chooseLanguage.
 */
private const val URL_PT = "https://docs.example/documents/20122/22526401/Ayuda_PT.json/6af71756-32ce-8a2b-391f-72c5f64f4d61?t=1764163723950"

class HelpRepositoryMock : Repository(), HelpDataSource {

    private fun chooseLanguage(): String {
        // For a device language "es" this gives "Ayuda_ES.json"; the name is built even when the
        // society branch below returns without using it.
        val fileName = String.format("Ayuda_%s.json", Locale.getDefault().language.uppercase())
        // Society 2 uses its own help file
        if (CacheDataStore.getInstance(AzkargaApplication.getContext()).getSocietyId() == 2) {
            return ApiModule.baseUrl(URL_PT)
        }
        return ApiModule.baseUrl("https://docs.example/documents/20122/22198609/${fileName}")
    }

    private fun fetchJsonFromUrl(urlString: String): String? {
        // A new client is built on every call, and execute() blocks the calling thread until a
        // response arrives or an IOException is thrown.
        val client = OkHttpClient()
        val request = Request.Builder().url(urlString).build()
        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                return response.body?.string()  // Retorna el JSON como una cadena
            }
            // Reached only for non-2xx responses, which yield null; on success string() reads the
            // body to its end instead.
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null  // Si hay un error, retorna null
    }

    override fun getHelp(): Resource<ItemVideosHelpR> {
        try {
            val jsonAsString = fetchJsonFromUrl(chooseLanguage())
                ?: return Resource.error("Help file could not be downloaded", null)
            // A failed download returns null and is reported as an error above. Malformed JSON
            // throws and is caught below.
            val result = Gson().fromJson(jsonAsString, ItemVideosHelpR::class.java)
            return Resource.success(result)
        } catch (e: java.lang.Exception) {
            // The message is the exception's class, e.g. "class
            // com.google.gson.JsonSyntaxException" for malformed JSON; exceptions thrown while
            // choosing the address also land here.
            return Resource.error(e.javaClass.toString(), null)
        }
    }
}
