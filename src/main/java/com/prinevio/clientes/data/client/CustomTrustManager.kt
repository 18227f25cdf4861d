package com.prinevio.clientes.data.client

import android.content.Context
import java.io.BufferedInputStream
import java.io.IOException
import java.io.SequenceInputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import unnamed.AppLogger

/**
 * Certificate pinning consiste en definir en nuestra aplicación los certificados de seguridad de los servidores de
 * confianza, evitando así que un certificado no esperado permita confiar en un servidor que no está bajo nuestro control y
 * pueda acceder a nuestros datos.
 * Para ello la aplicación almacena en la ruta assets los certificados que autoriza para conectar.
 *
 * La implementación de pinning realizada:
 * - Debe mandarse el contexto con la instancia del TrustManager para leer los certificados de assets
 * - Valida la fecha de los certificados por lo que, si expiran, el pinning fallará
 * - La clave usada para generar el almacén es una clave genérica
 */

class CustomTrustManager {

    /** Indicar que la excepción hace referencia al certificado expirado */
    inner class ExpiredCertificateException(message: String) : Exception(message)

    /**
     * Reads and checks the validity dates of every certificate in the stream. An empty stream
     * fails the require with IllegalArgumentException.
     */
    fun validateCertificates(assetsCertificates: BufferedInputStream?) {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificates: Collection<Certificate> = certificateFactory.generateCertificates(assetsCertificates)
        require(!certificates.isEmpty()) { "Empty trusted certificate set" }

        try {
            for (certificate in certificates) {
                (certificate as X509Certificate).checkValidity()
            }
        }
        catch (ex: CertificateExpiredException) {
            // Both date failures become ExpiredCertificateException, which is not an IOException.
            // It passes through openCertificateStream and buildTrustManager, and
            // createTrustManagers catches it and falls back to the platform trust manager.
            throw ExpiredCertificateException("Certificate expired: Certificate Pinning Disabled")
        }
        catch (ex: CertificateNotYetValidException) {
            throw ExpiredCertificateException("Certificate not yet valid: Certificate Pinning Disabled")
        }
    }

    /**
     * En esta función se crea un almacén de claves vacío en memoria.
     *
     * @param password La contraseña que se desea poner a la clave
     * @return El almacén de claves creado
     */
    fun createKeyStore(password: CharArray?): KeyStore {
        return try {
            // Se crea un keystore del tipo de máquina
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Se inicializa para poder trabajar ya con él
            keyStore.load(null, password)
            keyStore
        } catch (e: IOException) {
            // No debería suceder
            throw AssertionError(e)
        }
    }

    companion object {
        private var instance: CustomTrustManager? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards. The
         * result is never null even though the type is nullable.
         */
        fun getOrCreateInstance(): CustomTrustManager? {
            if (instance == null) {
                instance = CustomTrustManager()
            }
            return instance
        }
    }

    /**
     * Devolución del trustManager
     * @return El trustManager obtenido
     */
    fun getTrustManager(context: Context?): X509TrustManager? {
        // Nothing is cached here, so each call reads the asset files again and builds a new trust
        // manager.
        return buildTrustManager(context)
    }

    /**
     * Esta función devuelve el trust manager creado al realizar el pinning, o el del sistema si no hay certificados
     *
     * @return El trust manager
     * @throws GeneralSecurityException En caso de que haya algún error con la carga de la clave
     * @throws IllegalStateException En caso de haber una jerarquía de certificados no válida
     */
    fun buildTrustManager(context: Context?): X509TrustManager? {
        // Proceso de Certificate Pinning: se indican los certificados confiables y con ellos se crea un trustManager
        var trustManager: X509TrustManager? = null

        val assetsCertificates = openCertificateStream(context)
        if (assetsCertificates != null) {
            // INICIO CERTIFICATE PINNING
            // Se crea el trustManager a partir de los certificados validados a través de agregarlos al keystore.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates: Collection<Certificate> = assetsCertificates.use { certificateFactory.generateCertificates(it) }
            require(!certificates.isEmpty()) { "Empty trusted certificate set" }

            val password = "password".toCharArray()
            val keyStore = createKeyStore(password)
            var idCert = 0
            for (certificate in certificates) {
                // Se agrega el certificado por el identificador del bucle, que es creciente.
                keyStore.setCertificateEntry(idCert.toString(), certificate)
                idCert++
            }
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless the factory yields exactly one trust manager and
            // it is an X509TrustManager.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                (
                    "TrustManager por defecto inesperado:"
                        + trustManagers.contentToString()
                    )
            }
            trustManager = trustManagers[0] as X509TrustManager
            // FIN CERTIFICATE PINNING
        }
        // trustManager is still null only when the asset stream could not be opened.
        if (trustManager == null) {
            // Uso del trustManager por defecto
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // If several X509TrustManagers are present, the last one wins. If there are none, null
            // is returned.
            for (tm in trustManagerFactory.trustManagers) {
                if (tm is X509TrustManager) {
                    trustManager = tm
                }
            }
        }
        return trustManager
    }

    /** Devuelve el stream de los certificados encontrados en assets/certificates. O null si no se pueden leer */
    fun openCertificateStream(context: Context?): SequenceInputStream? {
        return try {
            val assetsCertificatesBin = context?.resources?.assets?.open("certificates/prinevio.crt")
            val assetsCertificatesCat = context?.resources?.assets?.open("certificates/cats.crt")
            // Only the first asset file has its dates checked. The certificates in cats.crt are
            // trusted without this check.
            try {
                validateCertificates(BufferedInputStream(assetsCertificatesBin))
            } catch (e: Exception) {
                assetsCertificatesBin?.close()
                assetsCertificatesCat?.close()
                throw e
            }
            // Validation consumed the stream through the BufferedInputStream. This rewinds the
            // asset stream so the sequence below can read the first file again.
            assetsCertificatesBin?.reset()
            // Se crea un SequenceInputStream con ambos certificados
            val sequence = SequenceInputStream(assetsCertificatesBin, assetsCertificatesCat)
            sequence
        } catch (e: IOException) {
            // No se han encontrado los certificados, luego se indica que el pinning está desactivado sin más
            AppLogger.error(CustomTrustManager::class.java.simpleName, "Certificate file not found: Certificate Pinning Deactivated")
            null
        }
    }
}
