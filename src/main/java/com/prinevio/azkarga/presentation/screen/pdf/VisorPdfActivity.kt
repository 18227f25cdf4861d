package com.prinevio.azkarga.presentation.screen.pdf

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.prinevio.clientes.pdf.view.PdfViewerView
import com.prinevio.dependencies.clases.BaseActivity
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.AssetReader
import unnamed.FileHelper

/**
 * Shows a PDF: the document a screen has already downloaded (extra "documentPdf", content handed
 * over through AssetReader under the same key) or the one at the URL in "uriNamePdf", which is
 * downloaded here. "pdfTitle" is shown above it; a tap on the title closes the viewer.
 */
class VisorPdfActivity : BaseActivity() {

    private lateinit var pdfView: PdfViewerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            text = intent.getStringExtra("pdfTitle").orEmpty()
            setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        }
        pdfView = PdfViewerView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(pdfView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })

        if (intent.getBooleanExtra("documentPdf", false)) {
            val path = FileHelper.saveDocument("temp.pdf", AssetReader.getInstance().getString("documentPdf"), this)
            pdfView.openDocument(path?.let { File(it) })
        } else {
            intent.getStringExtra("uriNamePdf")?.let { downloadPdf(it) }
        }
    }

    /** Downloads the PDF off the main thread into the cache, then opens it in the viewer. */
    private fun downloadPdf(url: String) {
        Thread {
            val file = File(cacheDir, "visor.pdf")
            val downloaded = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        true
                    } else false
                }
            } catch (e: IOException) {
                false
            } catch (e: IllegalArgumentException) {
                false
            }
            runOnUiThread { if (!isFinishing) pdfView.openDocument(if (downloaded) file else null) }
        }.start()
    }
}
